/*
 * Requests the ad id config through a DataRequest that reports back to this object, saves a
 * successful result with AdConfigManager, then tells the listener. Start with loadData; onDestroy
 * cancels the request.
 */
package com.garrilix.common.model;

import com.garrilix.common.bean.AdIdConfigBean;
import com.garrilix.common.network.DataRequest;

import unnamed.AdConfigManager;
import unnamed.AdIdListener;

/**
 * 获取广告id配置
 */
public class AdIdConfigModel implements DataRequest.Callback<AdIdConfigBean> {
    private DataRequest mQdRequest;
    private AdIdListener mListener;

    public AdIdConfigModel(AdIdListener listener) {
        mListener = listener;
        mQdRequest = new DataRequest();
    }

    public void loadData() {
        if (mQdRequest != null) {
            mQdRequest.load(this);
        }
    }

    public void onDestroy() {
        if (mQdRequest != null) {
            mQdRequest.cancel();
        }
    }

    public void onPause() {
    }


    @Override
    public void onFailed(boolean isCache, int code, String msg) {
        if (mListener == null) {
            return;
        }
        mListener.onError(msg);
    }

    /**
     * 请求成功后，保存广告id配置
     */
    @Override
    public void onSuccess(AdIdConfigBean data, int code, String msg) {
        // A null result is neither saved nor reported, so the listener gets no callback in that
        // case.
        if (data == null) {
            return;
        }
        AdConfigManager.saveConfig(data);
        // Saving happens before this check, so the config is stored even with no listener.
        if (mListener == null) {
            return;
        }
        mListener.onSuccess(code, msg);
    }

}
