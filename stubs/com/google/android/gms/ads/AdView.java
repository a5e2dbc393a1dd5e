// Stand-in for AdMob's banner view: no ad service is here. The view measures to its AdSize.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * Only loadAd, pause, resume and destroy write the ad unit id to the log, whereas AdMob's view
 * requests, shows and manages ads.
 */
public class AdView extends View {

    private AdSize mAdSize;
    private String mAdUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i("AdView", "loadAd " + mAdUnitId);
    }

    public void pause() {
        Log.i("AdView", "pause " + mAdUnitId);
    }

    public void resume() {
        Log.i("AdView", "resume " + mAdUnitId);
    }

    public void destroy() {
        Log.i("AdView", "destroy " + mAdUnitId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = mAdSize.width < 0 ? MeasureSpec.getSize(widthMeasureSpec) : Math.round(mAdSize.width * density);
        setMeasuredDimension(width, Math.round(mAdSize.height * density));
    }
}
