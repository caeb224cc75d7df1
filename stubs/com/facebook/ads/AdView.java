// Plain stand-in for the Facebook Audience Network SDK (stubs/, never packaged): only what
// FacebookController calls. No network: callbacks come on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

/** A grey placeholder view where the network's banner would be. */
public class AdView extends RelativeLayout implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setBackgroundColor(Color.LTGRAY);
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        config.load(this, placementId, () -> { });
    }
}
