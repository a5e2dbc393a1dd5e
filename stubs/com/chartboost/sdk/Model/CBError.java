// Stand-in for Chartboost's errors: no ad service is here, and every load fills (see Chartboost).
package com.chartboost.sdk.Model;

public final class CBError {

    public enum CBImpressionError {
    }

    public enum CBClickError {
    }
}
