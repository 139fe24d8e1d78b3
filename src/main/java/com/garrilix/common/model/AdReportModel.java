/*
 * Reports ad events to the server through ApiRequest. It skips the report when
 * AppConfigModel.mAppConfigBean says test ads are in use or when no uid is known. The two adReport
 * overloads differ only in which fields they send: the first sends empty strings for button type
 * and extra data. In both, requestId only appears in the log. Each server reply copies its
 * isUseTestAd value back into the shared config bean, which can switch off later reports until
 * AppConfigModel replaces that bean.
 */
package com.garrilix.common.model;

import android.text.TextUtils;
import android.util.Log;

import com.garrilix.common.bean.AdReportBean;
import com.garrilix.common.network.ApiRequest;

import unnamed.AppInfo;
import unnamed.AppLog;

public class AdReportModel implements ApiRequest.ApiCallback<AdReportBean> {
    private ApiRequest mQdRequest;

    private String mEventType;
    private String mSmallType;

    public AdReportModel() {
        mQdRequest = new ApiRequest();
    }

    /**
     * 广告上报
     **/
    public void adReport(String aid, String bigType, String smallType, String eventType,
                         String adsourcePrice, String moduleType, String requestId){
        // Reads the static config bean that AppConfigModel replaces on each successful load, so
        // the decision follows the latest config.
        if (AppConfigModel.mAppConfigBean.isUseTestAd()) {
            AppLog.d("AdReportModel", "isUseTestAd ");
            return;
        }
        String uid = AppInfo.getInstance().getUid();
        mEventType = eventType;
        mSmallType = smallType;
        if (mQdRequest == null || TextUtils.isEmpty(uid)) {
            return;
        }
        // Empty strings fill the button-type and extra-data parameters, and adsourcePrice is
        // passed last after the callback.
        mQdRequest.report(uid, aid, bigType, smallType, eventType, "", moduleType, "",this, adsourcePrice);

        AppLog.d("AdReportModel", "big_type = " + bigType + " aid = " + aid + " small_type = " + smallType
                + " event_type = " + eventType + " adsource_price = " + adsourcePrice + " module_type = " + moduleType + " requestId = " + requestId);
    }

    /**
     * 广告上报
     **/
    public void adReport(String aid, String bigType, String smallType, String eventType, String btnType,
                         String moduleType, String extraData1, String adsourcePrice, String requestId){
        // Same gate as the other overload; here uid and request are checked before the event and
        // small type are stored.
        if (AppConfigModel.mAppConfigBean.isUseTestAd()) {
            AppLog.d("AdReportModel", "isUseTestAd ");
            return;
        }

        String uid = AppInfo.getInstance().getUid();
        if (mQdRequest == null || TextUtils.isEmpty(uid)) {
            return;
        }
        mEventType = eventType;
        mSmallType = smallType;
        mQdRequest.report(uid, aid, bigType, smallType, eventType, btnType, moduleType, extraData1,this, adsourcePrice);

        AppLog.d("AdReportModel", "big_type = " + bigType + " aid = " + aid + " small_type = " + smallType
                + " event_type = " + eventType + " btn_type = " + btnType + " module_type = " + moduleType + " adsource_price = " + adsourcePrice + " requestId = " + requestId);
    }

    public void onPause() {}

    /**
     * Cancels the request object; call it when the owner is destroyed.
     */
    public void onDestroy() {
        if (mQdRequest != null) {
            mQdRequest.cancel();
        }
    }

    @Override
    public void onSuccess(AdReportBean adReportBean, int requestTag, String body) {
        AppLog.d("AdReportModel", "onSuccess status = " + requestTag);
        // A null reply leaves the test-ad flag unchanged.
        if (adReportBean != null && AppConfigModel.mAppConfigBean != null) {
            AppConfigModel.mAppConfigBean.setUseTestAd(adReportBean.isUseTestAd());
            Log.e("AdReportModel"," isUseTestAd = " + adReportBean.isUseTestAd());
        }
    }

    @Override
    public void onFailed(boolean isParseError, int requestTag, String error) {
        // Failures are only logged, so the test-ad flag keeps its previous value.
        AppLog.d("AdReportModel", "errMsg = " + error);
    }
}
