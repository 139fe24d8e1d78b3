/*
 * Requests ad data through ApiRequest and passes the outcome to an AdListener, and separately
 * sends GET requests that report ad shows and clicks. requestAd records the kind of request in
 * adState, then passes this object as the callback, so onSuccess and onFailed choose the listener
 * method by that state. The two report methods stand apart from that flow: each builds its own
 * OkHttp client, sends the URL asynchronously and only logs the reply.
 */
package com.brivalio.weather.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import com.garrilix.common.bean.TAAdBean;
import com.garrilix.common.network.ApiRequest;
import com.brivalio.weather.listener.AdListener;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.AppLog;

public class TaAdModel implements ApiRequest.ApiCallback<TAAdBean> {

    // Kind of request the callbacks answer to; 111 is the ad request
    private int adState;

    private AdListener listener;

    private ApiRequest requester;

    /**
     * A null listener is allowed; the callbacks then log and do nothing else.
     */
    public TaAdModel(AdListener listener) {
        requester = new ApiRequest();
        this.listener = listener;
    }

    @Override
    public void onFailed(boolean z, int errCode, String errMsg) {
        AppLog.d("TAAdModel", "errMsg = " + errMsg + " errCode = " + errCode + " serverError = " + z);
        if (listener != null) {
            switch (adState) {
                case 111:
                    //请求广告信息失败
                    listener.onAdFailed(errMsg, errCode);
                    break;
                case 112:
                    listener.onSecondaryFailed();
                    break;
                case 113:
                    listener.onTertiaryFailed();
                    break;
                default:
                    break;
            }
        }
    }

    public void reportAdShow(String url) {
        AppLog.d("TAAdModel", "reportAdShow adId = " + url);
        // TextUtils.isEmpty treats null and an empty URL alike, so neither builds a request.
        if (TextUtils.isEmpty(url))
            return;
        // Each report gets a new client with a 60-second connect timeout; the call is enqueued, so
        // this method returns before any network work.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
        okHttpClient.newCall(new Request.Builder().get().url(url).build()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("TAAdModel", "reportAdShow onFailure ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("TAAdModel", "reportAdShow onResponse ");
                if (call != null) {
                    ResponseBody body = null;
                    try {
                        // A cancelled call or a missing response is dropped quietly; body is still
                        // null, so the finally block skips closing it.
                        if (call.isCanceled() || response == null) {
                            return;
                        }
                        body = response.body();
                        // The body is read only for the log; any exception from reading is
                        // swallowed, and the finally block still closes the body.
                        Log.e("TAAdModel", body.string());
                    } catch (Exception e) {

                    } finally {
                        if (body != null) {
                            body.close();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onSuccess(TAAdBean taAdBean, int code, String msg) {
        AppLog.d("TAAdModel", "onSuccess  ");
        // A null bean ends the callback without reaching the listener, so in that case the
        // listener hears neither success nor failure.
        if (taAdBean == null) {
            return;
        }
        if (listener != null) {
            switch (adState) {
                case 111:
                    listener.onAdLoaded(taAdBean, msg);
                    break;
                case 112:
                    listener.onSecondarySuccess();
                    break;
                case 113:
                    listener.onTertiarySuccess();
                    break;
                default:
                    break;
            }
        }
    }

    public void reportAdClick(String url) {
        AppLog.d("TAAdModel", "reportAdClick adId = " + url);
        // Uses the same early exit and enqueue-and-log request as reportAdShow; only the log
        // labels differ.
        if (TextUtils.isEmpty(url))
            return;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
        okHttpClient.newCall(new Request.Builder().get().url(url).build()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("TAAdModel", "reportAdClick onFailure ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("TAAdModel", "reportAdClick onResponse ");
                if (call != null) {
                    ResponseBody body = null;
                    try {
                        if (call.isCanceled() || response == null) {
                            return;
                        }
                        body = response.body();
                        Log.e("TAAdModel", body.string());
                    } catch (Exception e) {

                    } finally {
                        if (body != null) {
                            body.close();
                        }
                    }
                }
            }
        });
    }

    public void requestAd(String adId) {
        // adState is set before the request so the callback that follows reads 111 and reaches
        // onAdLoaded or onAdFailed.
        if (requester != null) {
            adState = 111;
            requester.request(adId, this);
            AppLog.d("TAAdModel", "requestAd adId = " + adId);
        }
    }
}
