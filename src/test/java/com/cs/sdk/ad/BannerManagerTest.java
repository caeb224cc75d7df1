/*
 * Checks that BannerManager shows one banner at a time across channels and that hide and resume
 * toggle the overlay.
 */
package com.cs.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerManagerTest {
    @Test
    public void anotherChannelsBannerHidesTheFirstAndTheOverlayHidesAndResumes() throws Exception {
        Events events = Events.start();
        BiddingItem facebook = Events.item("facebook", PushType.Banner, "fb_banner");
        BiddingItem admob = Events.item("admob", PushType.Banner, "am_banner");
        // Both banners load before either is shown, so each has a registered view and a true
        // status.
        FacebookController.getInstance().load(facebook);
        AdmobController.getInstance().load(admob);
        events.await("loaded fb_banner");
        events.await("loaded am_banner");

        FacebookController.getInstance().showAd(facebook);
        AdmobController.getInstance().showAd(admob);
        // Runs the view work posted to the main looper before the views are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // Showing the AdMob banner leaves the Facebook one gone rather than removed, so its view
        // is still registered.
        assertEquals(View.GONE, BannerManager.getBannerView("fb_banner").getVisibility());
        assertEquals(View.VISIBLE, BannerManager.getBannerView("am_banner").getVisibility());
        assertEquals("am_banner", BannerManager.mCurrentUnit);
        assertTrue(BannerManager.isBannerShown());

        // Hide and resume each need the looper idled before isBannerShown reflects them.
        BannerManager.hideBanner();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BannerManager.isBannerShown());
        BannerManager.ResumeBanner();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BannerManager.isBannerShown());
    }
}
