/*
 * Runs the first-launch consent and startup flow: it parses the agreement text, shows the
 * agreement dialog, and on consent checks permissions and starts app setup, then opens the home
 * splash screen. If the user declines, a re-agreement dialog follows; agreeing there reopens the
 * first dialog, while declining closes the activity. Setup ends in loadAppConfig, and the
 * activity, as a LoadCallback handed to AppConfigModel, goes home in onLoaded or retries in
 * onError. Both dialog paths check instanceStateSaved, and navigation checks homePending, so that
 * nothing is shown or started while the page is saved or hidden.
 */
package com.garrilix.splash.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.AgreementBean;
import com.garrilix.common.model.AppConfigModel;
import com.garrilix.common.widget.bar.StripeProgressBar;
import com.garrilix.mvvm.base.BaseNoDbActivity;
import com.garrilix.splash.R;
import com.garrilix.splash.dialog.UserAgreementDialog;
import com.garrilix.splash.dialog.UserReAgreementDialog;
import com.garrilix.splash.viewmodel.AgreementViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AgreementListener;
import unnamed.AgreementStore;
import unnamed.AppLog;
import unnamed.DensityUtils;
import unnamed.EventTracker;
import unnamed.LoadCallback;
import unnamed.NetworkInfoUtil;
import unnamed.PermissionUtil;
import unnamed.Task;
import unnamed.TaskExecutor;

public class AgreementActivity extends BaseNoDbActivity<AgreementViewModel> implements LoadCallback {

    private String logTag = "JLAgreementActivity";

    /**
     * Created on first show and then reused, so a repeated show call does not stack a second
     * dialog while one is visible.
     */
    private UserAgreementDialog agreementDialog;
    private UserReAgreementDialog reAgreementDialog;
    /**
     * Parsed once in parseAgreement and passed to every showAgreement call.
     */
    private AgreementBean agreementBean;

    // Set once the instance state is saved; dialogs are not shown while it is set
    private boolean instanceStateSaved;

    /**
     * Replaced on every load attempt, so each retry uses a fresh model.
     */
    private AppConfigModel configModel;
    /**
     * Set only when permissions have to be requested; dismissed when the permission result
     * arrives.
     */
    private PopupWindow permissionTipsWindow;

    private StripeProgressBar progressBar;
    private View progressLayout;
    /**
     * Counts failed config loads and is never reset, so the fourth failure stops retrying.
     */
    private int retryCount;

    // Set when the delayed navigation to home ran while the page was hidden
    private boolean homePending;

    @Override
    public void initView(Bundle savedInstanceState) {
        // These views are null-checked before use in the permission result handler.
        progressLayout = findViewById(R.id.progressLay);
        progressBar = findViewById(R.id.progress);
        TextView textView = findViewById(R.id.desTv);
        // Parsing also schedules the agreement dialog, so the consent flow starts from initView.
        parseAgreement();
        EventTracker.getInstance().track(AppContext.instance.getApplicationContext(), "count_xieyi");
    }

    @Override
    public int layoutId() {
        return R.layout.activity_agree;
    }

