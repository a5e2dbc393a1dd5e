/*
 * Hosts the cocos2d-x game surface and connects native game code to the Chartboost, AdMob, Unity
 * Ads, Vungle and AppLovin ad SDKs, a Flurry analytics session and Google Play Games leaderboards.
 * onCreate sets up each ad network, and the lifecycle callbacks pass start, resume, pause, stop
 * and destroy on to those SDKs. Static entry points called from native code reach the running
 * activity through sInstance, which onResume assigns, and post their work to the UI thread.
 * Rewards need two shared flags: the reward button sets isClickedRewardButton, an ad callback sets
 * isShowVideoCompleted, and showRewardDialog pays out on the GL thread only when both are set.
 * Scores submitted while signed out wait in mHighScore until onSignInSucceeded sends them.
 */
package org.cocos2dx.cpp;

import android.annotation.TargetApi;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.feng.slicemania.R;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * BaseGameActivity supplies the Play Games client used here: isSignedIn, getApiClient,
 * beginUserInitiatedSignIn and the onSignInSucceeded and onSignInFailed callbacks.
 */
public class AppActivity extends BaseGameActivity {

    /**
     * Log tag for the Chartboost messages, and also used by onMoreClicked and
     * showChartboostInterstitial.
     */
    private static final String TAG = "chartboost----------------";
    private static final String CHARTBOOST_APPID = "YOUR_CHARTBOOST_APP_ID";
    private static final String CHARTBOOST_APPSIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";
    private static final String ADMOB_ID = "YOUR_ADMOB_BANNER_UNIT_ID";
    private static final String ADMOB_INTER_ID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    private static final String UNITYADS_ID = "YOUR_UNITYADS_GAME_ID";
    private static final String Vungle_ID = "YOUR_VUNGLE_APP_ID";
    private static final String FLURRY_ID = "YOUR_FLURRY_API_KEY";
    /**
     * Gem amounts passed to showRewardDialog and from there to native code: 5 after an
     * interstitial, 100 after a rewarded video.
     */
    private static final int REWARDCOINSUM_ADMOB = 5;  //每次看广告奖励的宝石数:插屏广告
    private static final int REWARDCOINSUM_VIDEO = 100;//每次看广告奖励的宝石数:激励视频
    /**
     * rateApp appends the package name to this prefix to open the app's own store listing.
     */
    private static final String REFERRER_GOOGLE_PLAY = "market://details?id=";
    /**
     * Assigned in onResume, not onCreate, so every static entry point below depends on onResume
     * having run at least once before it is called.
     */
    private static AppActivity sInstance;
    /**
     * Set by onMoreClicked so that didCacheMoreApps can show the More Apps page once caching
     * finishes. It is cleared when that page is shown or closed.
     */
    static boolean isClickMoreButton = false;
    private static String VIDEO_TAG = "rewardVideo";
    /**
     * First of the two reward flags. It is set only by showRewardedVideo and cleared only by
     * showRewardDialog after a payout.
     */
    private static boolean isClickedRewardButton = false;
    /**
     * Incremented on each showRewardedVideo call; its value modulo 4 picks which video network is
     * tried first.
     */
    static int rewardedVideoCount = 0;
    /**
     * Second reward flag, set by the ad callbacks when a video finishes or an interstitial is
     * shown or closed. It is cleared together with isClickedRewardButton in showRewardDialog.
     */
    private static boolean isShowVideoCompleted = false;
    final VunglePub vunglePub = VunglePub.getInstance();
    protected Chartboost mChartboost;
    protected AdView mAdMobBanner;
    protected AdView mAdMobMRect;
    protected InterstitialAd mInterstitialAd;
    private AppLovinIncentivizedInterstitial incentivizedInterstitial;
    /**
     * Lets onStart show one Chartboost interstitial and then clear itself, so later onStart calls
     * in the same activity instance show none.
     */
    boolean isNeedShowChartboostInterstitial = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hardware volume keys then change the music stream that the game plays through.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Only the Chartboost and AdMob setup methods catch their own failures. An exception from
        // Unity Ads, Vungle or AppLovin setup propagates out of onCreate.
        addChartboostAds();
        addAdMob();
        addUnityAds();
        addVungleAds();
        addAppLovin();

