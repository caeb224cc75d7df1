// Plain stand-in for the AppLovin MAX SDK (stubs/, never packaged): only what ApplovinMAXController
// calls. No network: callbacks come on the main looper.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;

/** One instance per ad unit, as getInstance hands out. */
public class MaxRewardedAd extends StandIn {
    private static final HashMap<String, MaxRewardedAd> instances = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return instances.computeIfAbsent(adUnitId, MaxRewardedAd::new);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /** The video plays to the end, so the user is rewarded. */
    public void showAd() {
        show(() -> ((MaxRewardedAdListener) listener).onUserRewarded(this, new MaxReward() { }));
    }
}
