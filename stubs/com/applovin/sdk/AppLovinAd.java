// Stand-in for an AppLovin ad: no ad service is here (see AppLovinSdk).
package com.applovin.sdk;

public interface AppLovinAd {
}
