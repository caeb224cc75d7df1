// Plain stand-in for the Google Mobile Ads SDK (stubs/, never packaged): only what AdmobController
// calls. No network: callbacks come on the main looper.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
