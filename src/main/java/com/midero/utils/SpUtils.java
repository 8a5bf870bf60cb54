/*
 * Reads and writes string values in one private SharedPreferences file shared by the whole app.
 */
package com.midero.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

    private static final String SP_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringData(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void putStringData(Context context, String key, String value) {
        // apply writes to disk in the background, but later reads see the new value at once.
        getSp(context).edit().putString(key, value).apply();
    }
}