    private void parseAgreement() {
        String json = getString(R.string.user_agreement);
        Gson gson = new Gson();
        // Gson maps the JSON in the string resource onto AgreementBean; malformed JSON would throw
        // here, during initView.
        agreementBean = gson.fromJson(json, AgreementBean.class);
        showAgreementDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1000 is the request code used in checkAndRequestPermissions; setup goes on whatever
        // grantResults holds.
        if (requestCode == 1000) {
            AppContext.instance.initAppCore();

            // Here display setup runs on the executor, while the other setup paths call it
            // directly.
            TaskExecutor.execute(new Task() {
                @Override
                public void run() {
                    DensityUtils.initDisplay(AppContext.instance.getApplicationContext());
                }
            });
            if (progressLayout != null) {
                progressLayout.setVisibility(View.VISIBLE);
            }
            if (progressBar != null) {
                progressBar.setProgress(1);
            }
            // Config loading starts 700 ms after the result, and the bar then moves from step 1 to
            // step 4.
            TaskExecutor.runDelayed(new Task() {
                @Override
                public void run() {
                    loadAppConfig();
                    if (progressBar != null) {
                        progressBar.setProgress(4);
                    }
                }
            }, 700);
            AppLog.d(logTag, "onRequestPermissionsResult ");
            if (permissionTipsWindow != null) {
                permissionTipsWindow.dismiss();
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(final Bundle state) {
        super.onRestoreInstanceState(state);
        // Cleared on restore and on resume so that dialogs may show again.
        instanceStateSaved = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        instanceStateSaved = false;
        // Picks up a navigation that was skipped because the page was hidden, and schedules it
        // again.
        if (homePending) {
            homePending = false;
            goToHomeDelayed();
        }
    }

    @Override
    public void onSaveInstanceState(final @androidx.annotation.NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Showing a DialogFragment after this point throws IllegalStateException, which is why
        // both dialog methods check this flag.
        instanceStateSaved = true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void checkAndRequestPermissions() {
        // When PermissionUtil reports that no runtime permissions are needed, setup goes straight
        // to initAppServices.
        if (!PermissionUtil.needsRuntimePermissions()) {
            initAppServices();
            return;
        }
        // Collects each of the four permissions that are not yet granted; with only storage
        // granted, for example, the request lists phone state and both location permissions.
        final List<String> missingPermissions = new ArrayList<String>();
        // check all required dynamic permissions
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        // With all four granted, the same steps as initAppServices run inline.
        if (missingPermissions.size() == 0) {
            AppContext.instance.initAppCore();
            DensityUtils.initDisplay(AppContext.instance.getApplicationContext());
            TaskExecutor.execute(new Task() {
                @Override
                public void run() {
                    NetworkInfoUtil.loadNetworkInfo();
                    AppLog.d(logTag, " NExecutor.post getNetIp getMacFromHardware ");
                }
            });
            loadAppConfig();
        } else {
            // request all missing permissions
            showPermissionTips();
            // The array is sized exactly, so toArray fills it rather than allocating a new one.
            final String[] permissions = new String[missingPermissions.size()];
            missingPermissions.toArray(permissions);
            // The answer arrives in onRequestPermissionsResult under code 1000.
            requestPermissions(permissions, 1000);
        }
    }

    private void showPermissionTips() {
        // Without a window there is no decor view to anchor the popup, so the tips are skipped.
        if (getWindow() == null) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.window_permissions_tips, null);
        TextView textView = view.findViewById(R.id.textTv);
        textView.setText("为了能正常使用语音播报天气信息、存储背景图片、个性化天气资讯推送及获取当前位置天气信息，我们会向系统申请“读写入外部存储卡、读取手机状态和定位权限”。");
        permissionTipsWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        );
        permissionTipsWindow.setTouchable(true);
        // Returning false lets each touch go through the popup's normal handling.
        permissionTipsWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Color 0 is fully transparent, so only the inflated layout is visible.
        permissionTipsWindow.setBackgroundDrawable(new ColorDrawable(0));
        try {
            // Shown centered, 50 dp below the top; any exception is printed and the permission
            // request goes ahead without the tips.
            permissionTipsWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DensityUtils.floatDpToPx(50.0F));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showReAgreementDialog() {
        // No dialog is shown after state is saved or while the activity is finishing or destroyed.
        if (instanceStateSaved || isFinishing() || isDestroyed()) return;

        // When the store reports that no re-prompt is needed, declining just closes the activity.
        final boolean shouldShow = AgreementStore.shouldShowReAgreement();
        if (shouldShow) {
            if (reAgreementDialog == null) {
                reAgreementDialog = UserReAgreementDialog.newInstance();
                reAgreementDialog.show(getSupportFragmentManager(), "UserReAgreementDialog");
            } else if (!reAgreementDialog.isAgreementShowing()) {
                reAgreementDialog.show(getSupportFragmentManager(), "UserReAgreementDialog");
            }
            // Set after each show, replacing any earlier listener on the reused dialog.
            reAgreementDialog.setListener(new AgreementListener() {
                @Override
                public void onAgree() {
                    showAgreementDialog();
                }

                @Override
                public void onDisagree() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    private void showAgreementDialog() {
        // The guards are checked when the task runs 200 ms later, not when it is scheduled, so a
        // state save in between still blocks the dialog.
        TaskExecutor.runDelayed(new Task() {
            @Override
            public void run() {
                if (instanceStateSaved || isFinishing() || isDestroyed()) return;
                final boolean shouldShow = AgreementStore.shouldShowAgreement();
                if (shouldShow) {
                    if (agreementDialog == null) {
                        agreementDialog = UserAgreementDialog.newInstance();
                        agreementDialog.showAgreement(getSupportFragmentManager(), "UserAgreementDialog", agreementBean);
                    } else if (!agreementDialog.isAgreementShowing()) {
                        agreementDialog.showAgreement(getSupportFragmentManager(), "UserAgreementDialog", agreementBean);
                    }
                    agreementDialog.setListener(new AgreementListener() {
                        @Override
                        public void onAgree() {
                            // An already initialized AppContext skips the permission check and
                            // goes straight to setup.
                            if (AppContext.instance.isInitialized()) {
                                initAppServices();
                            } else {
                                checkAndRequestPermissions();
                            }
                        }

                        @Override
                        public void onDisagree() {
                            showReAgreementDialog();
                        }
                    });
                } else {
                    // When the store says the agreement need not be shown, the activity finishes
                    // without going home.
                    finish();
                }
            }
        }, 200);
    }

    private void initAppServices() {
        PermissionUtil.needsRuntimePermissions();
        AppContext.instance.initAppCore();
        DensityUtils.initDisplay(AppContext.instance.getApplicationContext());
        TaskExecutor.execute(new Task() {
            @Override
            public void run() {
                NetworkInfoUtil.loadNetworkInfo();
                AppLog.d(logTag, " NExecutor.post getNetIp getMacFromHardware ");
            }
        });
        loadAppConfig();
    }

    private void loadAppConfig() {
        // A fresh model per call, receiving this activity as its callback.
        configModel = new AppConfigModel(this);
        configModel.loadData();
    }

    @Override
    public void onLoaded(int code, String msg) {
        // Any result code goes home; code and msg are not inspected.
        goToHomeDelayed();
    }

    @Override
    public void onError(String msg) {
        // The count is taken before the check: failures 1 to 3 reload, and failure 4 (count 4,
        // above 3) goes home, so the config loads at most four times.
        retryCount++;
        if (retryCount > 3) {
            goToHomeDelayed();
        } else {
            loadAppConfig();
        }
    }

    private void goToHomeDelayed() {
        // Navigation waits 1 s after load or retry exhaustion.
        TaskExecutor.runDelayed(new Task() {
            @Override
            public void run() {
                // If the activity is paused when the 1 s delay ends, no navigation happens and
                // onResume schedules it again.
                if (isPageHidden() || isFinishing()) {
                    homePending = true;
                    return;
                }
                // Finishing after the fade transition removes this activity, so back does not
                // return to the agreement screen.
                startActivity(new Intent(AgreementActivity.this, HomeSplashActivity.class));
                overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                finish();
                // Tracked only when navigation actually happens, not when it is deferred.
                EventTracker.getInstance().track(AppContext.instance.getApplicationContext(), "count_xieyi_to_home");
            }
        }, 1000);
    }
}
