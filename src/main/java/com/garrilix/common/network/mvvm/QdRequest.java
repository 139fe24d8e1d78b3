/*
 * Sends weather, city, calendar, tool and account requests through one Retrofit service and passes
 * each parsed response to a callback supplied by the caller. Every public method builds its
 * parameter map with RequestParams, gets the WeatherApi call for the same base URL, and hands it
 * to enqueueCall. enqueueCall records the call in pendingCalls before enqueuing it. The shared
 * Retrofit callback removes that entry when the call finishes, so each callback runs at most once
 * and only while its entry is still present. Every outcome becomes onSuccess or onFailed, and the
 * isApiError flag separates failures the server reported from HTTP and transport failures.
 */
package com.garrilix.common.network.mvvm;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garrilix.common.R;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.UpdateInfoBean;
import com.garrilix.common.bean.tq.CityHotBean;
import com.garrilix.common.bean.tq.CityInfoBean;
import com.garrilix.common.bean.tq.CityManageBean;
import com.garrilix.common.bean.tq.CitySearchBean;
import com.garrilix.common.bean.tq.VoiceListModel;
import com.garrilix.common.model.bean.CommonFunctionBean;
import com.garrilix.common.model.bean.MainPollutionBean;
import com.garrilix.common.model.bean.RainTendencyBean;
import com.garrilix.common.model.bean.Result;
import com.garrilix.common.model.callshow.BaseRequestModel;
import com.garrilix.common.model.weather.CalenderResultBean;
import com.garrilix.common.model.weather.HolidayCalenderResultBean;
import com.garrilix.common.model.weather.MePageInfo;
import com.garrilix.common.model.weather.SolarTermCalenderResultBean;
import com.garrilix.common.model.weather.VacationCalenderResultBean;
import com.garrilix.common.model.weather.WeatherHourResultBean;
import com.garrilix.common.model.weather.WeatherResultBean;
import com.garrilix.common.network.RequestParams;
import com.zzxy.httplibrary.HttpManager;
import com.zzxy.httplibrary.QdResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppLog;
import unnamed.MoRenResult;
import unnamed.WeatherResult;

public class QdRequest {
    /**
     * Maps each in-flight call to the callback that should receive its outcome. Entries are added
     * in enqueueCall and removed by takePendingCall, and every access locks on the map itself.
     */
    private Map<Call<QdResponse>, ResponseCallback> pendingCalls;

    public QdRequest() {
        pendingCalls = new HashMap<>();
    }

    /**
     * Receives the outcome of one request. onSuccess gets the decoded payload plus the server's
     * status and message. onFailed gets isApiError true when the server answered but reported
     * failure, with errorCode set to the server status. isApiError is false for HTTP errors, where
     * errorCode is the HTTP code, and for transport failures, where errorCode is -1.
     */
    public interface ResponseCallback<T> {
        void onSuccess(T response, int status, String message);

        void onFailed(boolean isApiError, int errorCode, String message);
    }

    /**
     * Removes and returns the callback registered for this call, or null if none is registered.
     * The removal is what stops a callback from running twice for the same call.
     */
    private ResponseCallback takePendingCall(Call<QdResponse> call) {
        synchronized (pendingCalls) {
            return pendingCalls.remove(call);
        }
    }

