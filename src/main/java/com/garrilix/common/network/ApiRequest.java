/*
 * Sends the app's form-encoded POST requests through the Retrofit service from HttpManager and
 * turns each answer into one ApiCallback call. Every public request builds its fields on
 * RequestParams.commonParams() and goes through post(). post() registers the call in calls,
 * enqueues it, and removes it again when it answers or fails; cancel() works on that same list
 * under the same lock. Gson parses the body into a QdResponse whose type argument is read by
 * reflection from the callback's class. Each answered or failed call ends in one onSuccess or
 * onFailed, except a failure of a cancelled call, which reports nothing.
 */
package com.garrilix.common.network;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zzxy.httplibrary.HttpManager;
import com.zzxy.httplibrary.QdResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The app-level requests (config, ad report, gold, ad) outside WeatherApi. Each answer comes in
 * the QdResponse envelope; its result is parsed as the type the callback declares
 * (ApiCallback&lt;AppConfigBean&gt; gets an AppConfigBean). cancel() drops every pending request.
 */
public class ApiRequest {

    /**
     * Implement it as a class or anonymous class that names T directly, since resultType reads the
     * type argument from the implementing class; otherwise the result is parsed as a plain Object.
     */
    public interface ApiCallback<T> {
        /**
         * data is the envelope's result, or its data field when result is null; status and msg
         * come from the envelope.
         */
        void onSuccess(T data, int status, String msg);

        /** isApiError: the server answered, with a status that is not success. */
        void onFailed(boolean isApiError, int status, String msg);
    }

    interface Service {
        @FormUrlEncoded
        @POST
        Call<ResponseBody> post(@Url String path, @Header("HEADER") String header, @FieldMap Map<String, String> params);
    }

    /**
     * Calls that are enqueued and not yet answered; every access locks the list itself.
     */
    private final List<Call<ResponseBody>> calls = new ArrayList<>();

    public void loadAppConfig(ApiCallback<?> callback) {
        post("/Index/appConfig", RequestParams.commonParams(), callback);
    }

    /**
     * Each argument becomes one form field next to uid; adsourcePrice comes after the callback in
     * the parameter list but is sent like the rest.
     */
    public void report(String uid, String aid, String bigType, String smallType, String eventType, String btnType,
                       String moduleType, String extraData1, ApiCallback<?> callback, String adsourcePrice) {
        Map<String, String> params = RequestParams.commonParams();
        params.put("uid", uid);
        params.put("aid", aid);
        params.put("big_type", bigType);
        params.put("small_type", smallType);
        params.put("event_type", eventType);
        params.put("btn_type", btnType);
        params.put("module_type", moduleType);
        params.put("extra_data1", extraData1);
        params.put("adsource_price", adsourcePrice);
        post("/Index/adReport", params, callback);
    }

    public void addGoldDouble(String addGold, String addGoldType, String trackId, ApiCallback<?> callback) {
        Map<String, String> params = RequestParams.commonParams();
        params.put("add_gold", addGold);
        params.put("add_gold_type", addGoldType);
        params.put("track_id", trackId);
        post("/Index/addGoldDouble", params, callback);
    }

    public void request(String adId, ApiCallback<?> callback) {
        Map<String, String> params = RequestParams.commonParams();
        params.put("ad_id", adId);
        post("/Index/taAd", params, callback);
    }

    /**
     * Cancelling under the lock means no call is added or removed mid-loop; the cancelled calls
     * then fail, and onFailure stays silent for them because isCanceled() is true.
     */
    public void cancel() {
        synchronized (calls) {
            for (Call<ResponseBody> call : calls) {
                call.cancel();
            }
            calls.clear();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void post(String path, Map<String, String> params, ApiCallback callback) {
        Call<ResponseBody> call = HttpManager.getInstance().create(Service.class)
                .post(path, RequestParams.getBaseUrl(true, false), params);
        // Registered before enqueue, so a cancel() right after post() already reaches this call.
        synchronized (calls) {
            calls.add(call);
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // Removed first, so the list keeps only calls still waiting, whatever the outcome.
                synchronized (calls) {
                    calls.remove(call);
                }
                // An HTTP error status or a missing body fails with isApiError false and the HTTP
                // code, e.g. 502 with its reason phrase.
                if (!response.isSuccessful() || response.body() == null) {
                    callback.onFailed(false, response.code(), response.message());
                    return;
                }
                QdResponse data;
                try {
                    // For an ApiCallback<AppConfigBean> this parses a QdResponse<AppConfigBean>
                    // straight from the body stream.
                    data = new Gson().fromJson(response.body().charStream(),
                            TypeToken.getParameterized(QdResponse.class, resultType(callback)).getType());
                } catch (RuntimeException e) {
                    // Malformed JSON or a type mismatch reports status -1 with the exception text,
                    // also not as an API error.
                    callback.onFailed(false, -1, String.valueOf(e.getMessage()));
                    return;
                }
                if (data != null && data.isSuccess()) {
                    // The payload is result when present, else data, so endpoints using either key
                    // reach onSuccess the same way.
                    callback.onSuccess(data.getResult() == null ? data.getData() : data.getResult(), data.getStatus(), data.getMsg());
                } else {
                    // A null parse (Gson gives null for an empty body) fails with -1 and an empty
                    // message; an envelope that parsed but is not a success is an API error
                    // carrying its own status and msg.
                    callback.onFailed(data != null, data == null ? -1 : data.getStatus(), data == null ? "" : data.getMsg());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                synchronized (calls) {
                    calls.remove(call);
                }
                // A cancelled request reports nothing.
                if (!call.isCanceled()) {
                    callback.onFailed(false, -1, String.valueOf(t.getLocalizedMessage()));
                }
            }
        });
    }

    /** The type argument the callback's class gives ApiCallback (or an interface extending it). */
    private static Type resultType(Object callback) {
        // Only interfaces the callback's own class implements are checked: new
        // ApiCallback<AppConfigBean>() {...} yields AppConfigBean, and DataRequest.Callback<X>
        // counts because it extends ApiCallback.
        for (Type type : callback.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType
                    && ApiCallback.class.isAssignableFrom((Class<?>) ((ParameterizedType) type).getRawType())) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        // With no matching parameterized interface, Gson parses the result as a generic Object,
        // meaning maps, lists, strings or numbers.
        return Object.class;
    }
}
