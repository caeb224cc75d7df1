// Plain stand-in for the AppLovin MAX SDK (stubs/, never packaged): only what ApplovinMAXController
// calls. No network: callbacks come on the main looper.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/** What the stand-in's ads share: a load that fails for an empty unit id, and one show per load. */
abstract class StandIn implements MaxAd {
    final String adUnitId;
    MaxAdListener listener;
    private boolean ready;

    StandIn(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static MaxError error(int code, String message) {
        return new MaxError() {
            public int getCode() {
                return code;
            }

            public String getMessage() {
                return message;
            }
        };
    }

    static void load(String adUnitId, MaxAd ad, MaxAdListener listener, Runnable onLoaded) {
        post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onAdLoadFailed(adUnitId, error(204, "No fill: empty ad unit id"));
            } else {
                onLoaded.run();
                listener.onAdLoaded(ad);
            }
        });
    }

    public void loadAd() {
        load(adUnitId, this, listener, () -> ready = true);
    }

    public boolean isReady() {
        return ready;
    }

    /** Displays, runs onDisplayed while showing, then the user hides it; not ready: a display failure. */
    void show(Runnable onDisplayed) {
        boolean wasReady = ready;
        ready = false;
        post(() -> {
            if (!wasReady) {
                listener.onAdDisplayFailed(this, error(-23, "Ad is not ready"));
                return;
            }
            listener.onAdDisplayed(this);
            onDisplayed.run();
            listener.onAdHidden(this);
        });
    }
}
