/*
 * Writes error messages to Logcat under one fixed tag.
 */
package com.midero.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "midero";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
