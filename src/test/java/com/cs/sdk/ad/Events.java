/*
 * Acts as the app in the controller tests. start gives the controllers a live Activity and makes a
 * fresh Events the global listener, and item builds a request. Each callback appends a short
 * string to list, which await polls while driving the main looper. Tests compare list against
 * expected sequences, so the string formats below are exactly what they match.
 */
package com.cs.sdk.ad;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cs.sdk.GlobalHelper;
import com.cs.sdk.inf.AdEventListener;

import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's side in the tests: hands in an Activity, and records each event the controllers send. */
class Events implements AdEventListener {
    /**
     * Copy-on-write, so callbacks on any thread can add while await reads.
     */
    final List<String> list = new CopyOnWriteArrayList<>();

    static Events start() {
        // Robolectric's setup() takes the Activity through create, start and resume, so views can
        // be attached to it.
        GlobalHelper.setmCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        Events events = new Events();
        BaseBid.setGlobalAdEventListener(events);
        return events;
    }

    static BiddingItem item(String channel, PushType type, String unit) {
        BiddingItem item = new BiddingItem();
        item.appId = "app";
        // Names resolve through ChannelType.paresType, so an unknown name gives ChannelType.Null;
        // appKey stays null and bgColor stays -1.
        item.plat = ChannelType.paresType(channel);
        item.type = type;
        item.appUnit = unit;
        return item;
    }

    /** Runs the main looper, as the app's would, until the event has come (5 s at most). */
    void await(String event) throws InterruptedException {
        // 500 rounds of idle plus a 10 ms sleep cap the wait near 5 s; the sleep gives work on
        // other threads time to post.
        for (int i = 0; i < 500 && !list.contains(event); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(list + " lacks " + event, list.contains(event));
    }

    /** Loads the item through its channel's controller, then shows it and waits for the close. */
    BaseBid loadAndShow(BiddingItem item) throws InterruptedException {
        BaseBid bid = BaseBid.getBid(item.plat);
        // getBid returns null for a channel with no controller, and that throws here.
        bid.load(item);
        await("loaded " + item.appUnit);
        bid.showAd(item);
        await("closed " + item.appUnit);
        return bid;
    }

    @Override
    public void onLoadSuccess(int code, String message, BiddingItem item) {
        list.add("loaded " + item.appUnit);
    }

    @Override
    public void onLoadFail(int code, String message, BiddingItem item) {
        // Load failures keep both code and message; play failures below keep only the message.
        list.add("loadFail " + code + " " + message + " " + item.appUnit);
    }

    @Override
    public void onStartShow(BiddingItem item) {
        list.add("shown " + item.appUnit);
    }

    @Override
    public void onClose(BiddingItem item) {
        list.add("closed " + item.appUnit);
    }

    @Override
    public void onPlaySuccess(int code, String message, BiddingItem item) {
        list.add("played " + item.appUnit);
    }

    @Override
    public void onPlayFail(int code, String message, BiddingItem item) {
        list.add("playFail " + message + " " + item.appUnit);
    }
}
