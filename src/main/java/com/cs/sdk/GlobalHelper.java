package com.cs.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Holds the Activity that the app hands in; the ad networks show on it and the banner overlay is
 * built on it.
 */
public class GlobalHelper {
    private static Activity mCurrentActivity;

    public static void setmCurrentActivity(Activity activity) {
        mCurrentActivity = activity;
    }

    public static Activity getmCurrentActivity() {
        return mCurrentActivity;
    }

    public static void runOnUIThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
