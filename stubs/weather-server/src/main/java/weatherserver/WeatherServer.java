// Stands in for the app's weather server, which can't be had. A small working replacement: it serves
// the paths of WeatherApi.kt and ApiRequest/DataRequest (app config, ad config, ad report, gold,
// ad request) as form-encoded POSTs with the fields of RequestParams,
// reads its data from the editable TSV files in stubs/weather-server/data (the update package from its
// download folder) and keeps each user's
// city list in memory. The JDK and ICU4J (for the lunar calendar); start with:
//   java -cp icu4j-79.1.jar stubs/weather-server/src/main/java/weatherserver/WeatherServer.java [port] [dataDir]
package weatherserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class WeatherServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] MOON = {"新月", "蛾眉月", "半月", "盈凸月", "满月", "亏凸月", "下弦月", "残月"};
    private static final Pattern NUMBER = Pattern.compile("-?(0|[1-9]\\d{0,14})(\\.\\d+)?");
    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸", BRANCHES = "子丑寅卯辰巳午未申酉戌亥", ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    private static final String NUMERALS = "一二三四五六七八九十";
    private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "腊"};
    private static final Set<String> CALENDAR_TOP =
            Set.of("lunar", "lunarYear", "ganzhiYear", "ganzhiMonth", "ganzhiDay", "fitting", "taboo");

    private final HttpServer http;
    private final Path dir;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> devices = new HashMap<>();
    private int nextUid = 10001;
    private int nextItemId = 1;

    /** One user's state: the city list in the user's order, reminder settings, first-seen day. */
    private static final class User {
        final String uid;
        final LocalDate registered = LocalDate.now();
        final List<Map<String, Object>> cities = new ArrayList<>();
        final Map<String, String> remind = new LinkedHashMap<>();
        int gold;

        User(String uid) {
            this.uid = uid;
        }
    }

    /** A request the server turns down; answered with this status and message. */
    private static final class Refused extends RuntimeException {
        final int status;

        Refused(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private WeatherServer(HttpServer http, Path dir) {
        this.http = http;
        this.dir = dir;
    }

    /** Starts on the loopback address; port 0 picks a free port. */
    public static WeatherServer start(int port, Path dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        WeatherServer server = new WeatherServer(http, dataDir);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/weather-server/data");
        WeatherServer server = start(port, dir);
        System.out.println("weather server on http://127.0.0.1:" + server.port() + "/ with data from " + dir.toAbsolutePath());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        String[] seg = ex.getRequestURI().getPath().split("/");
        // Routed by the last two path segments, so any base path in front of them works.
        String key = seg.length >= 2 ? seg[seg.length - 2] + "/" + seg[seg.length - 1] : "/";
        if (key.startsWith("download/")) {
            download(ex, seg[seg.length - 1]);
            return;
        }
        boolean web = key.startsWith("web/");
        String body;
        int code = 200;
        try {
            synchronized (this) {
                body = web ? page(seg[seg.length - 1], p) : envelope(200, "ok", route(key, p));
            }
        } catch (Refused e) {
            body = web ? html("出错了", esc(e.getMessage())) : envelope(e.status, e.getMessage(), null);
            code = web ? e.status : 200;
        } catch (RuntimeException e) {
            body = envelope(500, "服务器出错: " + e, null);
            code = 500;
        }
        byte[] out = body.replace("{base}", "http://" + ex.getRequestHeaders().getFirst("Host"))
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (web ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The update package the app config's update.link names: a file of data/download. */
    private void download(HttpExchange ex, String name) throws IOException {
        Path f = dir.resolve("download").resolve(name).normalize();
        byte[] out = f.startsWith(dir.resolve("download")) && Files.isRegularFile(f) ? Files.readAllBytes(f) : null;
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (out != null) {
                os.write(out);
            }
        }
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8).trim());
        }
    }

    /** The QdResponse envelope: status 200 and success true only for a served request. */
    private static String envelope(int status, String msg, Object result) {
        StringBuilder b = new StringBuilder();
        json(b, map("status", status, "success", status == 200, "msg", msg, "result", result));
        return b.toString();
    }

    private Object route(String key, Map<String, String> p) {
        LocalDate today = LocalDate.now();
        switch (key) {
            case "TianQi/remenArea": {
                List<Map<String, String>> all = rows("cities");
                return map("re_area", items(all, r -> r.get("hot").equals("1")),
                        "re_sheng_fen", items(all, r -> r.get("l_level").equals("1")));
            }
            case "TianQi/citySerach": {
                List<Map<String, String>> all = rows("cities");
                String parentId = city(need(p, "id_key")).get("id");
                return map("rs_list", items(all, r -> r.get("parent_id").equals(parentId)));
            }
            case "TianQi/serachByName": {
                String q = need(p, "city_name");
                List<Map<String, String>> all = rows("cities");
                return map("s_rs", items(all, r -> !r.get("l_level").equals("1") && path(r, "").contains(q)));
            }
            case "TianQi/addCity": {
                User u = user(p);
                Map<String, String> c = weatherCity(city(need(p, "city_id")));
                if (u.cities.stream().anyMatch(e -> e.get("id_key").equals(c.get("id_key")) && e.get("is_dingwei").equals(0))) {
                    throw new Refused(409, "城市已添加: " + c.get("name"));
                }
                Map<String, Object> e = entry(u, c);
                u.cities.add(e);
                return e;
            }
            case "TianQi/addDingWeiCity": {
                User u = user(p);
                String lonlat = need(p, "lonlat");
                Map<String, String> c = weatherCity(place(p, ""));
                Map<String, Object> e = entry(u, c);
                e.put("is_dingwei", 1);
                e.put("lonlat", lonlat);
                e.put("detail_dizhi", p.getOrDefault("detail_dizhi", "").isEmpty() ? e.get("detail_dizhi") : p.get("detail_dizhi"));
                int old = indexOf(u, x -> x.get("is_dingwei").equals(1));
                if (old < 0) {
                    u.cities.add(0, e);
                } else {
                    u.cities.set(old, e);
                }
                makeDefault(u, e);
                return e;
            }
            case "TianQi/morenCityList": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> e : user(p).cities) {
                    Map<String, Object> m = new LinkedHashMap<>(e);
                    Map<String, String> c = city(e.get("id_key").toString());
                    // As in xsindex, the daily list starts with yesterday: the city manager reads [1] as today.
                    m.put("wenDu", wenDu(c, today.minusDays(1), 8));
                    m.put("wenDuNow", wenDu(c, today, 1));
                    list.add(m);
                }
                return map("mo_ren_list", list);
            }
            case "TianQi/delMoRenCity": {
                User u = user(p);
                Set<String> ids = Arrays.stream(need(p, "city_id").split(",")).map(String::trim)
                        .filter(s -> !s.isEmpty()).collect(Collectors.toSet());
                List<Map<String, Object>> gone = u.cities.stream().filter(e -> ids.contains(e.get("id").toString()))
                        .collect(Collectors.toList());
                if (gone.size() != ids.size()) {
                    throw new Refused(404, "城市不在列表中: " + p.get("city_id"));
                }
                u.cities.removeAll(gone);
                if (!u.cities.isEmpty() && indexOf(u, e -> e.get("is_tixing").equals(1)) < 0) {
                    makeDefault(u, u.cities.get(0));
                }
                return map("deleted", gone.size());
            }
            case "TianQi/isSetCity": {
                User u = user(p);
                String id = need(p, "city_id");
                int i = indexOf(u, e -> e.get("id").toString().equals(id));
                if (i < 0) {
                    throw new Refused(404, "城市不在列表中: " + id);
                }
                makeDefault(u, u.cities.get(i));
                return u.cities.get(i);
            }
            case "TianQi/delateAllCitys": {
                User u = user(p);
                int n = u.cities.size();
                u.cities.clear();
                return map("deleted", n);
            }
            case "Users/clearUser": {
                User u = user(p);
                users.remove(u.uid);
                devices.values().removeIf(u.uid::equals);
                return map();
            }
            case "TianQi/addremindertime": {
                User u = user(p);
                for (String k : List.of("morning_switch", "evening_switch", "weather_alarm_switch")) {
                    if (p.containsKey(k) && !p.get(k).matches("[01]")) {
                        throw new Refused(400, "参数 " + k + " 只能是 0 或 1");
                    }
                }
                for (String k : List.of("am_time", "pm_time")) {
                    if (p.containsKey(k) && !p.get(k).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
                        throw new Refused(400, "参数 " + k + " 应为 yyyy-MM-dd HH:mm:ss");
                    }
                }
                p.forEach((k, v) -> {
                    if (!k.equals("uid") && !k.equals("device_id")) {
                        u.remind.put(k, v);
                    }
                });
                return new LinkedHashMap<>(u.remind);
            }
            case "TianQi/weather": {
                Map<String, String> c = weatherCity(place(p, ""));
                Map<String, Object> r = map("weather", map("status", 0, "result", map("location", location(c),
                                "daily_fcsts", daily(c, from(p), num(p, "day", 15)), "last_update", now())),
                        "tian_qs_url", config("url.").get("tian_qs_url"));
                r.putAll(config("unlock."));
                return r;
            }
            case "TianQi/weatherHour": {
                Map<String, String> c = weatherCity(place(p, ""));
                return map("weatherHour", map("status", 0, "result", map("location", location(c),
                                "hourly_fcsts", hourly(c, num(p, "hour", 24)), "last_update", now())),
                        "rc_rl", map("location", location(c), "sunrises", sunrises(c, Math.max(1, num(p, "day", 1)))));
            }
            case "TianQi/kqzhiling": {
                Map<String, String> c = weatherCity(place(p, ""));
                Map<String, Object> air = air(c, from(p), num(p, "day", 7));
                List<?> days = (List<?>) air.get("aqi_daily_fcsts");
                String level = days.isEmpty() ? "" : ((Map<?, ?>) days.get(0)).get("aqi_level").toString();
                Map<String, Object> url = config("url.");
                return map("air", air, "air_text", config("air_text.").get(level), "air_zan_text", config("").get("air_zan_text"),
                        "air_zan_text_url", url.get("air_zan_text_url"), "air_zan_text_gz_url", url.get("air_zan_text_gz_url"),
                        "realtime", realtime(c));
            }
            case "TianQi/jiangyuqs": {
                Map<String, String> c = weatherCity(place(p, ""));
                return map("jiangyu", nowcast(c), "city", location(c), "air", air(c, today, 7), "weather", daily(c, today, 2),
                        "weather_hour", hourly(c, 1).get(0), "realtime", realtime(c));
            }
            case "TianQi/xsindex": {
                Map<String, String> c = weatherCity(place(p, ""));
                int days = num(p, "day", 15);
                Map<String, Object> d = daily(c, today, 1).get(0);
                String code = c.get("id_key");
                // sh_url has no query: the app appends "?type=...", and the page asks the app for the city.
                return map("bobaotext", bobao(c), "sh_url", "{base}/web/index",
                        "yj_url", "{base}/web/alarm?areacode=" + code, "maxWd", d.get("high"), "minWd", d.get("low"),
                        "xynum", daily(c, today, days).stream().filter(x -> (x.get("text_day") + "" + x.get("text_night")).contains("雨")).count(),
                        "alarm", alarms(c), "getjiangyuqs", nowcast(c).get("msg"),
                        "rc_rl", map("location", location(c), "sunrises", sunrises(c, Math.max(1, days))),
                        "realtimeAqi", air(c, today, days), "rili_day", calendar(today, days),
                        "sheng_huo", lifeIndex(c),
                        // The app drops the first daily entry of fresh data: the list starts with yesterday.
                        "weather", map("location", location(c), "daily_fcsts", daily(c, today.minusDays(1), days + 1), "last_update", now()),
                        "weatherHour", map("location", location(c), "hourly_fcsts", hourly(c, num(p, "hour", 24)), "last_update", now()),
                        "yue_ling", moon(c, Math.max(1, days)), "realtime", realtime(c));
            }
            case "TianQi/getxszhuomiandata": {
                Map<String, String> c = weatherCity(place(p, ""));
                Map<String, Object> r = map("jiangyu", nowcast(c), "bobaotext", bobao(c));
                desk(r, c, "");
                if (!p.getOrDefault("areacode1", "").isEmpty() || !p.getOrDefault("lonlat1", "").isEmpty()) {
                    desk(r, weatherCity(place(p, "1")), "1");
                }
                return r;
            }
            case "TianQi/getRiLi": {
                LocalDate first = day(need(p, "date")).withDayOfMonth(1);
                Map<String, Object> r = map("beanList", calendar(first, YearMonth.from(first).lengthOfMonth()));
                r.putAll(config("unlock."));
                return r;
            }
            case "TianQi/xsjieqi":
                return map("jieqi", festivals("jieqi"));
            case "TianQi/xsjieri":
                return map("jieri", festivals("jieri"));
            case "TianQi/xsjiejia":
                return map("jiejia", festivals("jiejia"));
            case "TianQi/toolList": {
                List<Map<String, String>> tools = rows("tools");
                return map("tool_list", copies(tools, "tool_list"), "tool_sz", copies(tools, "tool_sz"),
                        "teach_url", config("url.").get("teach_url"));
            }
            case "TianQi/mePage": {
                User u = user(p);
                Map<String, Object> me = config("me.");
                String am = u.remind.getOrDefault("am_time", "");
                String pm = u.remind.getOrDefault("pm_time", "");
                return map("user_info", map("uid", u.uid, "nickname", me.get("nickname"), "userhead", me.get("userhead"),
                                "reg_time", u.registered, "use_day", ChronoUnit.DAYS.between(u.registered, today) + 1),
                        "aboutList", rows("links"),
                        "am_time", am.isEmpty() ? me.get("am_time") : am.substring(11, 16),
                        "pm_time", pm.isEmpty() ? me.get("pm_time") : pm.substring(11, 16));
            }
            case "TianQi/yuyinzs": {
                List<Object> voices = new ArrayList<>();
                for (Map<String, String> r : rows("voices")) {
                    Map<String, Object> m = new LinkedHashMap<>(r);
                    m.put("is_play", false);
                    voices.add(m);
                }
                return map("data", voices);
            }
            case "Index/appUpdate": {
                Map<String, Object> r = config("update.");
                // A client already on the latest version gets is_force 2, which hides the prompt.
                if (num(p, "version", 0) >= Integer.parseInt(r.get("version").toString())) {
                    r.put("is_force", 2);
                }
                return r;
            }
            case "Index/appConfig": {
                String device = p.getOrDefault("device_id", "");
                String uid = p.getOrDefault("uid", "").isEmpty() ? devices.getOrDefault(device, "") : p.get("uid");
                boolean old = users.containsKey(uid);
                if (uid.isEmpty()) {
                    uid = String.valueOf(nextUid++);
                }
                if (!device.isEmpty()) {
                    devices.put(device, uid);
                }
                users.computeIfAbsent(uid, User::new);
                Map<String, Object> r = config("app.");
                r.putAll(config("unlock."));
                r.put("userData", map("uid", uid, "isOld", old ? 1 : 0));
                return r;
            }
            case "Index/adConfig":
                return config("ad.");
            case "Index/adReport":
                need(p, "event_type");
                return map("useTestAd", config("app.").get("useTestAd"));
            case "Index/addGoldDouble": {
                User u = user(p);
                u.gold += num(p, "add_gold", 0);
                return map("gold", u.gold);
            }
            case "Index/taAd":
                throw new Refused(404, "暂无广告: " + need(p, "ad_id"));
            case "TianQi/weatherCloudMap":
                throw new Refused(404, "暂无云图: " + need(p, "sgid"));
            default:
                throw new Refused(404, "未知接口: " + key);
        }
    }

    // ---- users and their cities ----

    /** The user named by the uid field, or by the uid the app config gave to device_id. */
    private User user(Map<String, String> p) {
        String uid = p.getOrDefault("uid", "");
        if (uid.isEmpty()) {
            uid = devices.getOrDefault(p.getOrDefault("device_id", ""), "");
        }
        if (uid.isEmpty()) {
            throw new Refused(400, "缺少参数 uid");
        }
        return users.computeIfAbsent(uid, User::new);
    }

    private Map<String, Object> entry(User u, Map<String, String> c) {
        int first = u.cities.isEmpty() ? 1 : 0;
        Map<String, Object> e = map("id", nextItemId++, "name", c.get("name"), "id_key", c.get("id_key"),
                "city_code", c.get("id_key"), "gf_key", c.get("gf_key"), "lonlat", c.get("lonlat"),
                "detail_dizhi", path(c, ""), "l_level", c.get("l_level"), "parent_id", c.get("parent_id"),
                "is_dingwei", 0, "is_tixing", first, "is_set", first, "app_id", 1,
                "add_time", System.currentTimeMillis() / 1000);
        if (u.uid.matches("\\d{1,9}")) {
            e.put("uid", u.uid);
        }
        return e;
    }

    private static void makeDefault(User u, Map<String, Object> chosen) {
        for (Map<String, Object> e : u.cities) {
            e.put("is_tixing", e == chosen ? 1 : 0);
            e.put("is_set", e == chosen ? 1 : 0);
        }
    }

    private static int indexOf(User u, java.util.function.Predicate<Map<String, Object>> test) {
        for (int i = 0; i < u.cities.size(); i++) {
            if (test.test(u.cities.get(i))) {
                return i;
            }
        }
        return -1;
    }

    // ---- city table ----

    private Map<String, String> city(String idKey) {
        return rows("cities").stream().filter(r -> r.get("id_key").equals(idKey)).findFirst()
                .orElseThrow(() -> new Refused(404, "未知城市: " + idKey));
    }

    /** The place a request is about: areacode, else lonlat ("lon,lat", nearest place within one degree), else (or when none is near) city_name. */
    private Map<String, String> place(Map<String, String> p, String suffix) {
        String code = p.getOrDefault("areacode" + suffix, "");
        String lonlat = p.getOrDefault("lonlat" + suffix, "");
        String name = p.getOrDefault("city_name" + suffix, "");
        if (!code.isEmpty()) {
            return city(code);
        }
        List<Map<String, String>> all = rows("cities");
        if (!lonlat.isEmpty()) {
            double[] q = lonlat(lonlat);
            Map<String, String> best = null;
            double bestDistance = 1;
            for (Map<String, String> r : all) {
                double[] c = lonlat(r.get("lonlat"));
                // The small level term makes a district win over its city at the same spot.
                double d = Math.hypot(c[0] - q[0], c[1] - q[1]) - Integer.parseInt(r.get("l_level")) * 1e-6;
                if (d < bestDistance) {
                    bestDistance = d;
                    best = r;
                }
            }
            if (best != null) {
                return best;
            }
            if (name.isEmpty()) {
                throw new Refused(404, "附近没有城市: " + lonlat);
            }
        }
        if (!name.isEmpty()) {
            return all.stream().filter(r -> r.get("name").equals(name)).findFirst()
                    .orElseThrow(() -> new Refused(404, "未知城市: " + name));
        }
        throw new Refused(400, "缺少参数 areacode 或 lonlat");
    }

    private static double[] lonlat(String s) {
        try {
            String[] f = s.split(",");
            return new double[]{Double.parseDouble(f[0].trim()), Double.parseDouble(f[1].trim())};
        } catch (RuntimeException e) {
            throw new Refused(400, "lonlat 应为 经度,纬度: " + s);
        }
    }

    /** The place itself, once it is known to have today's weather. */
    private Map<String, String> weatherCity(Map<String, String> c) {
        if (daily(c, LocalDate.now(), 1).isEmpty()) {
            throw new Refused(404, "没有该城市今天的天气数据: " + c.get("name"));
        }
        return c;
    }

    private Map<String, String> parent(List<Map<String, String>> all, Map<String, String> c) {
        return all.stream().filter(r -> r.get("id").equals(c.get("parent_id"))).findFirst().orElse(null);
    }

    private String path(Map<String, String> c, String sep) {
        List<Map<String, String>> all = rows("cities");
        LinkedList<String> names = new LinkedList<>();
        for (Map<String, String> x = c; x != null; x = parent(all, x)) {
            names.addFirst(x.get("name"));
        }
        return String.join(sep, names);
    }

    private List<Map<String, Object>> items(List<Map<String, String>> all, java.util.function.Predicate<Map<String, String>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> c : all) {
            if (test.test(c)) {
                out.add(map("id", c.get("id"), "parent_id", c.get("parent_id"), "l_level", c.get("l_level"),
                        "name", c.get("name"), "id_key", c.get("id_key"), "city_code", c.get("id_key"),
                        "gf_key", c.get("gf_key"), "lonlat", c.get("lonlat"), "detail_dizhi", path(c, ""),
                        "hasChild", all.stream().anyMatch(r -> r.get("parent_id").equals(c.get("id"))), "itemType", 0));
            }
        }
        return out;
    }

    private Map<String, Object> location(Map<String, String> c) {
        return map("areacode", c.get("id_key"), "name", c.get("name"), "country", "中国", "path", path(c, ","));
    }

    // ---- weather ----

    /** Rows of a data file for a place; a place without rows of its own uses its city's rows. */
    private List<Map<String, String>> data(String file, Map<String, String> place) {
        List<Map<String, String>> all = rows(file);
        List<Map<String, String>> cities = rows("cities");
        for (Map<String, String> c = place; c != null; c = parent(cities, c)) {
            String code = c.get("id_key");
            List<Map<String, String>> hit = all.stream().filter(r -> r.get("areacode").equals(code)).collect(Collectors.toList());
            if (!hit.isEmpty()) {
                return hit;
            }
        }
        return List.of();
    }

    /** Dated rows from the given day on, in date order, at most n of them. */
    private List<Map<String, Object>> dated(String file, Map<String, String> c, LocalDate from, int n) {
        return data(file, c).stream().map(r -> {
            Map<String, Object> m = copy(r, "areacode");
            LocalDate d = LocalDate.parse(when(r.get("date")));
            m.put("date", d.toString());
            m.put("week", WEEK[d.getDayOfWeek().getValue() % 7]);
            return m;
        }).filter(m -> m.get("date").toString().compareTo(from.toString()) >= 0)
                .sorted(Comparator.comparing(m -> m.get("date").toString())).limit(n).collect(Collectors.toList());
    }

    private List<Map<String, Object>> daily(Map<String, String> c, LocalDate from, int n) {
        return dated("daily", c, from, n);
    }

    /** n hours from the current hour, each taken from the row for its clock hour. */
    private List<Map<String, Object>> hourly(Map<String, String> c, int n) {
        List<Map<String, String>> profile = data("hourly", c);
        LocalDateTime t = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < n; i++, t = t.plusHours(1)) {
            String hour = String.valueOf(t.getHour());
            for (Map<String, String> r : profile) {
                if (r.get("hour").equals(hour)) {
                    Map<String, Object> m = copy(r, "areacode", "hour");
                    m.put("data_time", t.format(TIME));
                    out.add(m);
                }
            }
        }
        return out;
    }

    private List<Map<String, Object>> sunrises(Map<String, String> c, int n) {
        return daily(c, LocalDate.now(), n).stream()
                .map(d -> map("data_time", d.get("date"), "sunrise", d.get("sunrise"), "sunset", d.get("sunset")))
                .collect(Collectors.toList());
    }

    /**
     * The moon on n days from today: its age is the time since a known new moon (2000-01-06 18:14 UTC) in
     * synodic months, which names the phase; it rises and sets about 50 minutes later a day than at new moon,
     * when it rises and sets with the sun, so rise and set are the day's sunrise and sunset moved on by its age.
     */
    private Map<String, Object> moon(Map<String, String> c, int n) {
        double synodic = 29.530588853;
        List<Map<String, Object>> days = new ArrayList<>();
        for (Map<String, Object> d : daily(c, LocalDate.now(), n)) {
            double since = LocalDate.parse(d.get("date").toString()).toEpochDay() + 0.5 - (LocalDate.of(2000, 1, 6).toEpochDay() + 0.76);
            double month = (since % synodic + synodic) % synodic / synodic;
            long late = Math.round(month * 24 * 60);
            days.add(map("date", d.get("date"), "moonrise", LocalTime.parse(d.get("sunrise").toString()).plusMinutes(late).toString(),
                    "moonset", LocalTime.parse(d.get("sunset").toString()).plusMinutes(late).toString(), "phase", MOON[(int) (month * 8 + 0.5) % 8]));
        }
        return map("moon", days);
    }

    private Map<String, Object> wenDu(Map<String, String> c, LocalDate from, int days) {
        return map("daily_fcsts", daily(c, from, days), "last_update", now(), "location", location(c),
                "realtime", rtWeather(c));
    }

    private Map<String, Object> rtWeather(Map<String, String> c) {
        Map<String, Object> h = hourly(c, 1).get(0);
        Map<String, Object> d = daily(c, LocalDate.now(), 1).get(0);
        int temp = Integer.parseInt(h.get("temp_fc").toString());
        int rh = Integer.parseInt(h.get("rh").toString());
        Map<String, Object> m = new LinkedHashMap<>(h);
        m.remove("data_time");
        m.put("temp", m.remove("temp_fc"));
        m.put("dew", temp - (100 - rh) / 5);
        m.put("uv", d.get("uv"));
        m.put("vis", d.get("vis"));
        m.put("brief", h.get("text"));
        m.put("detail", h.get("text") + "，" + h.get("wind_dir") + h.get("wind_class") + "，湿度" + rh + "%");
        return m;
    }

    private Map<String, Object> realtime(Map<String, String> c) {
        List<?> air = (List<?>) air(c, LocalDate.now(), 1).get("aqi_daily_fcsts");
        Map<String, Object> rtAir = null;
        if (!air.isEmpty()) {
            rtAir = new LinkedHashMap<>(cast(air.get(0)));
            rtAir.put("pollutant", pollutant(rtAir));
            rtAir.put("data_time", now());
            rtAir.put("stations", List.of());
        }
        return map("location", location(c), "nowcast", nowcast(c), "rt_air", rtAir, "rt_weather", rtWeather(c),
                "update_time", map("rt_air", now(), "rt_weather", now()));
    }

    private String bobao(Map<String, String> c) {
        Map<String, Object> d = daily(c, LocalDate.now(), 1).get(0);
        List<?> air = (List<?>) air(c, LocalDate.now(), 1).get("aqi_daily_fcsts");
        String text = d.get("text_day").equals(d.get("text_night")) ? d.get("text_day").toString() : d.get("text_day") + "转" + d.get("text_night");
        return c.get("name") + "今天" + text + "，" + d.get("low") + "到" + d.get("high") + "℃，" + d.get("wd_day") + d.get("wc_day")
                + (air.isEmpty() ? "" : "，空气质量" + cast(air.get(0)).get("aqi_level")) + "。";
    }

    private void desk(Map<String, Object> r, Map<String, String> c, String suffix) {
        LocalDate today = LocalDate.now();
        r.put("wether" + suffix, map("daily_fcsts", daily(c, today, 7)));
        r.put("air" + suffix, map("aqi_daily_fcsts", air(c, today, 7).get("aqi_daily_fcsts")));
        r.put("weatherHour" + suffix, hourly(c, 24));
        r.put("realtime" + suffix, realtime(c));
    }

    // ---- air, rain, warnings, life indexes ----

    private Map<String, Object> air(Map<String, String> c, LocalDate from, int n) {
        List<Map<String, Object>> days = dated("air", c, from, n);
        days.forEach(m -> m.put("aqi_level", level(Integer.parseInt(m.get("aqi").toString()))));
        return map("location", location(c), "aqi_daily_fcsts", days, "last_update", now());
    }

    private static String level(int aqi) {
        return aqi <= 50 ? "优" : aqi <= 100 ? "良" : aqi <= 150 ? "轻度污染" : aqi <= 200 ? "中度污染" : aqi <= 300 ? "重度污染" : "严重污染";
    }

    /** The pollutant furthest over its daily limit; none while the AQI is 50 or less. */
    private static String pollutant(Map<String, Object> a) {
        if (Integer.parseInt(a.get("aqi").toString()) <= 50) {
            return "无";
        }
        String best = "无";
        double max = 0;
        for (String[] l : new String[][]{{"pm25", "75", "PM2.5"}, {"pm10", "150", "PM10"}, {"o3", "160", "O3"},
                {"no2", "80", "NO2"}, {"so2", "150", "SO2"}, {"co", "4", "CO"}}) {
            double ratio = Double.parseDouble(a.get(l[0]).toString()) / Double.parseDouble(l[1]);
            if (ratio > max) {
                max = ratio;
                best = l[2];
            }
        }
        return best;
    }

    /** Two-hour rain outlook from the city's series (mm/h, one value per 10 minutes). */
    private Map<String, Object> nowcast(Map<String, String> c) {
        List<Map<String, String>> rows = data("rain", c);
        List<Double> s = rows.isEmpty() ? List.of() : Arrays.stream(rows.get(0).get("series").trim().split("\\s+"))
                .map(Double::valueOf).collect(Collectors.toList());
        int start = -1;
        int stop = -1;
        double max = 0;
        for (int i = 0; i < s.size(); i++) {
            max = Math.max(max, s.get(i));
            if (s.get(i) > 0 && start < 0) {
                start = i;
            } else if (s.get(i) == 0 && start >= 0 && stop < 0) {
                stop = i;
            }
        }
        String msg = s.isEmpty() ? "暂无短时降水数据"
                : start < 0 ? "未来" + s.size() * 10 + "分钟不会下雨"
                : start > 0 ? start * 10 + "分钟后开始下雨"
                : stop < 0 ? "正在下雨，未来" + s.size() * 10 + "分钟雨不会停" : "正在下雨，" + stop * 10 + "分钟后雨停";
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        return map("code", max > 0 ? "RAIN" : "NO_RAIN", "text", max == 0 ? "无降水" : max < 2.5 ? "小雨" : max < 8 ? "中雨" : "大雨",
                "msg", msg, "series", s, "startTime", now.format(TIME), "endTime", now.plusMinutes(10L * s.size()).format(TIME));
    }

    /** Warnings still in force for the place. */
    private List<Map<String, Object>> alarms(Map<String, String> c) {
        String now = LocalDateTime.now().format(TIME);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, String> r : data("alarms", c)) {
            Map<String, Object> m = new LinkedHashMap<>(r);
            m.put("effective", when(r.get("effective")));
            m.put("expires", when(r.get("expires")));
            m.put("public_time", m.get("effective"));
            m.put("geocode", r.get("areacode"));
            if (m.get("expires").toString().compareTo(now) > 0) {
                out.add(m);
            }
        }
        return out;
    }

    /** Today's life indexes: the rows for every city (*), each replaced by the place's own row of that type. */
    private Map<String, Object> lifeIndex(Map<String, String> c) {
        Map<String, Map<String, Object>> byType = new LinkedHashMap<>();
        for (Map<String, String> r : rows("indexes")) {
            if (r.get("areacode").equals("*")) {
                byType.put(r.get("type"), copy(r, "areacode"));
            }
        }
        for (Map<String, String> r : data("indexes", c)) {
            byType.put(r.get("type"), copy(r, "areacode"));
        }
        return map("location", location(c), "last_update", now(),
                "indexes", List.of(map("date", LocalDate.now(), "details", new ArrayList<>(byType.values()))));
    }

    // ---- calendar ----

    /** n calendar days from the given day: weekday (0 = Sunday), festivals, solar terms, holidays, almanac. */
    private List<Map<String, Object>> calendar(LocalDate from, int n) {
        List<Map<String, String>> fest = rows("festivals");
        List<Map<String, String>> almanac = rows("almanac");
        List<Map<String, String>> terms = fest.stream().filter(r -> r.get("kind").equals("jieqi"))
                .sorted(Comparator.comparing(r -> when(r.get("date")))).collect(Collectors.toList());
        List<Map<String, Object>> out = new ArrayList<>();
        for (LocalDate d = from; d.isBefore(from.plusDays(n)); d = d.plusDays(1)) {
            String ds = d.toString();
            Map<String, Object> m = map("date", ds, "weekday", d.getDayOfWeek().getValue() % 7, "festival",
                    fest.stream().filter(r -> r.get("kind").equals("jieri") && when(r.get("date")).equals(ds))
                            .map(r -> r.get("name")).collect(Collectors.toList()),
                    "solarTerm", "", "stDays", "", "nextSt", "", "nextstDays", "", "holiday", "", "workDay", "");
            for (Map<String, String> t : terms) {
                LocalDate td = LocalDate.parse(when(t.get("date")));
                if (!td.isAfter(d)) {
                    m.put("solarTerm", td.equals(d) ? t.get("name") : "");
                    m.put("stDays", ChronoUnit.DAYS.between(td, d) + 1); // the term's own day is day 1
                } else if (m.get("nextSt").equals("")) {
                    m.put("nextSt", t.get("name"));
                    m.put("nextstDays", ChronoUnit.DAYS.between(d, td));
                }
            }
            for (Map<String, String> h : fest) {
                LocalDate hd = LocalDate.parse(when(h.get("date")));
                if (h.get("kind").equals("jiejia") && !hd.isAfter(d) && d.isBefore(hd.plusDays(Integer.parseInt(h.get("days"))))) {
                    m.put("holiday", h.get("name"));
                    m.put("workDay", "0"); // 0: a day off, 1: a make-up working day
                }
            }
            Map<String, String> a = lunar(d);
            Map<String, Object> more = new LinkedHashMap<>();
            for (Map<String, String> r : almanac) {
                if (when(r.get("date")).equals(ds)) {
                    a.putAll(r);
                    m.put("moreDetail", more);
                }
            }
            a.forEach((k, v) -> {
                if (CALENDAR_TOP.contains(k)) {
                    m.put(k, v);
                } else if (!k.equals("date")) {
                    more.put(k, v);
                }
            });
            out.add(m);
        }
        return out;
    }

    /**
     * The day's lunar date (闰 before a leap month), the ganzhi of its lunar year and of the day, and the year's animal,
     * from ICU4J's Chinese calendar.
     */
    private static Map<String, String> lunar(LocalDate d) {
        com.ibm.icu.util.ChineseCalendar cc = new com.ibm.icu.util.ChineseCalendar(com.ibm.icu.util.TimeZone.GMT_ZONE, com.ibm.icu.util.ULocale.CHINA);
        cc.setTimeInMillis(d.toEpochDay() * 86_400_000L);
        int day = cc.get(com.ibm.icu.util.Calendar.DAY_OF_MONTH), year = cc.get(com.ibm.icu.util.Calendar.YEAR) - 1;
        String animal = String.valueOf(ANIMALS.charAt(year % 12));
        return new HashMap<>(Map.of("lunar", (cc.get(com.ibm.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "")
                        + LUNAR_MONTHS[cc.get(com.ibm.icu.util.Calendar.MONTH)] + "月"
                        + (day == 20 ? "二十" : day == 30 ? "三十" : "初十廿".charAt((day - 1) / 10) + "" + NUMERALS.charAt((day - 1) % 10)),
                "lunarYear", animal, "zodiac", animal, "ganzhiYear", ganzhi(year) + "年",
                "ganzhiDay", ganzhi((int) Math.floorMod(d.toEpochDay() + 17, 60)) + "日")); // 1970-01-01 was 辛巳, the 18th
    }

    /** The name of the i-th pair of the sexagenary cycle (0 = 甲子). */
    private static String ganzhi(int i) {
        return STEMS.charAt(i % 10) + "" + BRANCHES.charAt(i % 12);
    }

    /** Festivals (jieri), public holidays (jiejia) or solar terms (jieqi), in date order, with days from today. */
    private List<Map<String, Object>> festivals(String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        int id = 0;
        for (Map<String, String> r : rows("festivals")) {
            id++;
            if (!r.get("kind").equals(kind)) {
                continue;
            }
            LocalDate d = LocalDate.parse(when(r.get("date")));
            long diff = ChronoUnit.DAYS.between(LocalDate.now(), d);
            String name = r.get("name");
            Map<String, Object> m = map("id", id, "date_t", d.toString(), "year_month", d.toString().substring(0, 7),
                    "weekday", WEEK[d.getDayOfWeek().getValue() % 7], "lunar", r.get("lunar"), "diff_day", diff,
                    "status_desc", diff < 0 ? "已过" : diff == 0 ? "今天" : diff + "天后");
            if (kind.equals("jieqi")) {
                m.putAll(map("name", name, "pub_year", d.getYear(), "pub_date", monthDay(d), "pri_date", r.get("lunar")));
            } else if (kind.equals("jiejia")) {
                int days = Integer.parseInt(r.get("days"));
                m.putAll(map("holiday", name, "desc", monthDay(d) + "至" + monthDay(d.plusDays(days - 1)) + "放假，共" + days + "天"));
            } else {
                m.putAll(map("holiday", name, "desc_jie", name));
            }
            out.add(m);
        }
        out.sort(Comparator.comparing(m -> m.get("date_t").toString()));
        return out;
    }

    private static String monthDay(LocalDate d) {
        return d.getMonthValue() + "月" + d.getDayOfMonth() + "日";
    }

    // ---- web pages (life index and warning links) ----

    private String page(String name, Map<String, String> p) {
        switch (name) {
            case "index": {
                if (p.getOrDefault("areacode", "").isEmpty() && p.getOrDefault("lonlat", "").isEmpty()) {
                    // The link names no city: the page asks the app's "android" bridge for it and reloads with it.
                    return html("生活指数", "<script>var a = window.android; location.replace('index' + (location.search || '?')"
                            + " + '&areacode=' + encodeURIComponent(a.getCurAreaCode()) + '&lonlat=' + encodeURIComponent(a.getLonlat()));</script>");
                }
                Map<String, String> c = place(p, "");
                StringBuilder b = new StringBuilder();
                for (Object o : (List<?>) cast(((List<?>) lifeIndex(c).get("indexes")).get(0)).get("details")) {
                    Map<String, Object> d = cast(o);
                    if (p.getOrDefault("type", "").isEmpty() || d.get("type").equals(p.get("type"))) {
                        b.append("<h2>").append(esc(d.get("name") + "：" + d.get("brief"))).append("</h2><p>").append(esc(d.get("detail").toString())).append("</p>");
                    }
                }
                return html(c.get("name") + " 生活指数", b.toString());
            }
            case "alarm": {
                Map<String, String> c = place(p, "");
                StringBuilder b = new StringBuilder();
                for (Map<String, Object> a : alarms(c)) {
                    b.append("<h2>").append(esc(a.get("title").toString())).append("</h2><p>").append(esc(a.get("desc").toString()))
                            .append("</p><p>").append(esc(a.get("effective") + " 至 " + a.get("expires"))).append("</p>");
                }
                return html(c.get("name") + " 天气预警", b.length() == 0 ? "<p>当前没有预警</p>" : b.toString());
            }
            case "page":
                return html(need(p, "name"), "<p>" + esc(need(p, "name")) + "</p>");
            default:
                throw new Refused(404, "没有这个页面: " + name);
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- data files, parameters, JSON ----

    /** A TSV data file: '#' lines are comments, the first other line names the columns. */
    private List<Map<String, String>> rows(String file) {
        try {
            List<Map<String, String>> out = new ArrayList<>();
            String[] head = null;
            for (String line : Files.readAllLines(dir.resolve(file + ".tsv"), StandardCharsets.UTF_8)) {
                if (line.isBlank() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\t", -1);
                if (head == null) {
                    head = f;
                    continue;
                }
                Map<String, String> r = new LinkedHashMap<>();
                for (int i = 0; i < head.length; i++) {
                    r.put(head[i], i < f.length ? f[i].replace("\\n", "\n") : "");
                }
                out.add(r);
            }
            return out;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** config.tsv entries whose key starts with the prefix, keyed without it. */
    private Map<String, Object> config(String prefix) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map<String, String> r : rows("config")) {
            if (r.get("key").startsWith(prefix)) {
                m.put(r.get("key").substring(prefix.length()), r.get("value"));
            }
        }
        return m;
    }

    private static List<Map<String, Object>> copies(List<Map<String, String>> rows, String group) {
        return rows.stream().filter(r -> r.get("group").equals(group)).map(r -> copy(r, "group")).collect(Collectors.toList());
    }

    private static Map<String, Object> copy(Map<String, String> r, String... drop) {
        Map<String, Object> m = new LinkedHashMap<>(r);
        for (String k : drop) {
            m.remove(k);
        }
        return m;
    }

    /** "+N" or "+N HH:mm" means N days from today; any other value is a date as written. */
    private static String when(String v) {
        if (!v.startsWith("+") && !v.startsWith("-")) {
            return v;
        }
        String[] f = v.split(" ", 2);
        String d = LocalDate.now().plusDays(Integer.parseInt(f[0])).toString();
        return f.length > 1 ? d + " " + f[1] + ":00" : d;
    }

    private static String now() {
        return LocalDateTime.now().format(MINUTE);
    }

    private static LocalDate from(Map<String, String> p) {
        return p.getOrDefault("date", "").isEmpty() ? LocalDate.now() : day(p.get("date"));
    }

    /** yyyy-M-d, yyyy-MM-dd or yyyy-M (first of the month). */
    private static LocalDate day(String v) {
        try {
            String[] f = v.trim().split("[- ]");
            return LocalDate.of(Integer.parseInt(f[0]), Integer.parseInt(f[1]), f.length > 2 ? Integer.parseInt(f[2]) : 1);
        } catch (RuntimeException e) {
            throw new Refused(400, "日期格式不对: " + v);
        }
    }

    private static String need(Map<String, String> p, String k) {
        String v = p.get(k);
        if (v == null || v.isEmpty()) {
            throw new Refused(400, "缺少参数 " + k);
        }
        return v;
    }

    private static int num(Map<String, String> p, String k, int def) {
        String v = p.getOrDefault(k, "");
        if (v.isEmpty()) {
            return def;
        }
        if (!v.matches("\\d{1,6}")) {
            throw new Refused(400, "参数 " + k + " 应为非负整数: " + v);
        }
        return Integer.parseInt(v);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    /** Writes JSON; a string that reads as a plain number or boolean is written as one. */
    private static void json(StringBuilder b, Object o) {
        if (o instanceof Map) {
            String sep = "{";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                b.append(sep);
                sep = ",";
                str(b, e.getKey().toString());
                b.append(':');
                json(b, e.getValue());
            }
            b.append(sep.equals("{") ? "{}" : "}");
        } else if (o instanceof Collection) {
            String sep = "[";
            for (Object x : (Collection<?>) o) {
                b.append(sep);
                sep = ",";
                json(b, x);
            }
            b.append(sep.equals("[") ? "[]" : "]");
        } else if (o == null || o instanceof Number || o instanceof Boolean) {
            b.append(o);
        } else {
            String s = o.toString();
            if (NUMBER.matcher(s).matches() || s.equals("true") || s.equals("false")) {
                b.append(s);
            } else {
                str(b, s);
            }
        }
    }

    private static void str(StringBuilder b, String s) {
        b.append('"');
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') {
                b.append('\\').append(ch);
            } else if (ch < 0x20) {
                b.append(String.format("\\u%04x", (int) ch));
            } else {
                b.append(ch);
            }
        }
        b.append('"');
    }
}
