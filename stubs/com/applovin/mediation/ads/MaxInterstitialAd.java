// Plain stand-in for the AppLovin MAX SDK (stubs/, never packaged): only what ApplovinMAXController
// calls. No network: callbacks come on the main looper.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends StandIn {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void showAd() {
        show(() -> { });
    }
}
