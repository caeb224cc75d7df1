package com.cs.sdk.ad;

/**
 * One ad request: the channel's app id and key, the unit id, the ad type, and for banners where
 * the banner goes and the container's background colour (-1 keeps the current one).
 */
public class BiddingItem {
    public String appId;
    public String appKey;
    public String appUnit;
    public PushType type;
    public ChannelType plat;
    public boolean bottom;
    public int bgColor = -1;
}
