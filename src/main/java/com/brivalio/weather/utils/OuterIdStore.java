/*
 * Keeps string values in a private preferences file named outerId_pref behind one lazily created
 * shared instance. saveString writes through a reused editor, and getString reads the value back,
 * returning an empty default for absent keys.
 */
package com.brivalio.weather.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrilix.common.app.AppContext;

public class OuterIdStore {
    private static OuterIdStore instance;

    private SharedPreferences.Editor editor;

    private SharedPreferences prefs;

    private OuterIdStore() {
        // AppContext.instance must already be set before the first getInstance call, since the
        // constructor reads it.
        prefs = AppContext.instance.getSharedPreferences("outerId_pref", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static OuterIdStore getInstance() {
        if (instance == null) {
            synchronized (OuterIdStore.class) {
                if (instance == null) {
                    instance = new OuterIdStore();
                }
            }
        }
        return instance;
    }

    public void saveString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }
}
