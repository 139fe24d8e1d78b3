/*
 * Runs the splash screen: a handler-driven progress bar steps toward 100 while app config loads
 * and a splash ad may play, and then the user is routed onward. initView starts the progress loop
 * and then either calls enterApp at once when the guide flag is set, or reads the jump target,
 * builds the ad presenter and loads config. Config errors arrive in onError and ad events in the
 * SplashAdListener methods; these lead to loadSplashAd or enterApp. enterApp sends first-run users
 * to the agreement page, and everyone else passes an optional wallpaper prompt and then enterMain,
 * which opens the city-add page, the alarm page or the main route.
 */
package com.garrilix.splash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.ad.msdk.presenter.SplashAdPresenter;
import com.garrilix.common.app.ActivityStackTracker;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.RequestFailModel;
import com.garrilix.common.model.AppConfigModel;
import com.garrilix.common.model.callshow.BaseRequestModel;
import com.garrilix.common.widget.bar.StripeProgressBar;
import com.garrilix.mvvm.base.BaseNoDbActivity;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.splash.R;
import com.garrilix.splash.keep.LiveWallpaperService;
import com.garrilix.splash.viewmodel.HomeSplashViewModel;
import com.brivalio.weather.ui.fragment.CityAddFragment;

import unnamed.AdPresenter;
import unnamed.AppInfo;
import unnamed.AppLog;
import unnamed.EventTracker;
import unnamed.LoadCallback;
import unnamed.MmkvStore;
import unnamed.PermissionUtil;
import unnamed.RouteNavigator;
import unnamed.SplashAdListener;
import unnamed.SplashHandler;
import unnamed.StatusBarHelper;
import unnamed.Task;
import unnamed.TaskExecutor;
import unnamed.ToastUtils;

/**
 * 路由：开屏页
 */
