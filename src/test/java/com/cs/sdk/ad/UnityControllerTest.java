/*
 * Runs one Unity rewarded video through load, show and close, then shows it again.
 */
package com.cs.sdk.ad;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityControllerTest {
    @Test
    public void videoStartsCompletesAndClosesOncePerLoad() throws Exception {
        Events events = Events.start();
        BiddingItem item = Events.item("unity", PushType.Video, "unity_video");
        events.loadAndShow(item).showAd(item);
        // The load was used up by the first show, so the second show fails with NOT_READY.
        events.await("playFail NOT_READY unity_video");
        assertEquals(asList("loaded unity_video", "shown unity_video", "played unity_video", "closed unity_video",
                "playFail NOT_READY unity_video"), events.list);
    }
}
