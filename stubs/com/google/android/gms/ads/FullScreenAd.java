// Plain stand-in for the Google Mobile Ads SDK (stubs/, never packaged): only what AdmobController
// calls. No network: callbacks come on the main looper.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/** What the stand-in's ads share: a load that fails for an empty unit id, and one show per load. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static <T> void load(String adUnitId, AdLoadCallback<T> callback, T ad) {
        post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill: empty ad unit id"));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows, runs reward (if any) while showing, then the user dismisses it. */
    protected void show(Activity activity, Runnable reward) {
        FullScreenContentCallback callback = this.callback;
        post(() -> {
            if (shown) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
                return;
            }
            shown = true;
            callback.onAdShowedFullScreenContent();
            reward.run();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