@Route(path = "/library_mvvm/HomeSplashActivity")
public class HomeSplashActivity extends BaseNoDbActivity<HomeSplashViewModel>
        implements SplashHandler.Callback, LoadCallback, SplashAdListener {

    private final String logTag = "JLHomeSplashPresenter";
    private AppConfigModel appConfigModel;
    /**
     * Set when config reports the "exit" action; it makes enterApp return early, so no navigation
     * starts while the delayed finishAll is pending.
     */
    private boolean logoutInProgress; // 已注销账号
    private TextView skipTv;
    private FrameLayout adContainer;
    /**
     * Counts onError calls since initView; for actions other than "exit" and "reLoad", config is
     * reloaded only while this stays below 3.
     */
    private int retryCount;
    private ActivityResultLauncher<Intent> wallpaperLauncher;
    private String jumpPage;
    /**
     * Only loadSplashAd sets this, and only once the presenter has really started; onAdError and
     * onError try loading the ad only while it is still false.
     */
    private boolean splashAdStarted; // 开屏广告是否已开始加载

    // 倒计时
    private int progress;
    private StripeProgressBar progressBar;
    private RelativeLayout progressLayout;
    /**
     * Delay in milliseconds before the next 1002 tick; updateProgress changes it for each progress
     * band.
     */
    private int intervalTime = 100;
    private TextView desTv;
    private TextView uidTv;
    private AdPresenter adPresenter;
    private boolean showGuide;

    // 消息
    private SplashHandler splashHandler = new SplashHandler(this);

    /**
     * The guide flag is read again here with default true, so a device that has never stored it
     * goes to AgreementActivity and this splash is finished.
     */
    private void enterApp() {
        if (isDestroyedState() || logoutInProgress) return;
        if (MmkvStore.INSTANCE.getBoolean("KEY_SHOW_GUIDE", true)) {
            Intent intent = new Intent(HomeSplashActivity.this, AgreementActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else {
            checkWallpaper();
        }
    }

    /**
     * appEnterType defaults to 1. Type 1 with the store splash switch off, or type 0 with ad-free
     * on, skips the ad and enters the app. Type 0 with an exit request finishes with no
     * navigation. Any other value, or a case that passes these checks, starts the ad if a
     * presenter exists.
     */
    private void loadSplashAd() {
        int appEnterType = MmkvStore.INSTANCE.getInt("KEY_TO_MAIN_ACTIVITY", 1);
        if (appEnterType == 1 && !AppConfigModel.mAppConfigBean.isStoreKpSwitch()) {
            enterApp();
            return;
        }
        if (appEnterType == 0 && AppContext.instance.isAdFree()) {
            enterApp();
            return;
        }
        if (appEnterType == 0 && AppContext.instance.isExitRequested()) {
            finish();
            return;
        }
        if (adPresenter != null) {
            splashAdStarted = true;
            adPresenter.start();
            AppContext.instance.setExternalLaunching(true);
            EventTracker.getInstance().trackEvent(AppContext.instance.getApplicationContext(), "count_splash_load");
        }
    }

    /**
     * A user with no added city first has all cities deleted through the ViewModel; the observers
     * in createObserver then open the city-add page whether that request succeeds or fails.
     */
    private void enterMain() {
        if (!MmkvStore.INSTANCE.getBoolean("IS_USER_ADD_CITY", false)) {
            mViewModel.requestDelAllCity();
        } else {
            // jumpPage comes from readJumpPage. For the alarm target, the launch extras are
            // forwarded with isNotice=true. If the intent carries no extras, nothing is started
            // and the splash stays open.
            if ("toAlarm".equals(jumpPage)) {
                //从bundle获取到数据传递给闹钟页面
                final Intent intent = getIntent();
                if (null != intent && null != intent.getExtras()) {
                    Bundle bundle = intent.getExtras();
                    if (null != bundle) {
                        //直接跳到闹钟页面
                        bundle.putBoolean("isNotice", true);
                        Intent alarmIntent = new Intent();
                        alarmIntent.setClassName(HomeSplashActivity.this, "com.brivalio.weather.ui.activity.WebAlarmActivity");
                        alarmIntent.putExtras(bundle);
                        HomeSplashActivity.this.startActivity(alarmIntent);
                        finish();
                    }
                }
            } else {
                RouteNavigator.INSTANCE.navigateTo("/library_mvvm/MainActivity");
                finish();
            }
        }
    }

    /**
     * A fresh model is built on each call with this activity as its LoadCallback, so every retry
     * from onError reports back to the same handler.
     */
    private void loadAppConfig() {
        appConfigModel = new AppConfigModel(this);
        appConfigModel.loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window feature and fullscreen flags are applied before super.onCreate so that they are
        // in place before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarHelper.setTransparent(this);

        super.onCreate(savedInstanceState);
    }

    /**
     * Drops every pending message, including the next progress tick. The null check makes repeat
     * calls harmless.
     */
    private void releaseHandler() {
        if (splashHandler != null) {
            splashHandler.removeCallbacksAndMessages(null);
            splashHandler = null;
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        if (adPresenter != null) {
            adPresenter.destroy();
        }
        releaseHandler();
        AppContext.instance.setExternalLaunching(false);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 and 3 are the Android BACK and HOME key codes; returning true consumes them, so back
        // cannot leave the splash.
        if (keyCode == 4 || keyCode == 3) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onPause() {
        super.onPause();
        if (adPresenter != null) {
            adPresenter.pause();
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected void onResume() {
        super.onResume();
        if (adPresenter != null) {
            adPresenter.resume();
        }
        refreshUid();
        ActivityStackTracker.getInstance().finishOthersExcept(MainActivity.class);
    }

    protected void onStop() {
        super.onStop();
        if (adPresenter != null) {
            adPresenter.stop();
        }
    }

    /**
     * A failed ad that never started triggers another loadSplashAd pass; an interstitial is also
     * shown unless the user is ad-free.
     */
    @Override
    public void onAdError(int code, String message) {
        if (isDestroyedState()) return;
        refreshUid();
        if (!splashAdStarted) {
            loadSplashAd();
            showInterstitial();
        }
    }

    @Override
    public void onAdShown() {
        // Once the ad is visible the progress bar is hidden and its tick loop stops, so the app is
        // entered only through onAdDismiss.
        finishProgress();
    }

    @Override
    public void onAdDismiss() {
        enterApp();
    }

    /**
     * "exit" marks logout, shows a toast and finishes every activity after 5000 ms. "reLoad"
     * refreshes AppInfo and reloads config. Any other action retries config while retryCount stays
     * below 3: the count is raised first, so the first and second errors retry and the third does
     * not.
     */
    @Override
    public void onError(String action) {
        if (isDestroyedState()) return;
        retryCount++;
        if ("exit".equals(action)) {
            logoutInProgress = true;
        }
        // This runs even for "exit"; the ad may still load, but enterApp ignores its dismissal
        // because logoutInProgress is set.
        if (!splashAdStarted) {
            loadSplashAd();
            showInterstitial();
        }
        if ("exit".equals(action)) {
            ToastUtils.showToast("您已成功注销账号，感谢您的使用！");
            TaskExecutor.runDelayed(new Task() {
                @Override
                public void run() {
                    if (isDestroyedState()) return;
                    ActivityStackTracker.getInstance().finishAll();
                }
            }, 5000L);
        } else if ("reLoad".equals(action)) {
            AppInfo.getInstance().reload();
            loadAppConfig();
        } else if (retryCount < 3) {
            loadAppConfig();
        }
    }

    private void onSplashReady() {
    }

    /**
     * The wallpaper page is skipped if this app already owns the live wallpaper, permission check
     * 12 passes, the config switch is off or the prompt has been shown 3 times. With times=2 the
     * page opens and 3 is stored, so later launches skip it. The count is stored after launch, so
     * a throwing launch does not count and falls back to enterMain.
     */
    private void checkWallpaper() {
        int times = MmkvStore.INSTANCE.getInt("KEY_SET_WALLPAPER_COUNT", 0);
        boolean isSetWallpaper = LiveWallpaperService.isWallpaperOwnedBy(this, getPackageName()) ||
                PermissionUtil.checkPermission(12) || !AppConfigModel.mAppConfigBean.isBizhi_switch() || times >= 3;
        if (isSetWallpaper) {
            enterMain();
        } else {
            try {
                MmkvStore.INSTANCE.putString("KEY_SET_WALLPAPER", PermissionUtil.getWallpaperPath());
                MmkvStore.INSTANCE.putString("KEY_WALLPAPER_SAVE_PATH", "");
                AppContext.instance.setExternalLaunching(true);
                Intent intent = new Intent();
                intent.setClass(this, SetWallpaperActivity.class);
                wallpaperLauncher.launch(intent);
                MmkvStore.INSTANCE.putInt("KEY_SET_WALLPAPER_COUNT", times + 1);
            } catch (Exception e) {
                e.printStackTrace();
                enterMain();
            }
            // The handler is dropped so that progress ticks cannot reach enterApp while the
            // wallpaper page is open; its result callback calls enterMain instead.
            releaseHandler();
        }
    }

    private void showInterstitial() {
        if (AppContext.instance.isAdFree()) return;
        InterFullSinglePresenter.INSTANCE.show(this);
    }

    /**
     * Shows the uid, then hides it 450 ms later. Each call queues its own hide task.
     */
    private void refreshUid() {
        if (uidTv != null) {
            uidTv.setVisibility(View.VISIBLE);
            uidTv.setText(AppInfo.getInstance().getUid());
        }
        TaskExecutor.runDelayed(new Task() {
            @Override
            public void run() {
                if (uidTv != null) {
                    uidTv.setVisibility(View.GONE);
                }
            }
        }, 450L);
    }

    /**
     * jumpPage stays null when the intent has no extras, and becomes "" when the key is absent.
     */
    private void readJumpPage() {
        final Intent intent = getIntent();
        if (null != intent && null != intent.getExtras()) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                jumpPage = bundle.getString("jumpPage", "");
            }
            AppLog.d(logTag, "PushMessageReceiver jumpPage = " + jumpPage);
        }
    }

    /**
     * Success and failure both lead to the city-add page, so the splash never stalls on the
     * delete-cities request.
     */
    @Override
    public void createObserver() {
        mViewModel.getRequestModelLiveData().observe(this, new Observer<BaseRequestModel>() {
            @Override
            public void onChanged(BaseRequestModel baseRequestModel) {
                openCityAddFragment();
            }
        });

        mViewModel.getRequestFailLiveData().observe(this, new Observer<RequestFailModel>() {
            @Override
            public void onChanged(RequestFailModel requestFailModel) {
                openCityAddFragment();
            }
        });
    }

    @Override
    public void handleMsg(Message msg) {
        Log.e(logTag, "msg = " + msg.what + " INTERVAL_TIME = " + intervalTime + " mProgress = " + progress);
        // The 1002 message carries no data; the current value comes from the progress field.
        if (msg.what == 1002) {
            updateProgress(progress);
        }
    }

    // 进度条自动递增
    private void updateProgress(int progress) {
        // From 80 or below the step is +5 on an even value and +4 on an odd one, and above 80 it
        // is +1. From 0 this gives 5, 9, 13 … 77, 81, then 82, 83 … 100. Reaching 100 stops the
        // loop and calls enterApp.
        if (isDestroyedState() || desTv == null || progressBar == null || progressLayout == null)
            return;
        if (this.progress <= 80) {
            if (progress % 2 == 0) {
                this.progress = progress + 5;
            } else {
                this.progress = progress + 4;
            }
        } else {
            this.progress = progress + 1;
        }

        if (this.progress >= 100) {
            finishProgress();
            enterApp();
        } else {
            progressLayout.setVisibility(View.VISIBLE);
            desTv.setText("正在获取天气数据...");
            progressBar.setProgress(this.progress);
            // Ticks are fast below 85, then slow down: 85–86 wait 500 ms, 87–88 1000, 89–92 1500,
            // 93–95 2000, 96–98 5000. At 99 no branch matches, so the previous 5000 ms is kept.
            if (this.progress < 10) {
                intervalTime = 80;
            } else if (this.progress < 30) {
                intervalTime = 100;
            } else if (this.progress < 60) {
                intervalTime = 100;
            } else if (this.progress < 85) {
                intervalTime = 100;
            } else if (this.progress < 87) {
                intervalTime = 500;
            } else if (this.progress < 89) {
                intervalTime = 1000;
            } else if (this.progress < 93) {
                intervalTime = 1500;
            } else if (this.progress < 96) {
                intervalTime = 2000;
            } else if (this.progress < 99) {
                intervalTime = 5000;
            }
            splashHandler.sendEmptyMessageDelayed(1002, intervalTime);
        }
    }

    private void finishProgress() {
        // Fills the bar, hides its layout and clears pending ticks, but keeps the handler, so a
        // later tick could still be posted.
        if (isDestroyedState() || desTv == null || progressBar == null || progressLayout == null)
            return;
        desTv.setText("正在获取天气数据...");
        progressBar.setProgress(100);
        progressLayout.setVisibility(View.GONE);
        // 取消所有倒计时
        if (splashHandler != null) {
            splashHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * hide_back=true is passed in the arguments, and the fragment is hosted in
     * BaseReplaceFragmentActivity before the splash finishes.
     */
    private void openCityAddFragment() {
        Fragment fragment = new CityAddFragment();
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("hide_back", true);
        fragment.setArguments(mBundle);
        BaseReplaceFragmentActivity.start(fragment, HomeSplashActivity.this);
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The result code is ignored, so any return from the wallpaper page clears the
        // external-launching flag and continues to enterMain.
        wallpaperLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                AppContext.instance.setExternalLaunching(false);
                enterMain();
            }
        });

        adContainer = findViewById(R.id.ad_splash_content);
        desTv = findViewById(R.id.desTv);
        uidTv = findViewById(R.id.uid);
        skipTv = findViewById(R.id.skip_tv);
        progressBar = findViewById(R.id.progress);
        progressLayout = findViewById(R.id.progressLay);
        progressBar.setMax(100);
        // The first tick is sent with no delay, which starts the progress loop; each later tick is
        // scheduled by updateProgress.
        splashHandler.sendEmptyMessage(1002);

        showGuide = MmkvStore.INSTANCE.getBoolean("KEY_SHOW_GUIDE", true);
        retryCount = 0;
        // When the guide is still pending, enterApp goes straight to the agreement page, so no ad
        // presenter is created and no config is loaded.
        if (showGuide) {
            enterApp();
        } else {
            readJumpPage();
            EventTracker.getInstance().trackEvent(AppContext.instance.getApplicationContext(), "count_splash");
            //  初始化开屏广告
            adPresenter = new SplashAdPresenter(this, adContainer, this, skipTv);
            loadAppConfig();
            onSplashReady();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.home_splash_activity;
    }
}
