// Plain stand-in for the Facebook Audience Network SDK (stubs/, never packaged): only what
// FacebookController calls. No network: callbacks come on the main looper.
package com.facebook.ads;

/** What the stand-in's interstitial and rewarded video share: a load, then one show. */
abstract class FullScreenAd implements Ad {
    private final String placementId;
    LoadConfig config;
    boolean loaded;

    FullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        this.config = config;
        config.load(this, placementId, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    /** Releases the ad and its listener; it is no longer loaded. */
    public void destroy() {
        loaded = false;
        config = null;
    }
}
