/*
 * Names the ad networks, each with a display name returned by getName.
 */
package com.cs.sdk.ad;

import java.util.Locale;

public enum ChannelType {
    Null(""),
    vungle("vungle"),
    unity("unity"),
    admob("admob"),
    facebook("facebook"),
    admobmediation("admobmediation"),
    mobvista("mobvista"),
    applovin("applovin"),
    applovinmax("applovinMAX"),
    ironsource("ironsource");
    private String _name = "";
    private ChannelType(String name) {
        _name = name;
    }
    public String getName() {
        return _name;
    }
    /**
     * Matches case-insensitively on constant names, e.g. "AdMob" gives admob; null or unknown
     * names log the exception and give Null.
     */
    public static ChannelType paresType(String _type_name) {
        if ("toutiao".equalsIgnoreCase(_type_name)) {
            _type_name = "tt";
        }
        ChannelType _type = ChannelType.Null;
        try {
            _type = ChannelType.valueOf(_type_name.toLowerCase(Locale.getDefault()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _type;
    }
}
