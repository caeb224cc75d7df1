package com.cs.sdk.ad;

/**
 * AdMob mediation: the same SDK calls as AdmobController, as mediation is set up on the network's
 * side, with a singleton and init latch of its own.
 */
public class AdmobMediationController extends AdmobController {

    private static AdmobMediationController _instance = new AdmobMediationController();

    public static AdmobMediationController getInstance() {
        return _instance;
    }
}
