// Stand-in for the Vungle SDK's play settings: no ad service is here (see VunglePub).
package com.vungle.publisher;

public class AdConfig {

    boolean incentivized = false;

    public void setIncentivized(boolean incentivized) {
        this.incentivized = incentivized;
    }
}
