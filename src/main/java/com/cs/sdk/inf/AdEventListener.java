package com.cs.sdk.inf;

import com.cs.sdk.ad.BiddingItem;

/**
 * Implemented by the app and handed to BaseBid.setGlobalAdEventListener: every channel reports here.
 */
public interface AdEventListener {
    void onLoadSuccess(int code, String message, BiddingItem item);

    void onLoadFail(int code, String message, BiddingItem item);

    void onStartShow(BiddingItem item);

    void onClose(BiddingItem item);

    void onPlaySuccess(int code, String message, BiddingItem item);

    void onPlayFail(int code, String message, BiddingItem item);
}
