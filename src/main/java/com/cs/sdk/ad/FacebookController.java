/*
 * Drives Audience Network for interstitials, rewarded videos and 50dp banners. Interstitial and
 * video loads store the loaded Ad in the shared cache under the unit id, and show checks that
 * entry and the current instance before calling show; dismissal or close clears the entry and
 * sends the close event. Banner loads instead create an AdView handed to BannerManager at once,
 * with a ready flag set by the listener, and are shown through BaseBid's banner path under the
 * facebook channel.
 */
package com.cs.sdk.ad;

import com.cs.sdk.Logger;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

/**
 * Singleton. Each ad kind keeps only the most recent instance, so a new load of that kind destroys
 * and replaces the earlier one.
 */
public class FacebookController extends BaseBid {

    /**
     * Eager singleton, returned by getBid for the facebook channel.
     */
    private static FacebookController _instance = new FacebookController();

    public static FacebookController getInstance() {
        return _instance;
    }

    /**
     * 获取token
     */
    private String facebookBidToken = null;

    /**
     * Only the latest interstitial is kept; createAd destroys the previous one before replacing
     * it.
     */
    private InterstitialAd interstitialAd;
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Latest banner view, the same object that is stored in BannerManager under its unit.
     */
    private AdView adView;

    @Override
    public void doInitSDK(String appId, String appKey, String ext) {
        // Success is reported right after the initialize call, without waiting for a completion
        // callback, so the latch is released at once.
        AudienceNetworkAds.initialize(getActivity());
        Logger.i("facebookad init");
        sendInitResult(true);
    }

    @Override
    public void loadAd(final BiddingItem item) {
        // Other push types are ignored and no load result is sent.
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

    private void createAd(BiddingItem item) {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(getActivity(), item.appUnit);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Logger.i("Interstitial ad displayed.");
                sendDisplayEvent(item);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Logger.i("Interstitial ad dismissed.");
                // Dismissal counts as a completed play; clearing the cache entry makes showScreen
                // report cache error until the next load succeeds.
                sendPlayResult(true, "", item);
                setCache(item.appUnit, null);
                sendCloseEvent(item);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Logger.i("Interstitial ad failed to load: " + adError.getErrorCode() + "," + adError.getErrorMessage());
                sendLoadResult(false, adError.getErrorCode(), adError.getErrorMessage(), item);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Logger.i("Interstitial ad is loaded and ready to be displayed!");
                // The cached Ad is what showScreen checks first.
                setCache(item.appUnit, ad);
                sendLoadResult(true, 1, "", item);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Logger.i("Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Logger.i("Interstitial ad impression logged!");
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    private void createBanner(BiddingItem item) {
        // A fresh AdView per load, 50dp high to match the slot height set in addBannerView.
        adView = new AdView(getActivity(), item.appUnit, AdSize.BANNER_HEIGHT_50);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                Logger.i("admob banner load failed error code is " + error.getErrorCode() + "," + error.getErrorMessage());
                // Only the error code is passed on; the message is left empty.
                sendLoadResult(false, error.getErrorCode(), "", item);
                BannerManager.setBannerStatus(item.appUnit, false);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                sendLoadResult(true, 1, "", item);
                // This flag lets configBanner send play success when the banner is shown.
                BannerManager.setBannerStatus(item.appUnit, true);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        adView.loadAd(adView.buildLoadAdConfig()
                .withAdListener(adListener)
                .build());

        // Keep the ad view so it can be attached when the banner is shown
        BannerManager.setBannerView(item.appUnit, adView);
    }

    private void createVideo(BiddingItem item) {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
        }
        rewardedVideoAd = new RewardedVideoAd(getActivity(), item.appUnit);
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                Logger.i("Rewarded video ad failed to load: " + error.getErrorCode() + "," + error.getErrorMessage());
                sendLoadResult(false, error.getErrorCode(), error.getErrorMessage(), item);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Logger.i("Rewarded video ad is loaded and ready to be displayed!");
                setCache(item.appUnit, ad);
                sendLoadResult(true, 1, "", item);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Logger.i("Rewarded video ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Logger.i("Rewarded video ad impression logged!");
            }

            @Override
            public void onRewardedVideoCompleted() {
                Logger.i("Rewarded video completed!");
                // Play success is sent on completion; a video closed early sends only the close
                // event.
                sendPlayResult(true, "", item);
            }

            @Override
            public void onRewardedVideoClosed() {
                Logger.i("Rewarded video ad closed!");
                setCache(item.appUnit, null);
                sendCloseEvent(item);
            }
        };
        rewardedVideoAd.loadAd(
                rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(rewardedVideoAdListener)
                        .build());
    }

    @Override
    public void showAd(BiddingItem item) {
        switch (item.type) {
            case AD:
                showScreen(item);
                break;
            case Video:
                showVideo(item);
                break;
            case Banner:
                showBanner(item);
                break;
            default:
                break;
        }
    }

    private void showBanner(BiddingItem item) {
        //重置原来状态
        Logger.i(" 广告请求播放facebook Banner[" + item.appUnit + "] " + item.bottom);
        // Goes to BaseBid.showBanner, which hides another channel's banner, attaches this view if
        // needed and positions it.
        showBanner(item, ChannelType.facebook);
    }

    private void showScreen(BiddingItem item) {
        // The r_ entry for the unit is set to false in the shared cache before any check.
        setCache("r_" + item.appUnit, false);
        Ad ad = (Ad) getCache(item.appUnit);
        if (ad == null) {
            sendPlayResult(false, "cache error", item);
            return;
        }
        // Only a missing cache entry reports cache error; an unloaded or invalidated instance
        // skips show and sends no play result.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }
        interstitialAd.show();
    }

    private void showVideo(BiddingItem item) {
        setCache("r_" + item.appUnit, false);
        Ad ad = (Ad) getCache(item.appUnit);
        if (ad == null) {
            sendPlayResult(false, "cache error", item);
            return;
        }
        // Same checks and silent returns as showScreen.
        if (rewardedVideoAd == null || !rewardedVideoAd.isAdLoaded()) {
            return;
        }
        if (rewardedVideoAd.isAdInvalidated()) {
            return;
        }
        rewardedVideoAd.show();
    }

    @Override
    public boolean hasType(PushType type) {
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
