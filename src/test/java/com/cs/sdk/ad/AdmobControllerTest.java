/*
 * Runs AdmobController and its mediation subclass end to end under Robolectric, with Events as the
 * app's listener, and checks the order of the events they report for interstitial, rewarded,
 * double-show and banner flows.
 */
package com.cs.sdk.ad;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdmobControllerTest {
    @Test
    public void interstitialDisplaysPlaysOnDismissAndClearsTheCache() throws Exception {
        Events events = Events.start();
        BiddingItem item = Events.item("admob", PushType.AD, "am_ad");
        // loadAndShow returns the controller, so this extra show runs after the close, finds the
        // cache cleared and adds "playFail cache error".
        events.loadAndShow(item).showAd(item);
        assertEquals(asList("loaded am_ad", "shown am_ad", "played am_ad", "closed am_ad", "playFail cache error am_ad"),
                events.list);
    }

    @Test
    public void rewardedVideoPlaysWhenTheRewardIsEarned() throws Exception {
        Events events = Events.start();
        events.loadAndShow(Events.item("admob", PushType.Video, "am_video"));
        assertEquals(asList("loaded am_video", "shown am_video", "played am_video", "closed am_video"), events.list);
    }

    @Test
    public void secondShowWhileShowingIsAPlayFailureWithTheSdksMessage() throws Exception {
        Events events = Events.start();
        BiddingItem item = Events.item("admob", PushType.AD, "am_twice");
        AdmobController.getInstance().load(item);
        events.await("loaded am_twice");
        AdmobController.getInstance().showAd(item);
        // Shown twice before dismissal: the ad is still cached, so the SDK itself refuses the
        // second show and its message reaches onPlayFail.
        AdmobController.getInstance().showAd(item);
        events.await("playFail The ad has already been shown. am_twice");
    }

    @Test
    public void bannerPlaysOnceLoadedAndEmptyUnitFails() throws Exception {
        Events events = Events.start();
        BiddingItem item = Events.item("admob", PushType.Banner, "am_banner");
        AdmobController.getInstance().load(item);
        // An empty unit id fails with the SDK's code 3; the empty unit is appended after a space,
        // hence the trailing space in the awaited string.
        AdmobController.getInstance().load(Events.item("admob", PushType.Banner, ""));
        events.await("loadFail 3 No fill: empty ad unit id ");
        events.await("loaded am_banner");
        AdmobController.getInstance().showAd(item);
        // A banner plays once its load has set the status true; the manager then records admob as
        // the current banner channel.
        events.await("played am_banner");
        assertEquals(ChannelType.admob, BannerManager.mCurrentBannerChannel);
    }

    @Test
    public void mediationRunsTheSameChannelOnItsOwnController() throws Exception {
        Events events = Events.start();
        // "admobmediation" resolves to AdmobMediationController, which yields the same events as
        // plain AdMob.
        events.loadAndShow(Events.item("admobmediation", PushType.Video, "amm_video"));
        assertEquals(asList("loaded amm_video", "shown amm_video", "played amm_video", "closed amm_video"), events.list);
    }
}
