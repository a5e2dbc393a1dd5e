// Stand-in for the AppLovin SDK's listener interface: no ad service is here (see AppLovinSdk).
package com.applovin.sdk;

public interface AppLovinAdClickListener {

    void adClicked(AppLovinAd ad);
}
