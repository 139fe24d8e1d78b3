/*
 * Builds the form fields for every request and names the server they go to. Each builder returns a
 * new HashMap seeded by commonParams() with uid. The larger builders call the smaller ones, so
 * hourlyWeatherParams is weatherParams plus hour, and homeIndexParams is that plus city_name.
 * Because every call returns a fresh mutable map, ApiRequest and other callers can add their own
 * fields to it. getBaseUrl reads JVM system properties and the stored debug flag on every call, so
 * a flag change takes effect with the next request.
 */
package com.garrilix.common.network;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppInfo;
import unnamed.MmkvStore;

/**
 * The form fields of each request, and the server they go to. Every request carries the user's
 * uid (commonParams); the other fields are named after what the callers pass.
 */
public class RequestParams {

    /**
     * The server: system property "weather.server" (e.g. "http://127.0.0.1:8080/"), else this
     * machine on port 8080. After the hidden switch to the test environment (KEY_DEBUG_ENV), or
     * when test is true, "weather.server.test" is read first. Requests carry this value in their
     * "HEADER" header. api is always true from the callers: one server serves every path.
     */
    public static String getBaseUrl(Boolean api, Boolean test) {
        // When the property is unset, the local server on port 8080 is used.
        String server = System.getProperty("weather.server", "http://127.0.0.1:8080/");
        // Boolean.TRUE.equals keeps a null test from throwing; when weather.server.test is unset,
        // the test environment keeps the normal server.
        if (Boolean.TRUE.equals(test) || MmkvStore.INSTANCE.getBoolean("KEY_DEBUG_ENV", false)) {
            server = System.getProperty("weather.server.test", server);
        }
        return server.endsWith("/") ? server : server + "/";
    }

    /**
     * uid is read from AppInfo on each call, so a changed uid shows up in the next request.
     */
    public static Map<String, String> commonParams() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", AppInfo.getInstance().getUid());
        return params;
    }

    public static Map<String, String> cityIdParams(String cityId) {
        Map<String, String> params = commonParams();
        params.put("city_id", cityId);
        return params;
    }

    public static Map<String, String> cityInfoParams(String idKey) {
        Map<String, String> params = commonParams();
        params.put("id_key", idKey);
        return params;
    }

    /** day: how many days. */
    public static Map<String, String> weatherParams(String lonlat, String areacode, String day) {
        // Four fields in all: uid, lonlat, areacode and day.
        Map<String, String> params = commonParams();
        params.put("lonlat", lonlat);
        params.put("areacode", areacode);
        params.put("day", day);
        return params;
    }

    /** day: the date asked for; hour: how many hours. */
    public static Map<String, String> hourlyWeatherParams(String lonlat, String areacode, String day, String hour) {
        // The date goes under the same day key that weatherParams uses for a day count.
        Map<String, String> params = weatherParams(lonlat, areacode, day);
        params.put("hour", hour);
        return params;
    }

    public static Map<String, String> homeIndexParams(String areacode, String lonlat, String day, String hour, String cityName) {
        // areacode and lonlat are swapped back into the callee's order here, so each key gets the
        // right value; the result holds uid, lonlat, areacode, day, hour and city_name.
        Map<String, String> params = hourlyWeatherParams(lonlat, areacode, day, hour);
        params.put("city_name", cityName);
        return params;
    }

    public static Map<String, String> airPollutionParams(String areacode, String lonlat, String day, String cityName) {
        // Same fields as weatherParams plus city_name, with no hour.
        Map<String, String> params = weatherParams(lonlat, areacode, day);
        params.put("city_name", cityName);
        return params;
    }

    public static Map<String, String> rainTendencyParams(String areacode, String lonlat) {
        Map<String, String> params = commonParams();
        params.put("areacode", areacode);
        params.put("lonlat", lonlat);
        return params;
    }

    /** The widgets' data for one city, or two (lonlat1/areacode1 empty for one). */
    public static Map<String, String> deskDisplayParams(String lonlat, String areacode, String lonlat1, String areacode1, String color) {
        // rainTendencyParams takes areacode first, so the arguments are passed in that order;
        // empty lonlat1 and areacode1 are still sent as fields.
        Map<String, String> params = rainTendencyParams(areacode, lonlat);
        params.put("lonlat1", lonlat1);
        params.put("areacode1", areacode1);
        params.put("color", color);
        return params;
    }

    /** The children of a province or city (id_key) at level l_level, or the places named city_name. */
    public static Map<String, String> searchCityParams(String level, String cityName, String idKey) {
        // Builds on cityInfoParams for id_key, then adds both level and name, so every search
        // sends all four fields.
        Map<String, String> params = cityInfoParams(idKey);
        params.put("l_level", level);
        params.put("city_name", cityName);
        return params;
    }

    public static Map<String, String> cityNameParams(String cityName) {
        Map<String, String> params = commonParams();
        params.put("city_name", cityName);
        return params;
    }

    public static Map<String, String> addCityParams(String cityName, String cityId, String gfKey) {
        // city_id comes from cityIdParams, giving uid, city_id, city_name and gf_key.
        Map<String, String> params = cityIdParams(cityId);
        params.put("city_name", cityName);
        params.put("gf_key", gfKey);
        return params;
    }

    /** The located city, made the default one; lonlat is "lon,lat". */
    public static Map<String, String> locationCityParams(String cityName, String detailDizhi, String nameArea, String lonlat) {
        // Builds on cityNameParams, so city_name sits next to uid before the address fields.
        Map<String, String> params = cityNameParams(cityName);
        params.put("detail_dizhi", detailDizhi);
        params.put("name_area", nameArea);
        params.put("lonlat", lonlat);
        return params;
    }

    /** Times are "yyyy-MM-dd HH:mm:ss"; switches "1" on, "0" off. */
    public static Map<String, String> reminderParams(String amTime, String morningSwitch, String pmTime, String eveningSwitch, String weatherAlarmSwitch) {
        Map<String, String> params = commonParams();
        params.put("am_time", amTime);
        params.put("morning_switch", morningSwitch);
        params.put("pm_time", pmTime);
        params.put("evening_switch", eveningSwitch);
        params.put("weather_alarm_switch", weatherAlarmSwitch);
        return params;
    }

    public static Map<String, String> appUpdateParams(String versionCode, Boolean isManual) {
        Map<String, String> params = commonParams();
        params.put("version", versionCode);
        // A null isManual counts as not manual and sends "0".
        params.put("is_manual", Boolean.TRUE.equals(isManual) ? "1" : "0");
        return params;
    }

    public static Map<String, String> toolListParams() {
        // Just the uid, in a new map.
        return commonParams();
    }

    /** date: the month, "yyyy-M" (e.g. "2024-3"). */
    public static Map<String, String> calendarParams(String date) {
        Map<String, String> params = commonParams();
        params.put("date", date);
        return params;
    }

    public static Map<String, String> cloudMapParams(String sgid) {
        Map<String, String> params = commonParams();
        params.put("sgid", sgid);
        return params;
    }
}
