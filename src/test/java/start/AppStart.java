/*
 * Runs the app by hand as a single test: it launches the app with the local server, then carries
 * out the steps given in -Dsteps one after another. Each step is one driver call, followed by one
 * second of looper time and a saved screenshot with a text dump. The final view dump goes to
 * standard output, and the server is stopped even when a step fails.
 */
package start;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Paths;

import testsupport.AppDriver;

/**
 * The start command (see README): launches the app as the launcher would, with the weather-server replacement
 * running, then follows the steps in -Dsteps, separated by ";": "tap:TEXT_OR_ID", "scroll:TEXT_OR_ID",
 * "type:ID=TEXT", "back", "wait:MILLIS". After the launch and after each step it saves target/screens/NN.png and NN.txt. The server serves
 * the data files of -Dweather.data (by default stubs/weather-server/data).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void run() throws Exception {
        // This path is relative to the working directory, as is the default data folder below.
        File dir = new File("target/screens");
        AppDriver app = new AppDriver(Paths.get(System.getProperty("weather.data", "stubs/weather-server/data")));
        // The native graphics runtime looks up its JNI classes on first use, and two threads making that first use
        // at once (Glide decoding images) abort the JVM: make it here, on the main thread, before the app runs.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        try {
            app.launch();
            app.waitFor(3000);
            app.save(dir, "00-start");
            String steps = System.getProperty("steps", "");
            // Numbers the step files from 01, since the launch screenshot is 00.
            int n = 0;
            // An empty steps property splits into one empty entry, which is skipped, so only
            // 00-start is saved.
            for (String step : steps.split(";")) {
                step = step.trim();
                if (step.isEmpty()) continue;
                if (step.equals("back")) app.back();
                else if (step.startsWith("tap:")) app.tap(step.substring(4));
                else if (step.startsWith("scroll:")) app.scrollTo(step.substring(7));
                else if (step.startsWith("wait:")) app.waitFor(Long.parseLong(step.substring(5)));
                else if (step.startsWith("type:")) {
                    // The limit of 2 keeps any further "=" in the text: "type:q=a=b" types "a=b"
                    // into q. A step with no "=" leaves kv with one element, so kv[1] throws.
                    String[] kv = step.substring(5).split("=", 2);
                    app.type(kv[0], kv[1]);
                } else throw new IllegalArgumentException("unknown step " + step);
                app.waitFor(1000);
                // Each run of characters that are not letters or digits becomes "_": step 3
                // "tap:navigation_four" is saved as "03-tap_navigation_four", and "wait:500" as
                // "NN-wait_500".
                app.save(dir, String.format("%02d-%s", ++n, step.replaceAll("[^\\p{L}\\p{N}]+", "_")));
            }
            System.out.println(app.dump());
        } finally {
            app.stop();
        }
    }
}
