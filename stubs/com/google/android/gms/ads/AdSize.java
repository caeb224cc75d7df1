// Plain stand-in for the Google Mobile Ads SDK (stubs/, never packaged): only what AdmobController
// calls. No network: callbacks come on the main looper.
package com.google.android.gms.ads;

public enum AdSize {
    BANNER
}