    /**
     * Registers the callback before enqueuing, so a response that arrives at once still finds it.
     * Call and callback are raw types and the payload is passed on unchecked, so the callback's
     * type parameter must match what the endpoint's body actually holds.
     */
    private void enqueueCall(Call call, ResponseCallback onResponse) {
        synchronized (pendingCalls) {
            pendingCalls.put(call, onResponse);
        }

        call.enqueue(new Callback<QdResponse>() {
            @Override
            public void onResponse(@NonNull Call<QdResponse> call,
                                   @NonNull Response<QdResponse> response) {
                // Because the entry is taken out first, a delivery whose entry is already gone
                // stops here without calling back.
                ResponseCallback pendingCall = takePendingCall(call);
                if (pendingCall == null) {
                    return;
                }
                // Only a 2xx response with a parsed body is checked for API-level success;
                // anything else goes to the HTTP-error branch below.
                if (response.isSuccessful() && response.body() != null) {
                    QdResponse data = response.body();
                    if (data.isSuccess()) {
                        // The payload is result when present, otherwise data. For a body with
                        // result null and data set, the callback receives data together with the
                        // body's status and msg.
                        pendingCall.onSuccess(data.getResult() == null ? data.getData() : data.getResult(), data.getStatus(), data.getMsg());
                    } else {
                        // Only this branch guards the caller's code: an exception thrown by
                        // onFailed here is printed and swallowed.
                        try {
                            // The message falls back to the string form of result when msg is
                            // empty, and to "" when result is also null.
                            pendingCall.onFailed(true, data.getStatus(), (!TextUtils.isEmpty(data.getMsg())) ? data.getMsg() : Objects.toString(data.getResult(), ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // For an HTTP failure such as a 500, errorCode is the HTTP status code,
                    // message is the HTTP reason phrase, and isApiError is false.
                    pendingCall.onFailed(false, response.code(), response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<QdResponse> call, @NonNull Throwable t) {
                ResponseCallback pendingCall = takePendingCall(call);
                // Logged before the null check, so every transport failure is logged even when its
                // callback has already been taken.
                AppLog.d("QdRequest", "onFailure: " + t.getLocalizedMessage());
                if (pendingCall == null) {
                    return;
                }
                // Transport failures always report -1 with the app's localized network error
                // string, not the throwable's message.
                pendingCall.onFailed(false, -1, AppContext.instance.getString(R.string.network_error));
            }
        });
    }

    /**
     * Each request method follows the same three steps: build the query map, get the WeatherApi
     * service from the shared HttpManager, and enqueue the call against
     * RequestParams.getBaseUrl(true, false).
     */
    public void getWeatherCloudMap(String sgid, @NonNull ResponseCallback<Object> onResponse) {
        Map<String, String> params = RequestParams.cloudMapParams(sgid);
        enqueueCall(
                HttpManager.getInstance().create(WeatherApi.class).getWeatherCloudMap(RequestParams.getBaseUrl(true, false), params),
                onResponse);
    }

    public void getHourlyWeather(String lat, String lon, String aqi, String zx, @NonNull ResponseCallback<WeatherHourResultBean.Result> onResponse) {
        Map<String, String> params = RequestParams.hourlyWeatherParams(lat, lon, aqi, zx);
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).getHourlyWeather(RequestParams.getBaseUrl(true, false), params), onResponse);
    }

    /**
     * Endpoints that take no arguments of their own send only RequestParams.commonParams().
     */
    public void getMePage(@NonNull ResponseCallback<MePageInfo.Result> onResponse) {
        Map<String, String> params = RequestParams.commonParams();
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).getMePage(RequestParams.getBaseUrl(true, false), params), onResponse);
    }


    public void clearUser(@NonNull ResponseCallback<Object> onResponse) {
        Map<String, String> params = RequestParams.commonParams();
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).clearUser(RequestParams.getBaseUrl(true, false), params), onResponse);
    }

