package testsupport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import weatherserver.WeatherServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the launcher's and the user's part under Robolectric: starts the weather-server replacement, launches the
 * app's launcher activity, follows the activities the app starts, taps, types, goes back, waits, and saves what the
 * screen shows (a PNG and a text dump of the visible views).
 */
public class AppDriver {
    public final WeatherServer server;
    /** Intents for other apps (system pickers, browsers, settings), which the driver records but does not open. */
    public final List<Intent> otherApps = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The activities started for a result, each with the activity that asked and its request code. */
    private final java.util.Map<Activity, Caller> callers = new java.util.HashMap<>();

    private record Caller(Activity activity, int requestCode) {
    }

    public AppDriver() {
        this(Paths.get("stubs/weather-server/data"));
    }

    /** Serves the data files of the given folder (a copy a test may edit). */
    public AppDriver(java.nio.file.Path dataDir) {
        try {
            server = WeatherServer.start(0, dataDir);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        System.setProperty("weather.server", "http://127.0.0.1:" + server.port() + "/");
    }

    /** Copies the server's data files into the folder (for a test to edit) and returns it. */
    public static java.nio.file.Path copyOfData(java.nio.file.Path dir) throws IOException {
        try (var files = java.nio.file.Files.list(Paths.get("stubs/weather-server/data"))) {
            for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) files::iterator) java.nio.file.Files.copy(f, dir.resolve(f.getFileName()));
        }
        return dir;
    }

    /** The key-value store outlives a test in this JVM: empty it, as on a new install. */
    public static void freshStore() {
        try {
            java.lang.reflect.Field kv = unnamed.MmkvStore.class.getDeclaredField("kv");
            kv.setAccessible(true);
            ((com.tencent.mmkv.MMKV) kv.get(unnamed.MmkvStore.INSTANCE)).clearAll();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Stops the server, then lets the calls still in flight fail and post their answers within this test. */
    public void stop() {
        server.stop();
        long end = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() >= end);
    }

    /** Starts the launcher activity as the launcher would. */
    public Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    public Activity start(Intent intent) {
        return start(intent, null);
    }

    private Activity start(Intent intent, Caller caller) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            if (caller != null) callers.put(controller.get(), caller);
            stack.add(controller.setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    /** Rebuilds the top activity from its saved state, as turning the screen does. */
    public Activity recreate() {
        stack.get(stack.size() - 1).recreate();
        return settle();
    }

    /**
     * Runs the main looper for the given time in 100 ms steps, starting the activities the app asks for on the way;
     * each step also lets 10 ms of real time pass, for the work the app does on other threads (server, Room).
     */
    public Activity waitFor(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, millis - t)));
            settle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return settle();
    }

    /** Runs the main looper until the condition holds (the server answers on other threads), at most 5 s real time. */
    public Activity waitUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return settle();
    }

    /**
     * The activity on top that is not finishing, after starting any pending activities and, as the system does,
     * handing each finished activity's result to the activity that started it for a result.
     */
    public Activity settle() {
        shadowOf(Looper.getMainLooper()).idle();
        answerPermissions();
        if (current() != null) finishPageLoads(current().getWindow().getDecorView());
        for (int guard = 0; guard < 10; guard++) {
            ShadowActivity.IntentForResult next = nextStarted();
            if (next == null) break;
            if (next.intent.getComponent() == null) {
                otherApps.add(next.intent);
                continue;
            }
            start(next.intent, next.requestCode >= 0 && current() != null ? new Caller(current(), next.requestCode) : null);
        }
        boolean delivered = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) {
                if (!a.isDestroyed()) stack.get(i).pause().stop().destroy();
                stack.remove(i);
                Caller caller = callers.remove(a);
                if (caller != null && !caller.activity.isDestroyed()) {
                    shadowOf(caller.activity).callOnActivityResult(caller.requestCode, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    delivered = true;
                }
            }
        }
        return delivered ? settle() : current();
    }

    private final java.util.Map<WebView, String> pages = new java.util.WeakHashMap<>();

    /** Ends each new page load that the server answers, as a device's web view does (Robolectric's loads nothing). */
    private void finishPageLoads(View v) {
        if (v instanceof WebView) {
            WebView web = (WebView) v;
            String url = shadowOf(web).getLastLoadedUrl();
            if (url != null && !url.equals(pages.put(web, url)) && answers(url)) {
                if (shadowOf(web).getWebViewClient() != null) {
                    shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
                    shadowOf(web).getWebViewClient().onPageFinished(web, url);
                }
                if (shadowOf(web).getWebChromeClient() != null) shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) finishPageLoads(((ViewGroup) v).getChildAt(i));
        }
    }

    private static boolean answers(String url) {
        if (!url.startsWith("http")) return false;
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            int code = c.getResponseCode();
            c.disconnect();
            return code < 400;
        } catch (IOException e) {
            return false;
        }
    }

    private ShadowActivity.PermissionsRequest answered;

    /** Answers the app's runtime-permission request as a user tapping "allow" in the system dialog would. */
    private void answerPermissions() {
        Activity a = current();
        if (a == null) return;
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        if (r == null || r == answered) return;
        answered = r;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app asked for, with its request code (Robolectric keeps the two in separate lists). */
    private ShadowActivity.IntentForResult nextStarted() {
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent next = app.getNextStartedActivity();
        if (next == null) return null;
        ShadowActivity.IntentForResult r;
        do r = app.getNextStartedActivityForResult(); while (r != null && r.intent != next);
        return r != null ? r : new ShadowActivity.IntentForResult(next, -1);
    }

    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.HashMap<>();

    /** Runs the services the app asked to start, as the system would: one instance a service, each start a command. */
    @SuppressWarnings("unchecked")
    public void runServices() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            org.robolectric.android.controller.ServiceController<? extends android.app.Service> c = services.get(next.getComponent().getClassName());
            try {
                if (c == null) {
                    c = Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(next.getComponent().getClassName()), next).create();
                    services.put(next.getComponent().getClassName(), c);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            c.withIntent(next).startCommand(0, services.size());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private View root() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    /** The visible view whose text equals (or, failing that, contains) the given text, or whose id name is it. */
    public View find(String textOrId) {
        return find(textOrId, false);
    }

    /** As find(textOrId), among the views that lie within the window on screen only when onScreen is set. */
    private View find(String textOrId, boolean onScreen) {
        View v = find(root(), textOrId, true, onScreen);
        if (v == null) v = find(root(), textOrId, false, onScreen);
        if (v == null && dialog() != null) v = find(current().getWindow().getDecorView(), textOrId, false, onScreen);
        return v;
    }

    private View find(View v, String key, boolean exact, boolean onScreen) {
        if (!v.isShown() || onScreen && !v.getGlobalVisibleRect(new android.graphics.Rect())) return null;
        if (v.getId() != View.NO_ID && key.equals(idName(v))) return v;
        if (v instanceof TextView) {
            String t = String.valueOf(((TextView) v).getText());
            if (exact ? t.equals(key) : !key.isEmpty() && t.contains(key)) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), key, exact, onScreen);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view on screen as a finger does: a disabled view takes no tap. */
    public Activity tap(String textOrId) {
        View v = find(textOrId, true);
        if (v == null) throw new AssertionError("nothing on screen as " + textOrId + "\n" + dump());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        if (v.isEnabled()) v.performClick();
        return settle();
    }

    /** Scrolls the view into the window, as a finger swiping the lists and pages that hold it does. */
    public Activity scrollTo(String textOrId) {
        View v = find(textOrId);
        if (v == null) throw new AssertionError("nothing shown as " + textOrId + "\n" + dump());
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        return settle();
    }

    /** Types into the field as a user does: it takes the focus first. */
    public Activity type(String id, String text) {
        View v = find(id);
        if (!(v instanceof EditText)) throw new AssertionError("no field " + id);
        v.requestFocus(); // the user's tap into the field
        ((EditText) v).setText(text);
        return settle();
    }

    /** Presses the back key: to the dialog shown, else to the activity as key down and up, as the device sends it. */
    public Activity back() {
        Dialog d = dialog();
        if (d != null) d.onBackPressed();
        else {
            current().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            current().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        }
        return settle();
    }

    /** The visible views, one a line, indented by depth: class, id, text. */
    public String dump() {
        StringBuilder sb = new StringBuilder();
        sb.append("activity: ").append(current() == null ? "none" : current().getClass().getName()).append('\n');
        if (current() != null) dump(current().getWindow().getDecorView(), 0, sb);
        Dialog d = dialog();
        if (d != null) {
            sb.append("dialog: ").append(d.getClass().getName()).append('\n');
            dump(d.getWindow().getDecorView(), 0, sb);
        }
        return sb.toString();
    }

    private void dump(View v, int depth, StringBuilder sb) {
        if (!v.isShown()) return;
        String text = v instanceof TextView ? String.valueOf(((TextView) v).getText()) : "";
        String id = v.getId() == View.NO_ID ? "" : idName(v);
        if (!text.isEmpty() || !id.isEmpty() || v instanceof ViewGroup) {
            sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
            if (!id.isEmpty()) sb.append(" #").append(id);
            if (!text.isEmpty()) sb.append(" \"").append(text.replace('\n', ' ')).append('"');
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Saves target/screens/NN-name.png and .txt for the screen shown now. */
    public void save(File dir, String name) throws IOException {
        dir.mkdirs();
        View root = root();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            out.print(dump());
        }
    }
}
