// Plain stand-in for the Facebook Audience Network SDK (stubs/, never packaged): only what
// FacebookController calls. No network: callbacks come on the main looper.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
