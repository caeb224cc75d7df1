/*
 * Ad kinds a request can ask for; controllers load AD as an interstitial and Video as rewarded.
 */
package com.cs.sdk.ad;

public enum PushType {
    AD,
    Video,
    Banner
}
