/*
 * Drives the AppLovin MAX SDK behind the BaseBid contract. Init selects the MAX mediation provider
 * and reports success when the SDK is up. loadAd builds the SDK object for the item's type and
 * attaches one Listener. That Listener caches a full-screen ad under its unit id or, for a banner,
 * records a load status in BannerManager. showAd shows the cached object, and the Listener reports
 * display, play and close, clearing the cache entry on hide, so each show needs a fresh load.
 */
package com.cs.sdk.ad;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.cs.sdk.Logger;

/**
 * Singleton on the AppLovin MAX SDK. A loaded interstitial or rewarded ad is cached under its unit
 * id until it is hidden.
 */
public class ApplovinMAXController extends BaseBid {

    private static ApplovinMAXController _instance = new ApplovinMAXController();

    public static ApplovinMAXController getInstance() {
        return _instance;
    }

    @Override
    public void doInitSDK(String appId, String appKey, String ext) {
        // The provider is set before initializeSdk; the configuration in the callback is not read
        // and success is always reported.
        AppLovinSdk.getInstance(getActivity()).setMediationProvider("max");
        AppLovinSdk.getInstance(getActivity()).initializeSdk(new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                sendInitResult(true);
            }
        });
    }

    @Override
    public void loadAd(final BiddingItem item) {
        switch (item.type) {
            case AD:
                // Each interstitial load builds a new object, and the Listener holds it so
                // onAdLoaded caches exactly this instance.
                MaxInterstitialAd interstitialAd = new MaxInterstitialAd(item.appUnit, getActivity());
                interstitialAd.setListener(new Listener(item, interstitialAd));
                interstitialAd.loadAd();
                break;
            case Video:
                // Rewarded ads come from the SDK's getInstance for the unit instead of a
                // constructor, and each load sets a new Listener on it.
                MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(item.appUnit, getActivity());
                rewardedAd.setListener(new Listener(item, rewardedAd));
                rewardedAd.loadAd();
                break;
            case Banner:
                MaxAdView adView = new MaxAdView(item.appUnit, getActivity());
                // A null ad tells the Listener this is a banner.
                adView.setListener(new Listener(item, null));
                adView.loadAd();
                // Keep the ad view so it can be attached when the banner is shown
                BannerManager.setBannerView(item.appUnit, adView);
                break;
            default:
                break;
        }
    }

    /**
     * One listener for the three kinds: a banner has no ad to cache; an interstitial plays
     * successfully once hidden, a rewarded ad when the user is rewarded.
     */
    private static class Listener implements MaxRewardedAdListener, MaxAdViewAdListener {
        private final BiddingItem item;
        /**
         * The SDK object to cache on load and to type-test on hide; null means banner.
         */
        private final Object ad;

        Listener(BiddingItem item, Object ad) {
            this.item = item;
            this.ad = ad;
        }

        @Override
        public void onAdLoaded(MaxAd maxAd) {
            Logger.i("applovin max ad loaded: " + item.appUnit);
            // Caches the object made in loadAd, not the MaxAd passed in, because showAd needs the
            // interstitial or rewarded object to call showAd on.
            if (ad == null) {
                // configBanner sends a play success only while this status is true.
                BannerManager.setBannerStatus(item.appUnit, true);
            } else {
                setCache(item.appUnit, ad);
            }
            // Status or cache is set first, so anything the app does on load success already sees
            // it; code 1 means success.
            sendLoadResult(true, 1, "", item);
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            Logger.i("applovin max ad failed to load: " + error.getCode() + "," + error.getMessage());
            // Only banners keep a status; a failed full-screen load leaves any earlier cache entry
            // alone.
            if (ad == null) {
                BannerManager.setBannerStatus(item.appUnit, false);
            }
            sendLoadResult(false, error.getCode(), error.getMessage(), item);
        }

        @Override
        public void onAdDisplayed(MaxAd maxAd) {
            // Recorded as "shown" in the tests.
            sendDisplayEvent(item);
        }

        @Override
        public void onAdHidden(MaxAd maxAd) {
            // Rewarded ads report play success in onUserRewarded instead, and a banner's null ad
            // reports no play here.
            if (ad instanceof MaxInterstitialAd) {
                sendPlayResult(true, "", item);
            }
            // Clears the cached ad, so showing again requires a new load.
            setCache(item.appUnit, null);
            sendCloseEvent(item);
        }

        @Override
        public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
            Logger.i("applovin max ad failed to display: " + error.getMessage());
            // The cache entry is kept; a second show while the first is on screen gives "Ad is not
            // ready" in the tests.
            sendPlayResult(false, error.getMessage(), item);
        }

        @Override
        public void onUserRewarded(MaxAd maxAd, MaxReward reward) {
            // In the tests this comes before the hide, giving the shown, played, closed order.
            sendPlayResult(true, "", item);
        }

        /**
         * Clicks, expansions and collapses are not reported to the app.
         */
        @Override
        public void onAdClicked(MaxAd maxAd) {
        }

        @Override
        public void onAdExpanded(MaxAd maxAd) {
        }

        @Override
        public void onAdCollapsed(MaxAd maxAd) {
        }
    }

    @Override
    public void showAd(BiddingItem item) {
        if (item.type == PushType.Banner) {
            // Unlike AdmobController, the channel here is fixed rather than taken from item.plat.
            showBanner(item, ChannelType.applovinmax);
            return;
        }
        // Null before a load succeeds and after a hide, which ends in "cache error"; a real show's
        // outcome arrives through the Listener.
        Object ad = getCache(item.appUnit);
        if (ad instanceof MaxInterstitialAd) {
            ((MaxInterstitialAd) ad).showAd();
        } else if (ad instanceof MaxRewardedAd) {
            ((MaxRewardedAd) ad).showAd();
        } else {
            sendPlayResult(false, "cache error", item);
        }
    }

    @Override
    public boolean hasType(PushType type) {
        // All three kinds are supported; a null type throws NullPointerException.
        switch (type) {
            case AD:
            case Video:
            case Banner:
                return true;
            default:
                return false;
        }
    }
}