    public void getToolList(@NonNull ResponseCallback<CommonFunctionBean.Result> onResponse) {
        Map<String, String> params = RequestParams.toolListParams();
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).getToolList(RequestParams.getBaseUrl(true, false), params), onResponse);
    }

    /**
     * Takes lon before lat, the reverse of getHourlyWeather, getWeather and getRainTendency, and
     * passes them to homeIndexParams in that order.
     */
    public void getHomeIndex(String lon, String lat, String from, String cityName, String aqi, @NonNull ResponseCallback<WeatherResult> onResponse) {
        Map<String, String> params = RequestParams.homeIndexParams(lon, lat, from, cityName, aqi);
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).getHomeIndex(RequestParams.getBaseUrl(true, false), params), onResponse);
    }

    public void getVoiceList(@NonNull ResponseCallback<VoiceListModel.Result> onResponse) {
        Map<String, String> params = RequestParams.commonParams();
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).getVoiceList(RequestParams.getBaseUrl(true, false), params), onResponse);
    }

    public void addLocationCity(String name, String lat, String lon, String adCode, @NonNull ResponseCallback<BaseRequestModel> onResponse) {
        Map<String, String> params = RequestParams.locationCityParams(name, lat, lon, adCode);
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).addLocationCity(RequestParams.getBaseUrl(true, false), params), onResponse);
    }

    public void getAirPollution(String title, String content, String lat, String lon, @NonNull ResponseCallback<MainPollutionBean.Result> onResponse) {
        Map<String, String> params = RequestParams.airPollutionParams(title, content, lat, lon);
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).getAirPollution(RequestParams.getBaseUrl(true, false), params),
                onResponse);
    }

    public void getDeskDisplayData(String title, String content, String aqi, String zx, String jps, @NonNull ResponseCallback<Result> onResponse) {
        Map<String, String> params = RequestParams.deskDisplayParams(title, content, aqi, zx, jps);
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).getDeskDisplayData(RequestParams.getBaseUrl(true, false), params), onResponse);
    }

    public void deleteAllCities(@NonNull ResponseCallback<BaseRequestModel> onResponse) {
        Map<String, String> params = RequestParams.commonParams();
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).deleteAllCities(RequestParams.getBaseUrl(true, false), params), onResponse);
    }

    /**
     * is_first is a boxed Boolean and is passed unchanged to RequestParams.appUpdateParams,
     * including when it is null.
     */
    public void checkAppUpdate(String channel, Boolean is_first, @NonNull ResponseCallback<UpdateInfoBean> onResponse) {
        Map<String, String> params = RequestParams.appUpdateParams(channel, is_first);
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).checkAppUpdate(RequestParams.getBaseUrl(true, false), params), onResponse);
    }

    public void getVacationCalendar(@NonNull ResponseCallback<VacationCalenderResultBean.Result> onResponse) {
        Map<String, String> params = RequestParams.commonParams();
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).getVacationCalendar(RequestParams.getBaseUrl(true, false), params), onResponse);
    }

    /**
     * Looks up one city by id through the same WeatherApi.searchCity endpoint that the
     * three-argument searchCity uses; only the parameter map, built by cityInfoParams, differs.
     */
    public void getCityInfo(String city_id, @NonNull ResponseCallback<CityInfoBean> onResponse) {
        Map<String, String> params = RequestParams.cityInfoParams(city_id);
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).searchCity(RequestParams.getBaseUrl(true, false), params), onResponse);
    }

    public void getWeather(String lat, String lon, String city_id, @NonNull ResponseCallback<WeatherResultBean.Result> onResponse) {
        Map<String, String> params = RequestParams.weatherParams(lat, lon, city_id);
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).getWeather(RequestParams.getBaseUrl(true, false), params), onResponse);
    }

    public void isCitySet(String city_id, @NonNull ResponseCallback<BaseRequestModel> onResponse) {
        Map<String, String> params = RequestParams.cityIdParams(city_id);
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).isCitySet(RequestParams.getBaseUrl(true, false), params), onResponse);
    }

    public void getSolarTermCalendar(@NonNull ResponseCallback<SolarTermCalenderResultBean.Result> onResponse) {
        Map<String, String> params = RequestParams.commonParams();
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).getSolarTermCalendar(RequestParams.getBaseUrl(true, false), params), onResponse);
    }

    public void getDefaultCityList(@NonNull ResponseCallback<CityManageBean> onResponse) {
        Map<String, String> params = RequestParams.commonParams();
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).getDefaultCityList(RequestParams.getBaseUrl(true, false), params), onResponse);
    }

    public void getHotCities(@NonNull ResponseCallback<CityHotBean> onResponse) {
        Map<String, String> params = RequestParams.commonParams();
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).getHotCities(RequestParams.getBaseUrl(true, false), params), onResponse);
    }

    /**
     * Overload of the one-argument searchCity below. This one sends the name with coordinates to
     * WeatherApi.searchCity and yields CityInfoBean. The other sends only the name to
     * searchCityByName and yields CitySearchBean.
     */
    public void searchCity(String name, String lat, String lon, @NonNull ResponseCallback<CityInfoBean> onResponse) {
        Map<String, String> params = RequestParams.searchCityParams(name, lat, lon);
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).searchCity(RequestParams.getBaseUrl(true, false), params), onResponse);
    }

    public void addReminderTime(String type, String the_date, String remind_time, String remind_id, String city_code, @NonNull ResponseCallback<BaseViewModel> onResponse) {
        Map<String, String> params = RequestParams.reminderParams(type, the_date, remind_time, remind_id, city_code);
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).addReminderTime(RequestParams.getBaseUrl(true, false), params), onResponse);
    }

    public void getDefaultCityGroup(@NonNull ResponseCallback<MoRenResult> onResponse) {
        Map<String, String> params = RequestParams.commonParams();
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).getDefaultCityGroup(RequestParams.getBaseUrl(true, false), params), onResponse);
    }

    public void deleteDefaultCity(String city_id, @NonNull ResponseCallback<BaseRequestModel> onResponse) {
        Map<String, String> params = RequestParams.cityIdParams(city_id);
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).deleteDefaultCity(RequestParams.getBaseUrl(true, false), params), onResponse);
    }

    public void getRainTendency(String lat, String lon, @NonNull ResponseCallback<RainTendencyBean.Result> onResponse) {
        Map<String, String> params = RequestParams.rainTendencyParams(lat, lon);
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).getRainTendency(RequestParams.getBaseUrl(true, false), params), onResponse);
    }

    public void getHolidayCalendar(@NonNull ResponseCallback<HolidayCalenderResultBean.Result> onResponse) {
        Map<String, String> params = RequestParams.commonParams();
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).getHolidayCalendar(RequestParams.getBaseUrl(true, false), params),
                onResponse);
    }

    public void addCity(String name, String lat, String lon, @NonNull ResponseCallback<BaseRequestModel> onResponse) {
        Map<String, String> params = RequestParams.addCityParams(name, lat, lon);
        enqueueCall(
                HttpManager.getInstance().create(WeatherApi.class).addCity(RequestParams.getBaseUrl(true, false), params),
                onResponse);
    }

    /**
     * Name-only search; see the three-argument overload above for how the two differ.
     */
    public void searchCity(String name, @NonNull ResponseCallback<CitySearchBean> onResponse) {
        Map<String, String> params = RequestParams.cityNameParams(name);
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).searchCityByName(RequestParams.getBaseUrl(true, false), params), onResponse);
    }

    /**
     * The only calendar request that takes an argument; the holiday, vacation and solar-term
     * calendars send common parameters only.
     */
    public void requestCalendar(String date, @NonNull ResponseCallback<CalenderResultBean.Result> onResponse) {
        Map<String, String> params = RequestParams.calendarParams(date);
        enqueueCall(HttpManager.getInstance().create(WeatherApi.class).getCalendar(RequestParams.getBaseUrl(true, false), params), onResponse);
    }

}
