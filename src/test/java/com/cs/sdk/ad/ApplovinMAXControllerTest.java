/*
 * Checks the order of ApplovinMAXController's events under Robolectric, with Events as the app's
 * listener, for the full-screen kinds, a double show and banners.
 */
package com.cs.sdk.ad;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplovinMAXControllerTest {
    @Test
    public void interstitialDisplaysPlaysWhenHiddenAndClearsTheCache() throws Exception {
        Events events = Events.start();
        BiddingItem item = Events.item("applovinMAX", PushType.AD, "max_ad");
        // The extra show after the close finds the cache cleared by onAdHidden and fails with
        // "cache error".
        events.loadAndShow(item).showAd(item);
        assertEquals(asList("loaded max_ad", "shown max_ad", "played max_ad", "closed max_ad", "playFail cache error max_ad"),
                events.list);
    }

    @Test
    public void rewardedVideoPlaysWhenTheUserIsRewarded() throws Exception {
        Events events = Events.start();
        events.loadAndShow(Events.item("applovinMAX", PushType.Video, "max_video"));
        assertEquals(asList("loaded max_video", "shown max_video", "played max_video", "closed max_video"), events.list);
    }

    @Test
    public void secondShowWhileShowingIsADisplayFailure() throws Exception {
        Events events = Events.start();
        BiddingItem item = Events.item("applovinMAX", PushType.AD, "max_twice");
        ApplovinMAXController.getInstance().load(item);
        events.await("loaded max_twice");
        ApplovinMAXController.getInstance().showAd(item);
        // The second show reaches the still-cached interstitial, and the display failure carries
        // "Ad is not ready".
        ApplovinMAXController.getInstance().showAd(item);
        events.await("playFail Ad is not ready max_twice");
    }

    @Test
    public void bannerPlaysOnceLoadedAndEmptyUnitFails() throws Exception {
        Events events = Events.start();
        BiddingItem item = Events.item("applovinMAX", PushType.Banner, "max_banner");
        ApplovinMAXController.getInstance().load(item);
        ApplovinMAXController.getInstance().load(Events.item("applovinMAX", PushType.Banner, ""));
        // An empty unit fails with code 204 and the SDK's message, followed by a space and the
        // empty unit.
        events.await("loadFail 204 No fill: empty ad unit id ");
        events.await("loaded max_banner");
        ApplovinMAXController.getInstance().showAd(item);
        events.await("played max_banner");
        // showBanner is passed applovinmax explicitly, and that is what the manager records.
        assertEquals(ChannelType.applovinmax, BannerManager.mCurrentBannerChannel);
    }
}
