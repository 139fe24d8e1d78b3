// Stand-in for hjq Toast's static toast call, under the scrambled name the app uses (com.hjq.toast.u5df).
// Shows an android.widget.Toast on the main thread, using the running Application as context.
package com.hjq.toast;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class u5df {
    private u5df() { }

    public static void Ȉ(CharSequence text) {
        // No init call is needed in this stub, which finds the Application through ActivityThread,
        // where hjq Toast uses the one passed to its init.
        Application app = currentApplication();
        if (app == null || text == null) return;
        Runnable show = () -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }

    @SuppressLint("PrivateApi")
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
