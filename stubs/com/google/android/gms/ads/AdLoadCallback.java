// Plain stand-in for the Google Mobile Ads SDK (stubs/, never packaged): only what AdmobController
// calls. No network: callbacks come on the main looper.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
