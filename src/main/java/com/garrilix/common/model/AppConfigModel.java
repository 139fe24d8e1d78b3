/*
 * Loads the app configuration after the user has agreed and spreads it across the app. On success
 * the reply replaces the static mAppConfigBean, which other models such as AdReportModel read as
 * shared state. The same pass applies the ad and tool switches to AppContext and writes feature
 * flags to MmkvStore under fixed keys. Only then is the LoadCallback notified. Failures are
 * reported as "exit", "reLoad" or the raw error, depending on the request tag.
 */
package com.garrilix.common.model;

import android.text.TextUtils;

import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.network.ApiRequest;

import unnamed.AgreementStore;
import unnamed.AppInfo;
import unnamed.AppLog;
import unnamed.EventTracker;
import unnamed.LoadCallback;
import unnamed.MmkvStore;

public class AppConfigModel implements ApiRequest.ApiCallback<AppConfigBean> {
    private ApiRequest mQdRequest;
    private LoadCallback mListener;
    /**
     * Starts as an empty bean so static readers never see null before the first load.
     */
    public static AppConfigBean mAppConfigBean = new AppConfigBean();

    public AppConfigModel(LoadCallback listener) {
        mListener = listener;
        mQdRequest = new ApiRequest();
    }

    public void onPause() {}

    public void onDestroy() {
        if (mQdRequest != null) {
            mQdRequest.cancel();
        }
    }

    public void loadData() {
        if (mQdRequest == null) {
            return;
        }
        // Without agreement nothing is sent and the listener is never called back.
        if (!AgreementStore.isAgreed()) {
            return;
        }
        EventTracker.getInstance().onEvent(AppContext.instance.getApplicationContext(), "count_app_config");
        mQdRequest.loadAppConfig(this);
    }

    @Override
    public void onSuccess(AppConfigBean appConfigBean, int requestTag, String body) {
        if (appConfigBean == null || mAppConfigBean == null) {
            return;
        }
        AppConfigBean.UserDataBean userDataBean = appConfigBean.getUserData();
        // The stored uid is only overwritten by a non-empty one.
        if (userDataBean != null && !TextUtils.isEmpty(userDataBean.getUid())) {
            AppInfo.getInstance().setUid(userDataBean.getUid());
        }

        // Replaces the reference; code still holding the old bean keeps the old values.
        mAppConfigBean = appConfigBean;

        //广告开关
        if (mAppConfigBean.getAdSwitch() == 1) {
            // The switch is inverted: 1 disables ads and 0 enables them. Any other value leaves
            // the current state as it was.
            AppContext.instance.setAdEnabled(false);
        } else if (mAppConfigBean.getAdSwitch() == 0) {
            AppContext.instance.setAdEnabled(true);
        }

        //工具类开关
        if (mAppConfigBean.getToolSwitch() == 1) {
            // Tool switch 1 enables tools and 0 disables them, and the same value is saved under
            // KEY_TO_MAIN_ACTIVITY. Other values change nothing.
            AppContext.instance.setToolEnabled(true);
            MmkvStore.INSTANCE.putInt("KEY_TO_MAIN_ACTIVITY", 1);
        } else if (mAppConfigBean.getToolSwitch() == 0) {
            AppContext.instance.setToolEnabled(false);
            MmkvStore.INSTANCE.putInt("KEY_TO_MAIN_ACTIVITY", 0);
        }

        //是否给首页文章标签
        MmkvStore.INSTANCE.putBoolean("IS_SHOW_VIDEO_TAB", mAppConfigBean.getIs_zixun() == 1);
        // Both tab keys take the same value from is_zixun, true only when it equals 1.
        MmkvStore.INSTANCE.putBoolean("IS_SHOW_MAIN_NEWS", mAppConfigBean.getIs_zixun() == 1);

        //首页天气广告是否展示
        MmkvStore.INSTANCE.putInt("IS_SHOW_MAIN_WEATHER_AD", mAppConfigBean.getIs_show_main_ad());

        //天气广告按钮开关
        MmkvStore.INSTANCE.putBoolean("WEATHER_DAYS_AD_BUTTON_SWITCH", mAppConfigBean.getJili_ad_kaiguan() == 1);
        //天气广告按钮次数
        MmkvStore.INSTANCE.putInt("WEATHER_DAYS_AD_BUTTON_NUM", mAppConfigBean.getJili_ad_num());

        //广告合规开关
        if (mAppConfigBean.getAdHeGui() == 1) {
            // Only 0 or 1 is written; other values keep the previously stored compliance flag.
            MmkvStore.INSTANCE.putInt("KEY_AD_HE_GUI", 1);
        } else if (mAppConfigBean.getAdHeGui() == 0) {
            MmkvStore.INSTANCE.putInt("KEY_AD_HE_GUI", 0);
        }

        MmkvStore.INSTANCE.putInt("KEY_HOME_SECOND_AD_SWITCH", mAppConfigBean.getRili_ad_kaiguan());

        // With no user data the old-user key keeps whatever was stored before.
        if (userDataBean != null) {
            boolean isOldUser = userDataBean.isOld();
            //判断是否是老用户
            MmkvStore.INSTANCE.putBoolean("KEY_IS_OLD_USER", isOldUser);
            AppLog.d("AppConfigModel", "isOldUser = " + isOldUser);
        }
        // Marks the bean as freshly loaded, which separates it from the empty default.
        mAppConfigBean.setNewConfig(true);

        EventTracker.getInstance().onEvent(AppContext.instance.getApplicationContext(), "count_app_config_success");
        // The listener check comes after every side effect, so the config is applied even when no
        // one is listening.
        if (mListener == null) {
            return;
        }
        mListener.onLoaded(requestTag, body);
    }

    @Override
    public void onFailed(boolean isParseError, int requestTag, String error) {
        // With no listener, even the failure event goes untracked.
        if (mListener == null) {
            return;
        }
        // Tag -1 is excluded from failure tracking.
        if (requestTag != -1) {
            EventTracker.getInstance().onEventWithValue(AppContext.instance.getApplicationContext(), "count_app_config_fail", requestTag + " " + error);
        }
        // Tag 11005 maps to "exit" and 11003 to "reLoad"; any other tag passes the raw error
        // message through.
        if (requestTag == 11005) {
            mListener.onError("exit");
        } else if (requestTag == 11003) {
            mListener.onError("reLoad");
        } else {
            mListener.onError(error);
        }
    }
}
