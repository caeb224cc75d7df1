/*
 * Drives the Google Mobile Ads SDK behind the BaseBid contract. Init reports success once
 * MobileAds finishes. loadAd dispatches on the item's type: a loaded interstitial or rewarded ad
 * goes into the cache under its unit id, while a banner's AdView goes to BannerManager along with
 * a load status. showAd takes the cached ad and shows it on the current Activity. The full-screen
 * callback then reports display, play and close and empties the cache entry, so a show must follow
 * a successful load or it fails with "cache error".
 */
package com.cs.sdk.ad;

import com.cs.sdk.Logger;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Singleton on the Google Mobile Ads SDK. A loaded interstitial or rewarded ad is cached under its
 * unit id until it is dismissed.
 */
public class AdmobController extends BaseBid {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static AdmobController _instance = new AdmobController();

    public static AdmobController getInstance() {
        return _instance;
    }

    /**
     * Ignores appId, appKey and ext: the SDK initialises against the current Activity, and success
     * is reported without reading the per-adapter status.
     */
    @Override
    public void doInitSDK(String appId, String appKey, String ext) {
        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                sendInitResult(true);
            }
        });
    }

    @Override
    public void loadAd(final BiddingItem item) {
        // Switching on a null type throws NullPointerException; each of the three kinds goes to
        // its own loader, matching hasType.
        switch (item.type) {
            case AD:
                createAd(item);
                break;
            case Video:
                createVideo(item);
                break;
            case Banner:
                createBanner(item);
                break;
            default:
                break;
        }
    }

    private void createAd(final BiddingItem item) {
        // Loading is asynchronous, so one of the two callbacks below runs later; a second load of
        // the same unit overwrites the cached ad when it arrives.
        InterstitialAd.load(getActivity(), item.appUnit, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Logger.i("admob interstitial loaded: " + item.appUnit);
                // Cached before the load result goes out, so a show started from onLoadSuccess
                // already finds the ad.
                setCache(item.appUnit, ad);
                // Success is reported with code 1 and an empty message.
                sendLoadResult(true, 1, "", item);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Logger.i("admob interstitial failed to load: " + error.getCode() + "," + error.getMessage());
                // The SDK's own code and message are passed on; with an empty unit id the tests
                // see code 3, "No fill: empty ad unit id".
                sendLoadResult(false, error.getCode(), error.getMessage(), item);
            }
        });
    }

    private void createVideo(final BiddingItem item) {
        // Same flow as createAd but with RewardedAd; the cache is keyed by unit id only, so one
        // unit id holds one ad of either kind.
        RewardedAd.load(getActivity(), item.appUnit, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                Logger.i("admob rewarded ad loaded: " + item.appUnit);
                setCache(item.appUnit, ad);
                sendLoadResult(true, 1, "", item);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Logger.i("admob rewarded ad failed to load: " + error.getCode() + "," + error.getMessage());
                sendLoadResult(false, error.getCode(), error.getMessage(), item);
            }
        });
    }

    private void createBanner(final BiddingItem item) {
        // A fresh AdView of the standard banner size is built on each load.
        AdView adView = new AdView(getActivity());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(item.appUnit);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                sendLoadResult(true, 1, "", item);
                // configBanner sends a play success only while this status is true.
                BannerManager.setBannerStatus(item.appUnit, true);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Logger.i("admob banner load failed error code is " + error.getCode() + "," + error.getMessage());
                sendLoadResult(false, error.getCode(), error.getMessage(), item);
                // Setting false after a failure replaces any true left by an earlier load of this
                // unit.
                BannerManager.setBannerStatus(item.appUnit, false);
            }
        });
        // The request starts here, and the view is registered below at once, before either
        // listener method has run and whatever the outcome.
        adView.loadAd(new AdRequest.Builder().build());
        // Keep the ad view so it can be attached when the banner is shown
        BannerManager.setBannerView(item.appUnit, adView);
    }

    @Override
    public void showAd(final BiddingItem item) {
        if (item.type == PushType.Banner) {
            // By the item's channel: AdmobMediationController shows its banners here too.
            showBanner(item, item.plat);
            return;
        }
        // Null before a successful load and after a dismissal; null passes neither instanceof
        // check, so it ends in "cache error".
        Object ad = getCache(item.appUnit);
        if (ad instanceof InterstitialAd) {
            ((InterstitialAd) ad).setFullScreenContentCallback(showCallback(item, false));
            ((InterstitialAd) ad).show(getActivity());
        } else if (ad instanceof RewardedAd) {
            ((RewardedAd) ad).setFullScreenContentCallback(showCallback(item, true));
            ((RewardedAd) ad).show(getActivity(), new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    // A rewarded ad reports play success at the reward, which the tests see
                    // between "shown" and "closed"; a rewarded ad dismissed without a reward gets
                    // only the close.
                    sendPlayResult(true, "", item);
                }
            });
        } else {
            // Reached for a null entry or for any other object stored under this unit id.
            sendPlayResult(false, "cache error", item);
        }
    }

    /**
     * An interstitial plays successfully once dismissed; a rewarded ad when the reward is earned.
     */
    private FullScreenContentCallback showCallback(final BiddingItem item, final boolean rewarded) {
        return new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Leads to the app's onStartShow, recorded as "shown" in the tests.
                sendDisplayEvent(item);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Interstitials count as played only on dismissal, because rewarded ones were
                // already reported at the reward.
                if (!rewarded) {
                    sendPlayResult(true, "", item);
                }
                // Clears the cached ad, so showing again requires a new load.
                setCache(item.appUnit, null);
                // The close goes out after the entry is cleared, so a show started from onClose
                // fails with "cache error" until the unit is loaded again.
                sendCloseEvent(item);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                Logger.i("admob ad failed to show: " + error.getMessage());
                // The cache entry is kept; showing twice in a row gives the SDK's "The ad has
                // already been shown." here.
                sendPlayResult(false, error.getMessage(), item);
            }
        };
    }

    @Override
    public boolean hasType(PushType type) {
        // Every kind is supported; a null type throws NullPointerException in the switch.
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
