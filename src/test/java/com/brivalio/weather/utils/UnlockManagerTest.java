/*
 * Checks when UnlockManager reports weather data as locked. The unlock flag and time are written
 * straight into MmkvStore, and the switch into the static app config. Each test starts with the
 * switch on and no stored unlock, then varies the rate string, the stored time or the config.
 */
package com.brivalio.weather.utils;

import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.model.AppConfigModel;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.MmkvStore;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The weather unlock rate rules (jie_suo_tq): "0" open, "1" once ever, "2" for the day, others open, switch off open. */
@RunWith(RobolectricTestRunner.class)
public class UnlockManagerTest {
    /**
     * One day is 86,400,000 ms. The long literal keeps 30 * DAY, about 2.6e9, from overflowing
     * int.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Before
    public void setUp() {
        // MMKV has to be initialized before MmkvStore can read or write.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        config("{\"gjJlspSwitch\":1}");
        // Resets the flag and time that the rate tests write, so no test sees an unlock left by
        // another.
        MmkvStore.INSTANCE.putBoolean("sp_weather_data_unlock", false);
        MmkvStore.INSTANCE.putLong("sp_weather_unlock_time", 0L);
    }

    private static void config(String json) {
        AppConfigModel.mAppConfigBean = new Gson().fromJson(json, AppConfigBean.class);
    }

    @Test
    public void rateZeroIsNeverLocked() {
        assertFalse(UnlockManager.INSTANCE.isWeatherLocked("0"));
    }

    @Test
    public void rateOneStaysOpenOnceUnlocked() {
        assertTrue(UnlockManager.INSTANCE.isWeatherLocked("1"));
        MmkvStore.INSTANCE.putBoolean("sp_weather_data_unlock", true);
        // An unlock 30 days old still counts under rate "1".
        MmkvStore.INSTANCE.putLong("sp_weather_unlock_time", System.currentTimeMillis() - 30 * DAY);
        assertFalse(UnlockManager.INSTANCE.isWeatherLocked("1"));
    }

    @Test
    public void rateTwoOpensForTheDayOfTheUnlockOnly() {
        MmkvStore.INSTANCE.putBoolean("sp_weather_data_unlock", true);
        // Two days old is too old for rate "2", and unlockWeatherData then opens it again.
        MmkvStore.INSTANCE.putLong("sp_weather_unlock_time", System.currentTimeMillis() - 2 * DAY);
        assertTrue(UnlockManager.INSTANCE.isWeatherLocked("2"));
        UnlockManager.INSTANCE.unlockWeatherData();
        assertFalse(UnlockManager.INSTANCE.isWeatherLocked("2"));
    }

    @Test
    public void otherRateIsNotLocked() {
        assertFalse(UnlockManager.INSTANCE.isWeatherLocked("3"));
    }

    @Test
    public void switchOffOpensEverything() {
        // Switch 0 wins even though the config's own rate is "1", and it also opens isLocked for a
        // city code.
        config("{\"gjJlspSwitch\":0,\"jie_suo_tq\":\"1\"}");
        assertFalse(UnlockManager.INSTANCE.isWeatherLocked("1"));
        assertFalse(UnlockManager.INSTANCE.isLocked("110000"));
    }
}
