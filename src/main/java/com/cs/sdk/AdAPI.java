/*
 * Gives callers the Activity the app last handed to GlobalHelper.
 */
package com.cs.sdk;

import android.app.Activity;

public class AdAPI {
    public static Activity getActivity() {
        return GlobalHelper.getmCurrentActivity();
    }
}
