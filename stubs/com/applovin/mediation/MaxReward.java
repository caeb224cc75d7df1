// Plain stand-in for the AppLovin MAX SDK (stubs/, never packaged): only what ApplovinMAXController
// calls. No network: callbacks come on the main looper.
package com.applovin.mediation;

public interface MaxReward {
}