		Log.i("0------", "-----gametest----------->>onCreate()");
	}

    /**
     * Only logs. Loading is started by addAppLovin, and again after each dismissal in
     * adDisplayListener.adHidden.
     */
    AppLovinAdLoadListener adLoadListener = new AppLovinAdLoadListener()
    {
        @Override
        public void failedToReceiveAd(final int errorCode)
        {
            Log.w("Rewarded video failed to load with error code " + errorCode, "---------AppLovin");
        }

        @Override
        public void adReceived(final AppLovinAd appLovinAd)
        {
            Log.w("Rewarded video loaded. ", "---------AppLovin");
        }
    };

    /**
     * Only userRewardVerified marks the video as completed. Quota, rejection, validation failure
     * and decline only log, so showRewardDialog later pays nothing for those outcomes.
     */
    AppLovinAdRewardListener adRewardListener = new AppLovinAdRewardListener()
    {
        @Override
        public void userRewardVerified(final AppLovinAd appLovinAd, final Map map)
        {
            // The currency and amount from the map are only logged; the gems granted always come
            // from REWARDCOINSUM_VIDEO.
            final String currencyName = (String) map.get("currency");
            final String amountGivenString = (String) map.get("amount");

            Log.w("Rewarded " + amountGivenString + " " + currencyName, "---------AppLovin");

            isShowVideoCompleted = true;
        }

        @Override
        public void userOverQuota(final AppLovinAd appLovinAd, final Map map)
        {
            Log.w("Reward validation request exceeded quota with response: " + map, "------AppLovin");
        }

        @Override
        public void userRewardRejected(final AppLovinAd appLovinAd, final Map map)
        {
            Log.w("Reward validation request was rejected with response: " + map, "------AppLovin");
        }

        @Override
        public void validationRequestFailed(final AppLovinAd appLovinAd, final int responseCode)
        {
            Log.w("Reward validation request failed with error code: " + responseCode, "------AppLovin");
        }

        @Override
        public void userDeclinedToViewAd(final AppLovinAd appLovinAd)
        {
            Log.w("User declined to view ad", "------AppLovin");
        }
    };

    AppLovinAdVideoPlaybackListener adVideoPlaybackListener = new AppLovinAdVideoPlaybackListener()
    {
        @Override
        public void videoPlaybackBegan(final AppLovinAd appLovinAd)
        {
            Log.w("Video Started", "------AppLovin");
        }

        @Override
        public void videoPlaybackEnded(final AppLovinAd appLovinAd, final double percentViewed, final boolean fullyWatched)
        {
            Log.w("Video Ended", "------AppLovin");
        }
    };

    /**
     * The hide callback is where an AppLovin rewarded video pays out and where the next one is
     * preloaded.
     */
    AppLovinAdDisplayListener adDisplayListener = new AppLovinAdDisplayListener()
    {
        @Override
        public void adDisplayed(final AppLovinAd appLovinAd)
        {
            Log.w("Ad Displayed", "------AppLovin");
        }

        @Override
        public void adHidden(final AppLovinAd appLovinAd)
        {
            Log.w("Ad Dismissed", "------AppLovin");
            // Pays 100 only if userRewardVerified has already set isShowVideoCompleted and the
            // reward button flag is still set; otherwise the GL-thread check does nothing.
            showRewardDialog(REWARDCOINSUM_VIDEO);
            // Preload the next rewarded ad.
            incentivizedInterstitial.preload(adLoadListener);
        }
    };

    AppLovinAdClickListener adClickListener = new AppLovinAdClickListener()
    {
        @Override
        public void adClicked(final AppLovinAd appLovinAd)
        {
            Log.w("Ad Click", "------AppLovin");
        }
    };

	/**
	 * Below API 14 this reports a menu key without asking. From API 14 it asks ViewConfiguration,
	 * using sInstance as the context, so it needs onResume to have run.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public static boolean hasPermentKey() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			return true;
		} else {
			return ViewConfiguration.get(sInstance).hasPermanentMenuKey();
		}
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		// setEGLConfigChooser takes red, green, blue, alpha, depth and stencil sizes, so the
		// surface gets RGB565 colour, no alpha, a 16-bit depth buffer and the stencil noted below.
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// create an 8-bit stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void updateActivityView() {
		// Hides the status and navigation bars in sticky immersive mode, with stable layout so the
		// game view does not resize when a bar is swiped in. onResume calls this only on KitKat or
		// later, where the IMMERSIVE_STICKY flag exists.
		int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		// Applied on every onResume, so the full-screen state comes back after the activity
		// returns to the foreground.
		getWindow().getDecorView().setSystemUiVisibility(flags);
	}

	/**
	 * Starts Chartboost with the app id and signature, installs the delegate below, and passes
	 * onCreate on. Any Exception or Error is dropped, and then the flag keeps its initial true.
	 */
	private void addChartboostAds(){
		try{
			Chartboost.startWithAppId(this, CHARTBOOST_APPID, CHARTBOOST_APPSIGNATURE);
			Chartboost.setDelegate(delegate);
			Chartboost.onCreate(this);
            isNeedShowChartboostInterstitial = true;
		}catch (Exception e){

		}catch (Error e){

		}
	}

	/**
	 * Builds a bottom-centred smart banner, a centred medium rectangle that stays hidden until
	 * showAdMobMRect(true), and an interstitial that starts preloading. All three use one try
	 * block, so a throw stops the remaining steps: if the banner fails, mAdMobMRect and
	 * mInterstitialAd stay null. The null checks in the lifecycle methods allow for this.
	 */
	private void addAdMob(){
		try {
			FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			adParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
			mAdMobBanner = new AdView(this);
			mAdMobBanner.setAdSize(AdSize.SMART_BANNER);
			mAdMobBanner.setAdUnitId(ADMOB_ID);
			mAdMobBanner.loadAd(new AdRequest.Builder().build());
			addContentView(mAdMobBanner, adParams);

			// A fresh params object is needed because the banner now holds the first one; changing
			// its gravity to CENTER would also move the banner.
			adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			adParams.gravity = Gravity.CENTER;
			mAdMobMRect = new AdView(this);
			mAdMobMRect.setAdSize(AdSize.MEDIUM_RECTANGLE);
			mAdMobMRect.setAdUnitId(ADMOB_ID);
			mAdMobMRect.setVisibility(View.GONE);
			mAdMobMRect.loadAd(new AdRequest.Builder().build());
			addContentView(mAdMobMRect, adParams);

            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(ADMOB_INTER_ID);
            // The preload listener retries a failed load up to twice and reloads after each close.
            // showAdmobInterstitial swaps it for mShowAdListener when it has to reload on demand.
            mInterstitialAd.setAdListener(mPreloadAdListener);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
		}catch (Exception e){
		}
	}

    /**
     * changeActivity points Unity Ads at this activity. onResume repeats it together with
     * setListener.
     */
    private void addUnityAds(){
        UnityAds.init(this, UNITYADS_ID, unityAdsListener);
        UnityAds.changeActivity(this);
    }

    /**
     * The Vungle listener registered here is removed again in onDestroy.
     */
    private void addVungleAds(){
        vunglePub.init(this, Vungle_ID);
        vunglePub.setEventListeners(vungleDefaultListener);
    }

    /**
     * The rewarded interstitial uses the application context and a fixed user identifier, and
     * preloads immediately so it can be ready by the first showRewardedVideo.
     */
    private void addAppLovin(){
        Log.w("addAppLovin. ", "---------entry");
        AppLovinSdk.initializeSdk(this);
        incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(getApplicationContext());
        incentivizedInterstitial.setUserIdentifier("USER_IDENTIFIER");
        incentivizedInterstitial.preload(adLoadListener);
    }

	@Override
	protected void onStart() {
		super.onStart();
		try{
            // The Chartboost location names must match their later uses: "Game Screen" for More
            // Apps, "Main Menu" for rewarded video and "Leaderboard" for interstitials. Caching
            // here is what lets the has… checks in the show methods succeed.
            Chartboost.onStart(this);
			Log.i(TAG, "Preloading More apps Ad---onStart()");
			Chartboost.cacheMoreApps("Game Screen");
            Chartboost.cacheRewardedVideo("Main Menu");
            if(isNeedShowChartboostInterstitial){
                Log.i(TAG, "Loading Interstitial---onStart()");
                Chartboost.showInterstitial("Leaderboard");
                isNeedShowChartboostInterstitial = false;
            }
            // The Flurry session opened here is closed in onStop, so the events logged by the show
            // methods fall inside a session while the activity is visible.
            FlurryAgent.onStartSession(getApplicationContext(), FLURRY_ID);
		}catch (Exception e){

		}catch (Error e){

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
        Chartboost.onResume(this);
        // The static entry points read this field and act on the activity that was last resumed.
        sInstance = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Guarded by the version check because the immersive flag used in updateActivityView
            // needs KitKat.
            updateActivityView();
        }

		// Gives focus back to the GL surface after ads or dialogs, so key events reach the game
		// view.
		if (getCurrentFocus() != Cocos2dxGLSurfaceView.getInstance()) {
			Cocos2dxGLSurfaceView.getInstance().requestFocus();
		}
		if(mAdMobBanner != null){
			mAdMobBanner.resume();
		}
        if(mAdMobMRect != null){
            mAdMobMRect.resume();
        }
        runOnGLThread(new Runnable() {

            @Override
            public void run() {
            }
        });
        // Unity Ads is pointed back at this activity and listener in case it was pointed at
        // another one meanwhile.
        UnityAds.changeActivity(this);
        UnityAds.setListener(unityAdsListener);
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		try{
			// Chartboost.onBackPressed is consulted for every key code. If it returns true, or
			// anything throws, the key counts as consumed; only otherwise does the GL view handle
			// it.
			if (!Chartboost.onBackPressed()){
				return getGLSurfaceView().onKeyDown(keyCode, event);
			}
		}catch (Exception e){

		}catch (Error e){

		}
		return true;
	}

	@Override
	protected void onPause() {
		// Banner and rectangle are paused to match the resume calls in onResume; null checks cover
		// a failed addAdMob.
		super.onPause();

		if(mAdMobBanner != null){
			mAdMobBanner.pause();
		}
        if(mAdMobMRect != null){
            mAdMobMRect.pause();
        }
        Chartboost.onPause(this);
        runOnGLThread(new Runnable() {

            @Override
            public void run() {
            }
        });
	}

	@Override
	protected void onStop() {
		super.onStop();
		try{
			// Flurry's session ends here, matching onStartSession in onStart.
			Chartboost.onStop(this);
			FlurryAgent.onEndSession(getApplicationContext());
		}catch (Exception e){

		}catch (Error e){

		}
	}

	@Override
	protected void onDestroy() {
		// AdViews are destroyed and the Vungle listener removed before super.onDestroy; Chartboost
		// is told afterwards, inside its own try.
		if(mAdMobBanner != null){
			mAdMobBanner.destroy();
		}
        if(mAdMobMRect != null){
            mAdMobMRect.destroy();
        }
        vunglePub.removeEventListeners(vungleDefaultListener);

		super.onDestroy();

		try{
			Chartboost.onDestroy(this);
		}catch (Exception e){

		}catch (Error e){

		}
	}

    @Override
    public void onBackPressed() {
		try{
        // If a Chartboost view is open it consumes the back press; otherwise the default behaviour
        // runs.
        if (!Chartboost.onBackPressed())
            super.onBackPressed();
		}catch (Exception e){

		}catch (Error e){

		}
    }

	/*
	 * 更多游戏 1、点击后如果有缓存先到缓存的运行 2、否则加载成功后直接运行
	 */
	public static void onMoreClicked() {
		// The flag is set before asking, so if nothing is cached yet, didCacheMoreApps shows the
		// page once caching finishes. The log text only records whether the cache was already
		// filled.
		isClickMoreButton = true;
		try{
			String toastStr = "Loading More Apps";
			if (Chartboost.hasMoreApps("Game Screen")) {
				toastStr = "Loading More Apps From Cache";
			}
			Log.i(TAG, toastStr);
			Chartboost.showMoreApps("Game Screen");
		}catch (Exception e){

		}catch (Error e){

		}
	}

    /**
     * Shows one rewarded video, trying networks in turn. Each call advances rewardedVideoCount,
     * and count % 4 picks the first network: 1 Unity Ads, 2 AppLovin, 3 Vungle, 0 Chartboost.
     * Example: the count becomes 6, so 6 % 4 = 2; if AppLovin is not ready, cases 3 and 0 try
     * Vungle and then Chartboost, and default retries all four in fixed order. If none is ready,
     * an interstitial is tried instead, and when resume is true native code is told through
     * onAdRewardFaid.
     */
    public static void showRewardedVideo(final boolean resume){
        Log.w(VIDEO_TAG, "-----------showRewardedVideo");
        // Checked on the caller's thread before posting. The flag is raised only in the default
        // chain for Unity, Vungle and Chartboost. It is lowered by Unity onHide, Vungle onAdEnd
        // and Chartboost didCompleteRewardedVideo.
        if(sInstance.isShowingVideo) {
            return;
        }
        // Set before any ad is chosen. If the fallback interstitial is then shown,
        // showRewardDialog pays REWARDCOINSUM_ADMOB for this click.
        isClickedRewardButton = true;
        sInstance.runOnUiThread(new Runnable() {
            public void run() {
                // Incremented on the UI thread, so the counter and the switch see the same value.
                rewardedVideoCount++;
                // rotate through the networks, falling through to the next one when not ready
                switch (rewardedVideoCount % 4) {
                    case 1:
                        // The zone must also be set; if canShow is true but setZone fails, control
                        // falls through to AppLovin.
                        if (UnityAds.canShow() && UnityAds.setZone("rewardedVideo")) {
                            Log.w(VIDEO_TAG, "-----------showUnityAdsRewardedVideo");
                            FlurryAgent.logEvent("-----------showUnityAdsRewardedVideo");
                            UnityAds.show();
                            break;
                        }
                    // Each case without a shown ad has no break, so control falls into the next
                    // case and finally into default.
                    case 2:
                        if (sInstance.incentivizedInterstitial.isAdReadyToDisplay()) {
                            sInstance.incentivizedInterstitial.show(sInstance, sInstance.adRewardListener, sInstance.adVideoPlaybackListener, sInstance.adDisplayListener, sInstance.adClickListener);
                            Log.w(VIDEO_TAG, "-----------showAppLovinRewardedVideo");
                            FlurryAgent.logEvent("-----------showAppLovinRewardedVideo");
                            break;
                        }
                    case 3:
                        if (sInstance.vunglePub.isAdPlayable()) {
                            AdConfig overrideConfig = new AdConfig();
                            overrideConfig.setIncentivized(true);
                            sInstance.vunglePub.playAd(overrideConfig);
                            Log.w(VIDEO_TAG, "-----------showVungleRewardedVideo");
                            FlurryAgent.logEvent("-----------showVungleRewardedVideo");
                            break;
                        }
                    case 0:
                        if (Chartboost.hasRewardedVideo("Main Menu")) {
                            Log.w(VIDEO_TAG, "-----------showChartboostRewardedVideo");
                            FlurryAgent.logEvent("-----------showChartboostRewardedVideo");
                            Chartboost.showRewardedVideo("Main Menu");
                            break;
                        }
                    // Reached by falling through from case 0. Once the counter wraps past
                    // Integer.MAX_VALUE, % gives -1 to -3 and control jumps here directly.
                    default:
                        if (UnityAds.canShow() && UnityAds.setZone("rewardedVideo")) {
                            sInstance.isShowingVideo = true;
                            Log.w(VIDEO_TAG, "----------2-showUnityAdsRewardedVideo");
                            FlurryAgent.logEvent("UnityAdmob -------------");
                            UnityAds.show();
                        } else {
                            if (sInstance.incentivizedInterstitial.isAdReadyToDisplay()) {
                                sInstance.incentivizedInterstitial.show(sInstance, sInstance.adRewardListener, sInstance.adVideoPlaybackListener, sInstance.adDisplayListener, sInstance.adClickListener);
                                Log.w(VIDEO_TAG, "----------2-showAppLovinRewardedVideo");
                                FlurryAgent.logEvent("----------2-showAppLovinRewardedVideo");
                            } else {
                                if (sInstance.vunglePub.isAdPlayable()) {
                                    sInstance.isShowingVideo = true;
                                    Log.w(VIDEO_TAG, "----------2-showVungleRewardedVideo");
                                    FlurryAgent.logEvent("VungleAdmob -------------");
                                    AdConfig overrideConfig = new AdConfig();
                                    overrideConfig.setIncentivized(true);
                                    sInstance.vunglePub.playAd(overrideConfig);
                                } else {
                                    if (Chartboost.hasRewardedVideo("Main Menu")) {
                                        sInstance.isShowingVideo = true;
                                        Log.w(VIDEO_TAG, "----------2-showChartboostRewardedVideo");
                                        FlurryAgent.logEvent("ChartboostAdmob -------------");
                                        Chartboost.showRewardedVideo("Main Menu");
                                    } else {
                                        // Last resort: an interstitial rotation, plus a new
                                        // Chartboost video cache request so a later call can find
                                        // a video.
                                        FlurryAgent.logEvent("InterstitialAdmob -------------");
                                        showAdmobInterstitial();
                                        Chartboost.cacheRewardedVideo("Main Menu");

                                        Log.w("11resumeVideoFaid11. ", "---------AppLovin");
                                        // onAdRewardFaid is a native method, so the game can react
                                        // when no rewarded video was available.
                                        if(resume) {
                                            Log.w("11resumeVideoFaid22. ", "---------AppLovin");
                                            onAdRewardFaid();
                                        }
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        });

    }

    /**
     * Shows one interstitial and grants the small reward when it is shown, not when it is closed.
     * count % 4 picks the start: 1 and 3 AdMob, 2 AppLovin, 0 Chartboost. A network that is not
     * ready falls through to the next case and finally to default, which tries AdMob, AppLovin and
     * Chartboost in order. Example: the count becomes 4, so 0 is chosen; if Chartboost has nothing
     * cached it requests a cache and default tries AdMob first.
     */
    public static void showAdmobInterstitial(){
        sInstance.runOnUiThread(new Runnable() {
            public void run() {
                sInstance.showInterstitialCount++;
                switch (sInstance.showInterstitialCount % 4) {
                    case 1:
                    case 3:
                        if (sInstance.mInterstitialAd.isLoaded()) {
                            sInstance.mInterstitialAd.show();
                            FlurryAgent.logEvent("-----------showAdMobInterstitial");
                            // The flag is set right before showRewardDialog, so the payout depends
                            // only on whether the reward button flag is set. Later close callbacks
                            // find the flags already cleared.
                            isShowVideoCompleted = true;
                            showRewardDialog(REWARDCOINSUM_ADMOB);
                            break;
                        }
                        // The on-demand listener replaces the preload one for this reload; its
                        // onAdClosed later puts the preload listener back.
                        sInstance.mInterstitialAd.setAdListener(sInstance.mShowAdListener);
                        sInstance.mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    case 2:
                        if (AppLovinInterstitialAd.isAdReadyToDisplay(sInstance)) {
                            AppLovinInterstitialAd.show(sInstance);
                            FlurryAgent.logEvent("-----------showAppLovinInterstitial");
                            Log.w("showInterstitial", "---------AppLovinInterstitial Displayed");
                            isShowVideoCompleted = true;
                            showRewardDialog(REWARDCOINSUM_ADMOB);
                            break;
                        }
                        // After logging, control falls into case 0 to try Chartboost.
                        Log.w("showInterstitial", "---------AppLovinInterstitial not ready for display.\nPlease check SDK key or internet connection.");
                    case 0:
                        if (Chartboost.hasInterstitial("Leaderboard")) {
                            Chartboost.showInterstitial("Leaderboard");
                            FlurryAgent.logEvent("-----------showChartboostInterstitial");
                            Log.w("showInterstitial", "---------ChartboostInterstitial Displayed");
                            isShowVideoCompleted = true;
                            showRewardDialog(REWARDCOINSUM_ADMOB);
                            break;
                        }

                        // Requests a Chartboost interstitial for the next call before falling into
                        // default.
                        Chartboost.cacheInterstitial("Leaderboard");
                        Log.w("showInterstitial", "---------ChartboostInterstitial not ready for display.");
                    default:
                        if (sInstance.mInterstitialAd.isLoaded()) {
                            sInstance.mInterstitialAd.show();
                            FlurryAgent.logEvent("-----2------showAdMobInterstitial");
                            Log.w("showInterstitial", "----2-----showAdMobInterstitial ");
                            isShowVideoCompleted = true;
                            showRewardDialog(REWARDCOINSUM_ADMOB);

                        } else {
                            // Reloading here lets a later call find the AdMob interstitial ready,
                            // while AppLovin and Chartboost are tried now.
                            sInstance.mInterstitialAd.setAdListener(sInstance.mShowAdListener);
                            sInstance.mInterstitialAd.loadAd(new AdRequest.Builder().build());

                            if (AppLovinInterstitialAd.isAdReadyToDisplay(sInstance)) {
                                AppLovinInterstitialAd.show(sInstance);
                                FlurryAgent.logEvent("------2-----showAppLovinInterstitial");
                                Log.w("showInterstitial", "----2-----AppLovinInterstitial Displayed");
                                isShowVideoCompleted = true;
                                showRewardDialog(REWARDCOINSUM_ADMOB);
                            } else {
                                Log.w("showInterstitial", "-----2----AppLovinInterstitial not ready for display.\nPlease check SDK key or internet connection.");

                                if (Chartboost.hasInterstitial("Leaderboard")) {
                                    Chartboost.showInterstitial("Leaderboard");
                                    Log.w("showInterstitial", "----2-----ChartboostInterstitial Displayed");
                                    FlurryAgent.logEvent("-----2------showChartboostInterstitial");
                                    isShowVideoCompleted = true;
                                    showRewardDialog(REWARDCOINSUM_ADMOB);
                                } else {
                                    Chartboost.cacheInterstitial("Leaderboard");
                                    Log.w("showInterstitial", "-----2----ChartboostInterstitial not ready for display.");
                                }
                            }
                        }
                        break;
                }
            }
        });

    }

    /**
     * Runs on the GL thread, where native game code is called. It pays only when both a reward
     * click and a completed ad have been recorded, and it clears both, so one click pays at most
     * once. Example: Unity onVideoCompleted sets isShowVideoCompleted, then onHide calls this with
     * 100 and native code receives 100.
     */
    public static void showRewardDialog(final int reward){
        sInstance.runOnGLThread(new Runnable() {

            @Override
            public void run() {
                if(isShowVideoCompleted && isClickedRewardButton){
                    nativeOnAdRewardDismissed(reward);
                    isShowVideoCompleted = false;
                    isClickedRewardButton = false;
                }
            }
        });
    }

	/**
	 * Implemented in the game's native library. It gets the gem count, and is called only from
	 * showRewardDialog on the GL thread.
	 */
	public static native void nativeOnAdRewardDismissed(final int reward);
    /**
     * Called from showRewardedVideo on the UI thread when no video or interstitial network had an
     * ad and the caller passed resume = true.
     */
    public static native void onAdRewardFaid();//没有可播放的激励视频时调用

    /**
     * Reads the height on the caller's thread without posting. View.getHeight is 0 before layout
     * and while the banner is GONE.
     */
    public static int getAdMobBannerHeight() {
		return sInstance.mAdMobBanner.getHeight();
	}

	/**
	 * Only the vertical gravity changes; horizontal centring is kept. The change runs on the UI
	 * thread because views may only be changed there.
	 */
	public static void setAdMobBannerPosition(final boolean top) {
		sInstance.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sInstance.mAdMobBanner.getLayoutParams();
				params.gravity = (top ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL;
				sInstance.mAdMobBanner.setLayoutParams(params);
			}
		});

	}

	/**
	 * GONE removes the banner from layout, so getAdMobBannerHeight then reports 0.
	 */
	public static void showAdMobBanner(final boolean show) {
		sInstance.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				sInstance.mAdMobBanner.setVisibility(show ? View.VISIBLE : View.GONE);
			}
		});
	}

	/**
	 * The rectangle starts GONE in addAdMob, so this is the only way it becomes visible.
	 */
	public static void showAdMobMRect(final boolean show) {
		sInstance.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				sInstance.mAdMobMRect.setVisibility(show ? View.VISIBLE : View.GONE);
			}
		});
	}

	/**
	 * Calls showInterstitial whether or not the ad is cached; the has-check only changes the
	 * logged text. Closing it goes through didCloseInterstitial, which may grant the small reward.
	 */
	public static void showChartboostInterstitial() {
		sInstance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try{
					String toastStr = "Loading Interstitial";
					if (Chartboost.hasInterstitial("Leaderboard")) {
						toastStr = "Loading Interstitial From Cache";
					}
					Log.i(TAG, toastStr);
					Chartboost.showInterstitial("Leaderboard");
				}catch (Exception e){

				}catch (Error e){

				}
			}
		});

	}

	/**
	 * Counts failed preloads. onAdFailedToLoad compares it before incrementing, so 0 and 1 pass
	 * and 2 stops: at most two retries after a failure until a load succeeds and onAdLoaded resets
	 * it.
	 */
	protected int mPreLoadAdMobIntCount = 0;
	protected AdListener mPreloadAdListener = new AdListener() {
		@Override
		public void onAdLoaded() {
			Log.i("showAdmob", "--------------onAdLoaded__0");
			mPreLoadAdMobIntCount = 0;
		}

        @Override
        public void onAdClosed () {
            Log.i("showAdmob", "--------------onAdClosed__0");
            // The reward goes through showRewardDialog, so it pays only if the reward button flag
            // is still set. Then the preload listener is reinstalled and the next interstitial
            // loaded.
            super.onAdClosed();
            showRewardDialog(REWARDCOINSUM_ADMOB);
            mInterstitialAd.setAdListener(mPreloadAdListener);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }

		@Override
		public void onAdFailedToLoad(int errorCode) {
			if (mPreLoadAdMobIntCount++ < 2) {
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
			}

		}
	};

    /**
     * Installed only when a show was attempted before the ad loaded. onAdLoaded only logs, so the
     * ad is not shown on arrival, and load failures are not retried.
     */
    protected AdListener mShowAdListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            Log.i("showAdmob", "--------------onAdLoaded");
        }

        @Override
        public void onAdClosed() {
            Log.i("showAdmob", "--------------onAdClosed");
            super.onAdClosed();
            showRewardDialog(REWARDCOINSUM_ADMOB);
            mInterstitialAd.setAdListener(mPreloadAdListener);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {

        }
    };

    /**
     * onVideoCompleted marks completion whatever the skipped value, and onHide releases
     * isShowingVideo and asks for the 100-gem payout.
     */
    private IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
        @Override
        public void onFetchCompleted() {
            Log.w("Unityads---------", "onFetchCompleted");
        }

        @Override
        public void onFetchFailed() {
            Log.w("Unityads---------", "onFetchFailed");
        }

        @Override
        public void onShow() {
            Log.w("Unityads---------", "onShow");
        }

        @Override
        public void onVideoStarted() {
            Log.w("Unityads---------", "onVideoStarted");
        }

        @Override
        public void onVideoCompleted(String rewardItemKey, boolean skipped) {
            Log.w("Unityads---------", "onVideoCompleted_"+rewardItemKey+"_"+skipped);
            isShowVideoCompleted = true;
        }

        @Override
        public void onHide() {
            sInstance.isShowingVideo = false;
            showRewardDialog(REWARDCOINSUM_VIDEO);
            Log.w("Unityads---------", "onHide");
        }
    };

    /**
     * Only a successful view marks completion and asks for the 100-gem payout; every end of an ad
     * releases isShowingVideo.
     */
    private final EventListener vungleDefaultListener = new EventListener(){
        @Override
        @Deprecated
        public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
            Log.w("vungleDefaultListener----------","onVideoView");

        }
        @Override
        public void onAdStart() {
            Log.w("vungleDefaultListener----------","onAdStart");
        }

        @Override
        public void onAdUnavailable(String reason) {
            Log.w("vungleDefaultListener----------","onAdUnavailable???\ufffd?"+reason);
        }

        @Override
        public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
            Log.w("vungleDefaultListener----------","wasSuccessfulView:"+wasSuccessfulView+"  wasCallToActionClicked:"+wasCallToActionClicked);
            sInstance.isShowingVideo = false;
            if(wasSuccessfulView){
                isShowVideoCompleted = true;
                showRewardDialog(REWARDCOINSUM_VIDEO);
            }
        }

        @Override
        public void onAdPlayableChanged(final boolean isAdPlayable) {
            Log.d("vungleDefaultListener---------", "isAdPlayable:" + isAdPlayable);
            // Posts to the UI thread only to log; playability is checked on demand with
            // isAdPlayable in showRewardedVideo.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.w("vungleDefaultListener----------","onAdPlayableChanged");
                }
            });
        }
    };

	/**
	 * Every should… callback returns true, so Chartboost may always request and display. The
	 * callbacks that change state handle More Apps shown on click, the interstitial reward on
	 * close and the rewarded-video completion flag.
	 */
	private ChartboostDelegate delegate = new ChartboostDelegate() {

		/*
		 * shouldRequestInterstitial()
		 * 
		 * 用于在请求插页式广告之前进行调用。
		 */
		@Override
		public boolean shouldRequestInterstitial(String location) {
			Log.i(TAG, "SHOULD REQUEST INTERSTITIAL '"
					+ (location == null ? "null" : location));
			return true;
		}

		/*
		 * shouldDisplayInterstitial(String location)
		 * 
		 * 用于在显现插页式广告的时候调用
		 */
		@Override
		public boolean shouldDisplayInterstitial(String location) {
			Log.i(TAG, "SHOULD DISPLAY INTERSTITIAL '"
					+ (location == null ? "null" : location));
			return true;
		}

		/*
		 * didCacheInterstitial(String location)
		 * 
		 * 缓存加载完成时调用
		 */
		@Override
		public void didCacheInterstitial(String location) {
			Log.i(TAG, "DID CACHE INTERSTITIAL '"
					+ (location == null ? "null" : location));
		}

		/*
		 * didFailToLoadInterstitial(String location)
		 * 
		 * 缓存加载失败时调用 错误详情包含在cberror中
		 */

		@Override
		public void didFailToLoadInterstitial(String location,
				CBError.CBImpressionError error) {
			Log.i(TAG,
					"DID FAIL TO LOAD INTERSTITIAL '"
							+ (location == null ? "null" : location)
							+ " Error: " + error.name());
		}

		/*
		 * didDismissInterstitial(String location) 当用户取消插页式广告时调用
		 */
		@Override
		public void didDismissInterstitial(String location) {
			Log.i(TAG, "DID DISMISS INTERSTITIAL: "
					+ (location == null ? "null" : location));
		}

		/*
		 * didCloseInterstitial(String location)
		 * 
		 * 当用户关闭插页式广告的时候调用
		 */

		@Override
		public void didCloseInterstitial(String location) {
			Log.i(TAG, "DID CLOSE INTERSTITIAL: "
					+ (location == null ? "null" : location));
            // Closing a Chartboost interstitial marks completion and asks for the small payout,
            // which pays only if a reward click is still pending.
            isShowVideoCompleted = true;
            showRewardDialog(REWARDCOINSUM_ADMOB);
		}

		/*
		 * didClickInterstitial(String location)
		 * 
		 * 当插页式广告被点击时调用
		 */
		@Override
		public void didClickInterstitial(String location) {
			Log.i(TAG, "DID CLICK INTERSTITIAL: "
					+ (location == null ? "null" : location));
		}

		/*
		 * didDisplayInterstitial(String location)
		 * 
		 * 当插页式广告被展示的时候调用
		 */

		@Override
		public void didDisplayInterstitial(String location) {
			Log.i(TAG, "DID DISPLAY INTERSTITIAL: "
					+ (location == null ? "null" : location));

		}

		// More Apps call back
		/*
		 * shouldRequestMoreApps(String location)
		 * 
		 * 用于在请求更多应用之前进行调用。
		 */
		@Override
		public boolean shouldRequestMoreApps(String location) {
			Log.i(TAG, "SHOULD REQUEST MORE APPS: "
					+ (location == null ? "null" : location));
			return true;
		}

		/*
		 * shouldDisplayMoreApps(String location)
		 * 
		 * 用于在显现更多apps之前调用 返回false能够抑制mort apps的显现
		 */
		@Override
		public boolean shouldDisplayMoreApps(String location) {
			Log.i(TAG, "SHOULD DISPLAY MORE APPS: "
					+ (location == null ? "null" : location));
			return true;
		}

		/*
		 * didFailToLoadMoreApps(String location)
		 * 
		 * 当更多应用加载失败时调用
		 */

		@Override
		public void didFailToLoadMoreApps(String location,
				CBError.CBImpressionError error) {
			Log.i(TAG,
					"DID FAIL TO LOAD MOREAPPS "
							+ (location == null ? "null" : location)
							+ " Error: " + error.name());
		}

		/*
		 * didCacheMoreApps(String location)
		 * 
		 * 当更多应用加载成功时调用
		 * 
		 * 如果用户已点击更多按钮则直接展示
		 */
		@Override
		public void didCacheMoreApps(String location) {
			Log.i(TAG, "DID CACHE MORE APPS: "
					+ (location == null ? "null" : location)
					+ " isClickMoreButton: " + isClickMoreButton);
			// Shows the page only if the user tapped More before the cache finished, then clears
			// the flag so a later cache does not open it on its own.
			if (isClickMoreButton) {
				Chartboost.showMoreApps("Game Screen");
				isClickMoreButton = false;
			}
		}

		/*
		 * didDismissMoreApps(String location)
		 * 
		 * 当用户退出更多应用
		 * 
		 */
		@Override
		public void didDismissMoreApps(String location) {
			Log.i(TAG, "DID DISMISS MORE APPS "
					+ (location == null ? "null" : location));

		}

		/*
		 * 
		 * didCloseMoreApps(String location)
		 * 
		 * 当更多应用关闭
		 */

		@Override
		public void didCloseMoreApps(String location) {
			// Clears any pending tap and caches the next More Apps page right away, so the next
			// tap can show it from cache.
			isClickMoreButton = false;
			Log.i(TAG, "DID CLOSE MORE APPS: "
					+ (location == null ? "null" : location));

			Log.i(TAG, "Preloading More apps Ad---didCloseMoreApps()");

			Chartboost.cacheMoreApps("Game Screen");

		}

		/*
		 * didClickMoreApps(String location)
		 * 
		 * 当点击更多应用时调用
		 */
		@Override
		public void didClickMoreApps(String location) {
			Log.i(TAG, "DID CLICK MORE APPS: "
					+ (location == null ? "null" : location));

		}

		/*
		 * didDisplayMoreApps(String location)
		 * 
		 * 展示更多应用时调用
		 */
		@Override
		public void didDisplayMoreApps(String location) {
			Log.i(TAG, "DID DISPLAY MORE APPS: "
					+ (location == null ? "null" : location));

		}

		@Override
		public void didFailToRecordClick(String uri, CBError.CBClickError error) {
			Log.i(TAG,
					"DID FAILED TO RECORD CLICK "
							+ (uri == null ? "null" : uri) + ", error: "
							+ error.name());
		}

		// Rewarded Video
		/*
		 * shouldDisplayRewardedVideo(String location)
		 * 
		 * 返回false，则不会显现Rewarded Video
		 */
		@Override
		public boolean shouldDisplayRewardedVideo(String location) {
			Log.i(TAG, String.format("SHOULD DISPLAY REWARDED VIDEO: '%s'", location == null ? "null" : location));
			return true;
		}

		/*
		 * didCacheRewardedVideo(String location) 缓存好时调用
		 */

		@Override
		public void didCacheRewardedVideo(String location) {
			Log.i(TAG, String.format("DID CACHE REWARDED VIDEO: '%s'", location == null ? "null" : location));
		}

		@Override
		public void didFailToLoadRewardedVideo(String location,
				CBError.CBImpressionError error) {
			Log.i(TAG, String.format("DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s", location == null ? "null" : location, error.name()));
		}

		@Override
		public void didDismissRewardedVideo(String location) {
			Log.i(TAG, String.format("DID DISMISS REWARDED VIDEO '%s'", location == null ? "null" : location));
		}

		@Override
		public void didCloseRewardedVideo(String location) {
			Log.i(TAG, String.format("DID CLOSE REWARDED VIDEO '%s'", location == null ? "null" : location));
            // Pays 100 only if didCompleteRewardedVideo set the completion flag earlier and the
            // reward click is still pending; a video closed without completing pays nothing.
            showRewardDialog(REWARDCOINSUM_VIDEO);
		}

		@Override
		public void didClickRewardedVideo(String location) {
			Log.i(TAG, String.format("DID CLICK REWARDED VIDEO '%s'", location == null ? "null" : location));
		}

		@Override
		public void didCompleteRewardedVideo(String location, int reward) {
			Log.i(TAG, String.format("DID COMPLETE REWARDED VIDEO '%s' FOR REWARD %d", location == null ? "null" : location, reward));
            // Releases the showRewardedVideo guard and marks completion; the payout happens later
            // in didCloseRewardedVideo.
            sInstance.isShowingVideo = false;
            isShowVideoCompleted = true;

		}

		@Override
		public void didDisplayRewardedVideo(String location) {
			Log.i(TAG, String.format("DID DISPLAY REWARDED VIDEO '%s' FOR REWARD", location ));
			
		}

		@Override
		public void willDisplayVideo(String location) {
			Log.i(TAG, String.format("WILL DISPLAY VIDEO '%s", location));			
		}

	};

    /**
     * Instance field read through sInstance from the static showRewardedVideo and from ad
     * callbacks.
     */
    private boolean isShowingVideo = false;

    /**
     * Rotation counter for showAdmobInterstitial, separate from rewardedVideoCount.
     */
    int showInterstitialCount = 0;

	/**
	 * A leaderboard request made while signed out, kept until onSignInSucceeded. A type of -1
	 * means all leaderboards.
	 */
	private boolean mToShowLeaderboard = false;
	private int mToShowLeaderboardType = -1;

	/**
	 * One pending best score per leaderboard type, with -1 meaning nothing pending. The index
	 * matches R.array.highscore, so a type outside 0..7 throws on the UI thread.
	 */
	private int[] mHighScore = { -1, -1, -1, -1, -1, -1, -1, -1 };
	
	/**
	 * Signed out, it keeps the highest score per type; signed in, it submits at once. Example:
	 * while signed out, 120 then 90 for type 2 leaves 120 pending, and onSignInSucceeded submits
	 * 120.
	 */
	public static void submitScore(final int type, final int score) {
		sInstance.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (!sInstance.isSignedIn()) {
					if (sInstance.mHighScore[type] < score) {
						sInstance.mHighScore[type] = score;
					}
				} else {
					Games.Leaderboards.submitScore(sInstance.getApiClient(),sInstance.getResources().getStringArray(R.array.highscore)[type], score);
					// Clearing the slot stops onSignInSucceeded from sending an older pending
					// score for this type.
					sInstance.mHighScore[type] = -1;
				}
			}
		});
	}

	/**
	 * A non-negative type opens that leaderboard and a negative one opens the list of all. When
	 * signed out, the request is saved and sign-in started, and onSignInSucceeded opens it.
	 */
	public static void showLeaderboard(final int type) {
		sInstance.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (!sInstance.isSignedIn()) {
					sInstance.mToShowLeaderboard = true;
					sInstance.mToShowLeaderboardType = type;
					sInstance.beginUserInitiatedSignIn();
				} else {
					if (type >= 0) {
						sInstance.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(sInstance.getApiClient(),
										sInstance.getResources().getStringArray(R.array.highscore)[type]), 0);
					} else {
						sInstance.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(sInstance.getApiClient()), 0);
					}
				}
			}
		});
	}
	
	/**
	 * Opens the store listing through a market URI. If no app can handle it, startActivity throws
	 * and a toast is shown instead.
	 */
	public static void rateApp(){
		sInstance.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(REFERRER_GOOGLE_PLAY + sInstance.getPackageName()));
				try {
					sInstance.startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(sInstance, "Market Not Work", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	@Override
	public void onSignInSucceeded() {
		// Sends every pending slot. The slots are not reset here, so they are sent again on each
		// later sign-in until a signed-in submitScore clears them.
		for (int i = 0; i < mHighScore.length; i++) {
			if (mHighScore[i] >= 0) {
				Games.Leaderboards.submitScore(getApiClient(),sInstance.getResources().getStringArray(R.array.highscore)[i], mHighScore[i]);
			}
		}
		// Carries out a leaderboard request that showLeaderboard saved while signed out, then
		// clears it so it runs only once.
		if (mToShowLeaderboard) {
			if(mToShowLeaderboardType >= 0){
				startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(),
						sInstance.getResources().getStringArray(R.array.highscore)[mToShowLeaderboardType]), 0);
			}else{
				startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()), 0);
			}
			mToShowLeaderboard = false;
			mToShowLeaderboardType = -1;
		}
	}

	/**
	 * Nothing is cleared on failure, so pending scores and a saved leaderboard request wait for a
	 * later successful sign-in.
	 */
	@Override
	public void onSignInFailed() {

	}
}
