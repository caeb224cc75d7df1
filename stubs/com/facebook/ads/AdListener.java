// Plain stand-in for the Facebook Audience Network SDK (stubs/, never packaged): only what
// FacebookController calls. No network: callbacks come on the main looper.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
