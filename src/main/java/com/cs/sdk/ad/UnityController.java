/*
 * Handles Unity Ads rewarded video only: init waits for the SDK's callback, loads report through
 * sendLoadResult, and show maps Unity's completion state to play success or a skip failure.
 * Interstitial and banner items are accepted and ignored, and hasType reports only Video.
 */
package com.cs.sdk.ad;

import com.cs.sdk.GlobalHelper;
import com.cs.sdk.Logger;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;

public class UnityController extends BaseBid {
    private static UnityController _instance = new UnityController();
    public static UnityController getInstance() {
        return _instance;
    }
    /**
     * Last item loaded per placement id.
     */
    private HashMap<String, BiddingItem> detailMap = new HashMap<>();

    @Override
    public void doInitSDK(String appId, String appKey, String ext) {
        // Only appId is used; the result arrives through the listener, which releases BaseBid's
        // latch on success or failure.
        UnityAds.initialize(GlobalHelper.getmCurrentActivity(), appId, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                sendInitResult(true);
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                sendInitResult(false);
            }
        });
    }

    @Override
    public void loadAd(final BiddingItem item) {
        // AD and Banner do nothing, so no load result is sent for them.
        switch (item.type) {
            case AD:
                break;
            case Video:
                loadVideo(item);
                break;
            case Banner:
                break;
        }
    }

    private void loadVideo(final BiddingItem item) {
        detailMap.put(item.appUnit, item);
        UnityAds.load(item.appUnit, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                Logger.i("UnityAds onUnityAdsReady: " + placementId);
                sendLoadResult(true, 1, "", item);
            }
            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                Logger.i("UnityAds onUnityAdsError: " + error + ", " + message);
                // The code is the ordinal of the error enum, as the callback gives no numeric
                // code.
                sendLoadResult(false, error.ordinal(), message, item);
            }
        });
    }

    @Override
    public void showAd(BiddingItem item) {
        switch (item.type) {
            case AD:
                break;
            case Video:
               // Show does not consult the shared cache; a show failure reports the error name as
               // its message.
               UnityAds.show(GlobalHelper.getmCurrentActivity(), item.appUnit, new IUnityAdsShowListener() {
                   @Override
                   public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                       sendPlayResult(false, error.name(), item);
                   }

                   @Override
                   public void onUnityAdsShowStart(String placementId) {
                       Logger.i("UnityAds onUnityAdsStart: " + placementId);
                       sendDisplayEvent(item);
                   }

                   @Override
                   public void onUnityAdsShowClick(String placementId) {

                   }

                   @Override
                   public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                       Logger.i("UnityAds onUnityAdsFinish: " + placementId + ", " + state);
                       // Any state other than COMPLETED, such as skipped, is sent as a failed play
                       // with message skip; the close event follows in both cases.
                       if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                           sendPlayResult(true, "", item);
                       } else {
                           sendPlayResult(false, "skip", item);
                       }
                       sendCloseEvent(item);
                   }
               });
                break;
            case Banner:
                break;
        }
    }

    @Override
    public boolean hasType(PushType type) {
        switch (type) {
            case Video:
                return true;
            case AD:
            case Banner:
            default:
                return false;
        }
    }
}
