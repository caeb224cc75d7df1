// Plain stand-in for the Facebook Audience Network SDK (stubs/, never packaged): only what
// FacebookController calls. No network: callbacks come on the main looper.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd {
    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    /** Plays to the end, then the user closes it; a shown ad needs a new load. */
    public boolean show() {
        loaded = false;
        RewardedVideoAdListener listener = (RewardedVideoAdListener) config.listener;
        Ad.post(() -> {
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        });
        return true;
    }
}
