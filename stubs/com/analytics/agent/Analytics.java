/*
 * Each call writes one info line tagged Analytics.
 */
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics agent: it only logs the screens that come and go.
 */
public class Analytics {

    public static void onResume(Context context) {
        Log.i("Analytics", "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i("Analytics", "pause " + context.getClass().getSimpleName());
    }
}
