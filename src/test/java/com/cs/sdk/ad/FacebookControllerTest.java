/*
 * Covers FacebookController through Events under Robolectric: a show before any load, an empty
 * placement, reloading and replaying a rewarded video, and a banner's position and background.
 */
package com.cs.sdk.ad;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.RelativeLayout;

import com.facebook.ads.RewardedVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookControllerTest {
    @Test
    public void interstitialIsACacheErrorBeforeLoadThenDisplaysAndIsDismissed() throws Exception {
        Events events = Events.start();
        BiddingItem item = Events.item("facebook", PushType.AD, "fb_ad");
        // Nothing is cached yet, so the first event is a cache error, before any load.
        FacebookController.getInstance().showAd(item);
        events.loadAndShow(item);
        assertEquals(asList("playFail cache error fb_ad", "loaded fb_ad", "shown fb_ad", "played fb_ad", "closed fb_ad"),
                events.list);
    }

    @Test
    public void emptyUnitFailsToLoadWithTheNetworksError() throws Exception {
        Events events = Events.start();
        FacebookController.getInstance().load(Events.item("facebook", PushType.Video, ""));
        // An empty placement fails with code 1001 and the network's message, followed by a space
        // and the empty unit.
        events.await("loadFail 1001 No fill: empty placement id ");
    }

    @Test
    public void rewardedVideoCompletesThenClosesAndNeedsANewLoad() throws Exception {
        Events events = Events.start();
        BiddingItem item = Events.item("facebook", PushType.Video, "fb_video");
        FacebookController.getInstance().load(item);
        events.await("loaded fb_video");
        // Takes the first loaded ad straight from the cache so it can be checked after the reload.
        RewardedVideoAd first = (RewardedVideoAd) BaseBid.getCache("fb_video");
        events.list.clear();
        // loadAndShow loads again; for this kind the recorded sequence has no "shown", only played
        // then closed.
        events.loadAndShow(item);
        assertFalse("a reload destroys the earlier ad", first.isAdLoaded());
        assertEquals(asList("loaded fb_video", "played fb_video", "closed fb_video"), events.list);

        FacebookController.getInstance().showAd(item);
        // After the close, the unit needs a new load before it can play.
        events.await("playFail cache error fb_video");
    }

    @Test
    public void bannerPlaysOnceLoadedAtTheBottomOrTop() throws Exception {
        Events events = Events.start();
        BiddingItem item = Events.item("facebook", PushType.Banner, "fb_banner");
        item.bottom = true;
        item.bgColor = Color.BLUE;
        // Showing a banner that is not loaded yet starts a load and reports only the load, with no
        // play.
        FacebookController.getInstance().showAd(item);
        events.await("loaded fb_banner");
        assertEquals(asList("loaded fb_banner"), events.list);

        FacebookController.getInstance().showAd(item);
        // Checked without await: once the banner is loaded, the second show reports play
        // synchronously.
        assertEquals(asList("loaded fb_banner", "played fb_banner"), events.list);
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) BannerManager.getBannerView("fb_banner").getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        // bgColor is applied to the container, and bottom aligns the view to the parent's bottom.
        assertEquals(Color.BLUE, ((ColorDrawable) BannerManager.getBannerContainer().getBackground()).getColor());

        item.bottom = false;
        FacebookController.getInstance().showAd(item);
        // The same LayoutParams object is updated in place: showing with bottom false clears the
        // bottom rule and sets the top one.
        assertEquals(0, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));
    }
}
