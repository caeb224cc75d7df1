/*
 * Shared base for the ad network controllers: each subclass is a singleton that initialises its
 * network once, loads and shows ads, and reports every outcome through one static AdEventListener.
 * A load first waits on a one-shot latch that sendInitResult releases; only then is loadAd posted
 * to the UI thread, or a failure reported if initialisation failed. Banners go through showBanner
 * and configBanner, which keep BannerManager's current channel and unit in step so showing one
 * channel's banner hides another's. A static cache shared by all controllers holds loaded ads and
 * flags by string key.
 */
package com.cs.sdk.ad;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.cs.sdk.AdAPI;
import com.cs.sdk.GlobalHelper;
import com.cs.sdk.Logger;
import com.cs.sdk.ThreadPool;
import com.cs.sdk.inf.AdEventListener;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public abstract class BaseBid {
    /**
     * Static, so every controller reads and writes the same map; keys are ad unit ids or tags
     * derived from them.
     */
    private static HashMap<String, Object> cache = new HashMap<>();
    /**
     * One per controller instance: count 1 means initialisation has not reported yet, 0 that it
     * has, and it stays 0 from then on.
     */
    private CountDownLatch mInitLatch = new CountDownLatch(1);
    private boolean mInitializeResult = false;
    private static AdEventListener mGlobalEvents;
    public static void setGlobalAdEventListener(AdEventListener l) {
        Logger.i("BaseBid setGlobalAdEventListener>> " + l);
        mGlobalEvents = l;
    }

    /**
     * A key stored with null and an absent key both give null.
     */
    static Object getCache(String key) {
        if (!cache.containsKey(key)) {
            return null;
        }
        return cache.get(key);
    }

    /**
     * Returns def also when the stored value is null, not only when the key is missing.
     */
    static Object getCache(String key, Object def) {
        Object o = getCache(key);
        if (o == null) {
            return def;
        }
        return o;
    }

    static void setCache(String key, Object o) {
        cache.put(key, o);
    }

    /**
     * The result is stored before counting down, so a thread woken by the latch sees it; a later
     * call leaves the latch at 0 and only replaces the result.
     */
    void sendInitResult(boolean result) {
        Logger.e("[" + getClass().getSimpleName() + "] Initialized:" + result);
        mInitializeResult = result;
        try {
            mInitLatch.countDown();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    protected static Activity getActivity() {
        return AdAPI.getActivity();
    }

    /**
     * 加载﹑获取广告信息
     *
     * @param item
     */
    public void load(final BiddingItem item) {
        // Once the latch is down this runs on the caller's thread, otherwise on a pool thread
        // after the wait.
        waitForInitialize(item.appId, item.appKey, new Runnable() {
            @Override
            public void run() {
                // Failure is reported with code -1 and loadAd is never called.
                if (!mInitializeResult) {
                    sendLoadResult(false, -1, "init fail", item);
                    return;
                }
                // Network loads start on the UI thread, whichever thread released the latch.
                GlobalHelper.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        loadAd(item);
                    }
                });
            }
        });
    }

    /**
     * 初始化SDK
     *
     * @param appId
     * @param appKey
     * @param ext
     */
    public abstract void doInitSDK(String appId, String appKey, String ext);

    /**
     * 广告﹑视频加载｜获取广告信息
     *
     * @param item
     */

    public abstract void loadAd(final BiddingItem item);

    /**
     * 广告﹑视频播放
     *
     * @param item
     */
    public abstract void showAd(BiddingItem item);

    public abstract boolean hasType(PushType type);

    private void waitForInitialize(final String appId, final String appKey, final Runnable runnable) {
        // Already initialised, so the runnable runs at once and no new init starts.
        if (mInitLatch.getCount() == 0) {
            runnable.run();
        } else {
            // Each load arriving while the count is still 1 queues its own waiter and calls
            // doInitSDK again.
            ThreadPool.getThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        mInitLatch.await();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    runnable.run();
                }
            });
            doInitSDK(appId, appKey, "");
        }
    }

    static void sendLoadResult(boolean result, int code, String message, BiddingItem item) {
        Logger.i("sendLoadResult: " + result + ", " + code + ", " + message + ", " + item.appUnit);
        // Read once into a local so a concurrent setGlobalAdEventListener cannot change it between
        // the null check and the call.
        AdEventListener mGlobalEvents = BaseBid.mGlobalEvents;
        if (mGlobalEvents == null) {
            Logger.i("mGlobalEvents null");
            return;
        }
        // Listener exceptions are caught only here; the display, close and play senders let them
        // reach the network callback.
        try {
            if (result) {
                mGlobalEvents.onLoadSuccess(code, message, item);
            } else {
                mGlobalEvents.onLoadFail(code, message, item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void sendDisplayEvent(BiddingItem item) {
        AdEventListener mGlobalEvents = BaseBid.mGlobalEvents;
        if (mGlobalEvents == null) return;
        mGlobalEvents.onStartShow(item);
    }

    static void sendCloseEvent(BiddingItem item) {
        AdEventListener mGlobalEvents = BaseBid.mGlobalEvents;
        if (mGlobalEvents == null) return;
        mGlobalEvents.onClose(item);
    }

    static void sendPlayResult(boolean result, String errorMsg, BiddingItem item) {
        AdEventListener mGlobalEvents = BaseBid.mGlobalEvents;
        if (mGlobalEvents == null) return;
        if (result) {
            // The code is fixed at 1 for both outcomes; errorMsg carries the reason.
            mGlobalEvents.onPlaySuccess(1, errorMsg, item);
        } else {
            mGlobalEvents.onPlayFail(1, errorMsg, item);
        }
    }

    public static BaseBid getBid(ChannelType type) {
        BaseBid bid = null;
        // Channels without a case here (Null, vungle, mobvista, applovin, ironsource) give null.
        switch (type) {
            case admob:
                bid = AdmobController.getInstance();
                break;
            case admobmediation:
                bid = AdmobMediationController.getInstance();
                break;
            case unity:
                bid = UnityController.getInstance();
                break;
            case facebook:
                bid = FacebookController.getInstance();
                break;
            case applovinmax:
                bid = ApplovinMAXController.getInstance();
                break;
        }
        return bid;
    }

    static void resetBanner(ChannelType type) {
        Logger.i("resetBanner: " + BannerManager.mCurrentUnit);
        // Nothing to hide when no banner is current or it belongs to the channel being shown; e.g.
        // current facebook while showing admob hides the facebook unit's view and clears both
        // fields.
        if (BannerManager.mCurrentBannerChannel == type || BannerManager.mCurrentBannerChannel == null) {
            return;
        }
        String mCurrentUnit = BannerManager.mCurrentUnit;
        if (TextUtils.isEmpty(mCurrentUnit)) {
            return;
        }
        View view = BannerManager.getBannerView(mCurrentUnit);
        if (view != null) {
            view.setVisibility(View.GONE);
            Logger.i("隐藏Banner： " + mCurrentUnit + ", " + view);
        }
        BannerManager.mCurrentUnit = "";
        BannerManager.mCurrentBannerChannel = null;
    }

    /**
     * Shows the unit's banner in the overlay, loading it first if it never was. A banner of
     * another channel is hidden first.
     */
    void showBanner(BiddingItem item, ChannelType channel) {
        resetBanner(channel);
        // loadAd is called directly here, not through load, so it must store the view in
        // BannerManager before returning for the next lookup to find it.
        if (BannerManager.getBannerView(item.appUnit) == null) {
            loadAd(item);
        }
        View adView = BannerManager.getBannerView(item.appUnit);
        // A view that already has a parent is not added again, since addView rejects such a child.
        if (adView.getParent() == null) {
            BannerManager.addBannerView(adView, item);
            adView.requestFocus();
        }
        configBanner(item);
    }

    /**
     * Shows the stored view for item.appUnit at the top or bottom, makes the container visible,
     * records the current channel and unit for resetBanner, and reports play success only if the
     * unit's ready flag is set.
     */
    static void configBanner(BiddingItem item) {
        View layout = BannerManager.getBannerView(item.appUnit);
        layout.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) layout.getLayoutParams();

        if (item.bottom) {
            // removeRule exists only from API 17, so the opposite rule is dropped only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                param.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            }
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                param.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
            param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
        layout.setLayoutParams(param);
        layout.forceLayout();
        BannerManager.ResumeBanner();
        BannerManager.mCurrentBannerChannel = item.plat;
        BannerManager.mCurrentUnit = item.appUnit;
        // -1 keeps the container's existing background, which is transparent when first created.
        if (item.bgColor != -1) {
            View view = BannerManager.getBannerContainer();
            Logger.e("setBackgroundColor:" + view + " ==> " + item.bgColor);
            if (view != null) {
                view.setBackgroundColor(item.bgColor);
            }
        }

        View bannerView = BannerManager.getBannerView(item.appUnit);
        boolean isBannerReady = BannerManager.getBannerStatus(item.appUnit);
        // A banner still loading reports nothing here; its load listener only sets the status.
        if (bannerView != null && isBannerReady) {
            sendPlayResult(true, "", item);
        }
    }
}
