/*
 * Keeps one banner overlay per activity session: a full-screen RelativeLayout added over the
 * current activity's content, holding a full-width, wrap-height container into which ad views are
 * placed. Both layouts, every per-unit banner view and every ready flag live in the one static
 * store map, so the controllers share them by ad unit key. Visibility changes are posted to a
 * lazily built main-looper Handler, while the isBannerShown flag is set at once on the calling
 * thread.
 */
package com.cs.sdk.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.cs.sdk.GlobalHelper;
import com.cs.sdk.Logger;
import com.cs.sdk.Utils;

import java.util.HashMap;

public class BannerManager {
    /**
     * Holds mixed values under string keys: the two layouts under the constants below, and
     * per-unit views and Boolean flags under keys from getBannerViewKey.
     */
    private static HashMap<String, Object> store = new HashMap<String, Object>();

    private static final String BANNER_CONTAINER_LARGE = "banner_container_large";
    private static final String CUSTOM_VIEW_CONTAINER = "custom_view_container";
    public static ChannelType mCurrentBannerChannel;//当前play成功渠道
    public static String mCurrentUnit;//当前Banner单元
    /**
     * Set true by addBannerView and ResumeBanner and false by hideBanner, so it tracks requests,
     * not what is on screen; isBannerShown() reads the real view state instead.
     */
    public static boolean isBannerShown = false;
    /**
     * Pixel height of the banner, taken on the first pre-draw of an added view and again on each
     * resume; it stays 0 until then.
     */
    public static int bannerHeight = 0;

    public static ViewGroup getBannerContainer() {
        // Built on the first call, which also builds the root overlay, so a current activity must
        // exist then; later calls return the same container even if the activity has changed.
        ViewGroup view =
                (ViewGroup) store.get(BANNER_CONTAINER_LARGE);
        if (view == null) {
            view = createView();
            view.setBackgroundColor(Color.TRANSPARENT);
            store.put(BANNER_CONTAINER_LARGE, view);
        }
        return view;
    }

    public static void addBannerView(final View view, BiddingItem pushItem) {
        //默认50dp
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, Utils.dip2px(view.getContext(), 50.0F));
        // Width wraps the ad and height is fixed at 50dp, centred; configBanner later adds the top
        // or bottom rule to these same params.
        param.addRule(RelativeLayout.CENTER_HORIZONTAL);
        isBannerShown = true;
        // Returning false skips drawing that one frame, and by then getHeight() reflects the
        // measured layout.
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing pre-draw listener to avoid multiple calls
                view.getViewTreeObserver()
                        .removeOnPreDrawListener(this);
                bannerHeight = view.getHeight();
                Log.i("Unity", "addBannerView view.getHeight(): " + view.getHeight());
                Log.i("Unity", "addBannerView view.getMeasuredHeight(): " + view.getMeasuredHeight());
                return false;
            }
        });
        getBannerContainer().addView(view, param);
    }


    private final static int MSG_HIDE_BANNER = 1;
    private final static int MSG_RESUME_BANNER = 2;
    private static Handler mHandler = null;

    private static void doReplaceBanner() {

    }

    /**
     * Prefixes keep view and status entries apart from the layout keys; e.g. adId u1 gives
     * _banner_view_u1 and _banner_status_u1.
     */
    private static String getBannerViewKey(String tag) {
        return "_banner_" + tag;
    }

    public static View getBannerView(String adId) {
        String key = getBannerViewKey("view_" + adId);
        return (View) store.get(key);
    }

    public static void setBannerView(String adId, View view) {
        String key = getBannerViewKey("view_" + adId);
        store.put(key, view);
    }

    public static void setBannerStatus(String adId, boolean value) {
        String key = getBannerViewKey("status_" + adId);
        store.put(key, value);
    }

    public static boolean getBannerStatus(String adId) {
        String key = getBannerViewKey("status_" + adId);
        Object o = store.get(key);
        // A unit never loaded, or whose flag was never set, counts as not ready.
        if (o == null) {
            return false;
        }
        return (Boolean) o;
    }

    /**
     * True only if the container exists, is VISIBLE and has at least one VISIBLE child; unlike
     * getBannerContainer it never creates the container.
     */
    public static boolean isBannerShown() {
        ViewGroup container = (ViewGroup) store.get(BANNER_CONTAINER_LARGE);
        if (container == null) {
            return false;
        }
        if (container.getVisibility() != View.VISIBLE) {
            return false;
        }
        for (int i = 0; i < container.getChildCount(); i++) {
            View v = container.getChildAt(i);
            if (v != null && v.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    private static ViewGroup createView() {
        Activity act = GlobalHelper.getmCurrentActivity();
        // The root overlay is created first, since the container is added to it.
        ViewGroup root = getRootView();
        RelativeLayout layout = new RelativeLayout(act);
        ViewGroup.LayoutParams containerParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layout.setLayoutParams(containerParam);
        root.addView(layout);

        return layout;
    }

    private static ViewGroup getRootView() {
        ViewGroup view = (ViewGroup) store.get(CUSTOM_VIEW_CONTAINER);
        if (view == null) {
            view = createRootView();
            store.put(CUSTOM_VIEW_CONTAINER, view);
        }
        return view;
    }

    private static ViewGroup createRootView() {
        Activity act = GlobalHelper.getmCurrentActivity();
        RelativeLayout root = new RelativeLayout(act);
        ViewGroup.LayoutParams rootParam = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // addContentView places the overlay above the activity's existing content without
        // replacing it.
        act.addContentView(root, rootParam);
        return root;
    }

    public static void hideBanner() {
        Logger.e("HideBanner>>>>>");
        getHandler().sendEmptyMessage(MSG_HIDE_BANNER);
        // The flag changes now, but the view is hidden only when the posted message runs on the
        // main thread.
        isBannerShown = false;
    }

    public static void ResumeBanner() {
        Logger.e("ResumeBanner: " + bannerHeight);
        getHandler().sendEmptyMessage(MSG_RESUME_BANNER);
        isBannerShown = true;
    }

    private static Handler getHandler() {
        if (mHandler != null) {
            return mHandler;
        }
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void dispatchMessage(Message msg) {
                ViewGroup container;
                switch (msg.what) {
                    case MSG_HIDE_BANNER:
                        container = getBannerContainer();
                        if (container == null) {
                            return;
                        }

                        // With no children there is nothing to hide, so the container's visibility
                        // is left as it is.
                        boolean empty = container.getChildCount() == 0;
                        if (empty) {
                            return;
                        }
                        container.setVisibility(View.GONE);
                        break;
                    case MSG_RESUME_BANNER:
                        container = getBannerContainer();
                        if (container == null) {
                            return;
                        }
                        container.setVisibility(View.VISIBLE);
                        try {
                            // Each VISIBLE child overwrites bannerHeight, so the last one wins;
                            // e.g. a hidden 50px child followed by a visible 150px child gives
                            // 150.
                            for (int i = 0; i < container.getChildCount(); i++) {
                                View v = container.getChildAt(i);
                                if (v != null && v.getVisibility() == View.VISIBLE) {
                                    bannerHeight = v.getHeight();
                                    Logger.e("currentBannerHeight:" + bannerHeight);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
                // The default dispatch still runs afterwards, so handleMessage and message
                // callbacks behave as usual.
                super.dispatchMessage(msg);
            }
        };
        return mHandler;
    }
}
