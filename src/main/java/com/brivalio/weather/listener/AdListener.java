/*
 * Callbacks for a three-stage ad flow: the first stage reports a bean or a message with a numeric
 * code, and the later two report only pass or fail.
 */
package com.brivalio.weather.listener;

import com.garrilix.common.bean.TAAdBean;

/**
 * What TaAdModel reports: the ad request's result, and the secondary and tertiary requests'.
 */
public interface AdListener {
    void onAdLoaded(TAAdBean bean, String msg);

    void onAdFailed(String msg, int code);

    void onSecondarySuccess();

    void onSecondaryFailed();

    void onTertiarySuccess();

    void onTertiaryFailed();
}
