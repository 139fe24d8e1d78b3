/*
 * Adds the ad-config request to ApiRequest, reusing its posting, cancel list and envelope parsing.
 */
package com.garrilix.common.network;

/**
 * Loads the ad slot ids configuration, in the same envelope and way as ApiRequest.
 */
public class DataRequest extends ApiRequest {

    public interface Callback<T> extends ApiCallback<T> {
    }

    public void load(Callback<?> callback) {
        post("/Index/adConfig", RequestParams.commonParams(), callback);
    }
}
