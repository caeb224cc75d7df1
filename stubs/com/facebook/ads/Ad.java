// Plain stand-in for the Facebook Audience Network SDK (stubs/, never packaged): only what
// FacebookController calls. No network: callbacks come on the main looper.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public interface Ad {
    /** What buildLoadAdConfig().withAdListener(..).build() hands to an ad's loadAd. */
    class LoadConfig {
        AdListener listener;

        public LoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }

        /** An empty placement id fails with a no-fill error; any other loads. */
        void load(Ad ad, String placementId, Runnable onLoaded) {
            post(() -> {
                if (TextUtils.isEmpty(placementId)) {
                    listener.onError(ad, new AdError(1001, "No fill: empty placement id"));
                } else {
                    onLoaded.run();
                    listener.onAdLoaded(ad);
                }
            });
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
