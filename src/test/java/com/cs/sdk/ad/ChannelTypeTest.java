/*
 * Plain JUnit without Robolectric: checks that channel names resolve to the controller singletons
 * and which kinds Unity and Facebook accept.
 */
package com.cs.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChannelTypeTest {
    @Test
    public void namesResolveToTheirControllers() {
        // Name matching ignores case, so "AdMob" and "applovinMAX" both resolve.
        assertSame(AdmobController.getInstance(), BaseBid.getBid(ChannelType.paresType("AdMob")));
        assertSame(AdmobMediationController.getInstance(), BaseBid.getBid(ChannelType.paresType("admobmediation")));
        assertSame(ApplovinMAXController.getInstance(), BaseBid.getBid(ChannelType.paresType("applovinMAX")));
        assertSame(FacebookController.getInstance(), BaseBid.getBid(ChannelType.paresType("facebook")));
        assertSame(UnityController.getInstance(), BaseBid.getBid(ChannelType.paresType("unity")));
        // A name can parse and still have no controller, in which case getBid returns null.
        assertNull(BaseBid.getBid(ChannelType.paresType("vungle")));
    }

    @Test
    public void unknownAndNullNamesAreNull() {
        assertEquals(ChannelType.Null, ChannelType.paresType("toutiao"));
        // Unknown and null names both give ChannelType.Null instead of throwing.
        assertEquals(ChannelType.Null, ChannelType.paresType(null));
    }

    @Test
    public void unityPlaysVideoOnly() {
        assertTrue(UnityController.getInstance().hasType(PushType.Video));
        assertFalse(UnityController.getInstance().hasType(PushType.Banner));
        assertTrue(FacebookController.getInstance().hasType(PushType.Banner));
    }
}
