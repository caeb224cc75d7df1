package com.cs.sdk.ad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Its own class, so its own JVM: a failed init stays failed for the process. */
@RunWith(RobolectricTestRunner.class)
public class UnityInitFailTest {
    @Test
    public void emptyGameIdFailsTheLoadWithMinusOne() throws Exception {
        Events events = Events.start();
        BiddingItem item = Events.item("unity", PushType.Video, "unity_video");
        item.appId = "";
        UnityController.getInstance().load(item);
        events.await("loadFail -1 init fail unity_video");
    }
}
