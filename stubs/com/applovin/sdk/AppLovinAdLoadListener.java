// Stand-in for the AppLovin SDK's listener interface: no ad service is here (see AppLovinSdk).
package com.applovin.sdk;

public interface AppLovinAdLoadListener {

    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
