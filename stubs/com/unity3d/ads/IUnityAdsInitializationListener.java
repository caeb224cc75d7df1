// Plain stand-in for the Unity Ads SDK (stubs/, never packaged): only what UnityController calls.
// No network: callbacks come on the main looper.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
