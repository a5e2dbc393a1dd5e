// Stand-in for the AppLovin SDK's listener interface: no ad service is here (see AppLovinSdk).
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {

    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
