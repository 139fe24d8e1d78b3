/*
 * Application entry for the weather app. onCreate installs activity lifecycle tracking and forces
 * light mode, while onInit starts the ad SDK, the debug crash screen and the location and map
 * SDKs. The lifecycle callbacks count started activities to detect moves between foreground and
 * background and stamp those times in fields inherited from AppKT. When the app returns after a
 * long absence, they launch HomeSplashActivity. The same callbacks keep ActivityStackTracker's
 * list of live activities in step with creation and destruction.
 */
package com.garrilix.weather.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.garrilix.ad.msdk.AdSdk;
import com.garrilix.common.app.AppKT;
import com.garrilix.common.app.ActivityStackTracker;
import com.garrilix.common.appwidget.WidgetSettingActivity;
import com.garrilix.splash.activity.HomeSplashActivity;
import com.garrilix.weather.R;
import com.brivalio.weather.utils.LocationHelper;

public class App extends AppKT {
    private String logTag = "JlAppApplication";

    @Override
    protected void attachBaseContext(Context base){
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycle();
        applyNightMode();
    }

    @Override
    public void onInit() {
        super.onInit();
        initAdSdk();
        initBugReport();
        initLocationAndMap();
    }

    private void initBugReport() {
        Log.i(logTag, "initBugReport isDebug = " + isDebug);
        // The crash screen is installed only in debug builds; otherwise no crash configuration is
        // applied here.
        if (isDebug) {
            CaocConfig.Builder.create()
                    .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                    .enabled(true)
                    .showErrorDetails(true)
                    .showRestartButton(true)
                    .logErrorOnRestart(true)
                    .trackActivities(true)
                    .minTimeBetweenCrashesMs(2000)
                    .errorDrawable(R.drawable.customactivityoncrash_error_image)
                    .restartActivity(HomeSplashActivity.class)
                    .errorActivity(DefaultErrorActivity.class)
                    .eventListener(null)
                    .apply();
        }
    }
    private void initLocationAndMap() {
        // Privacy consent for the location SDK is set before the location helper is created and
        // the map SDK is initialized.
        LocationClient.setAgreePrivacy(true);
        LocationHelper.Companion.getInstance(getApplicationContext());
        SDKInitializer.initialize(this);
        // Map coordinates use the BD09LL latitude and longitude system.
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }
    private void applyNightMode() {
            try {
                // Forces the light theme whatever the system setting is.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }


    // Show the splash again once the app has been in the background for more than 10 minutes
    private boolean shouldShowSplash() {
        long showTime = foregroundTime - backgroundTime;
        // While backgroundTime is still 0 the gap is treated as zero, so no splash is shown.
        if(backgroundTime == 0){
            showTime = 0;
        }
        // The first launch never triggers a second splash, and the flag is cleared so later
        // returns are measured normally.
        if (isFirstLaunch) {
            isFirstLaunch = false;
            showTime = 0;
        }
        // Copying foregroundTime into backgroundTime means a foreground with no background
        // recorded in between measures zero.
        backgroundTime = foregroundTime;
        Log.d(logTag, "showSplash time = " + showTime);
        // The threshold is 600,000 ms: backgrounded at 1,000,000 and foregrounded at 1,700,000
        // gives 700,000, so the splash shows; returning at 1,500,000 gives 500,000, so it does
        // not.
        return showTime > 10 * 60 * 1000L;
    }
    private void registerActivityLifecycle() {
        long start = System.currentTimeMillis();
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                ActivityStackTracker.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // activityCount counts activities started but not yet stopped; the step from 0 to
                // 1 marks a return to the foreground.
                activityCount++;
                if (activityCount == 1) {
                    foregroundTime = System.currentTimeMillis();
                    // shouldShowSplash runs first, so its timestamps update even when the
                    // returning activity is the widget settings screen, which never gets the
                    // splash.
                    if (shouldShowSplash() && !(activity instanceof WidgetSettingActivity)) {
                        Log.d(logTag, " 从后台到前台  HomeSplashActivity ");
                        Intent intent = new Intent(activity, HomeSplashActivity.class);
                        activity.startActivity(intent);
                    }
                    Log.d(logTag, " 从后台到前台  ");
                }
                Log.d(logTag, " onActivityStarted  mActivityCount = " + activityCount);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                Log.d(logTag, " onActivityResumed  activity = " + activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                activityCount--;
                // Dropping to 0 marks the move to the background; this timestamp is what
                // shouldShowSplash later subtracts.
                if (activityCount == 0) {
                    backgroundTime = System.currentTimeMillis();
                    Log.d(logTag, " 前台回到了后台 ");
                }

                Log.d(logTag, " onActivityStopped  mActivityCount = " + activityCount);
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Paired with addActivity in onActivityCreated, so the tracker holds only
                // activities not yet destroyed.
                ActivityStackTracker.getInstance().removeActivity(activity);
            }

        });
        Log.e(logTag, "registerActivity init time  = " + (System.currentTimeMillis() - start));
    }

    private void initAdSdk() {
        AdSdk.init(this, isDebug);
    }

}
