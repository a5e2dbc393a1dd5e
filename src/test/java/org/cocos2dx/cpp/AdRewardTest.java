/*
 * Drives AppActivity's static ad entry points the way the native game calls them, then checks what
 * reached native code through ShadowAppActivity's reward count, last reward and failure flag, and
 * through counts of log lines. The ad classes fill, finish and refill through tasks posted to the
 * main looper, so each idle() call decides how far an ad has got. Assertions placed before and
 * after idle() tell work done inside a call from work done later. rewardedVideoCount and
 * showInterstitialCount pick where a rotation starts, and tests set them directly to reach a given
 * network. ActivityTestBase clears these counters and flags before each test.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.chartboost.sdk.Chartboost;

import org.junit.Test;

/** Rewarded videos and interstitials (jobs 4 and 5), with the game's calls made as JNI makes them. */
public class AdRewardTest extends ActivityTestBase {

    private static final String VIDEO = "rewardVideo";
    private static final String INTERSTITIAL = "showInterstitial";

    @Test
    public void completedVideoPaysOnceOnTheGlThread() {
        AppActivity.showRewardedVideo(false);
        assertEquals(1, logged(VIDEO, "-----------showUnityAdsRewardedVideo"));
        // Nothing is paid yet: the pay happens in a task that idle() runs, not inside the show
        // call.
        assertEquals(0, ShadowAppActivity.rewards);
        idle();
        assertEquals(1, ShadowAppActivity.rewards);
        assertEquals(100, ShadowAppActivity.lastReward);
    }

    @Test
    public void eachNetworkOfTheRotationPaysItsVideoOnce() {
        String[] networks = {"UnityAds", "AppLovin", "Vungle", "Chartboost"};
        // Four requests from a count of 0 walk the rotation in this order, one network per
        // request, with idle() between them so each video ends before the next request.
        for (int i = 0; i < networks.length; i++) {
            AppActivity.showRewardedVideo(false);
            assertEquals(1, logged(VIDEO, "-----------show" + networks[i] + "RewardedVideo"));
            idle();
            if (i == 3) {
                Chartboost.onBackPressed(); // a Chartboost video pays when it is closed
                idle();
            }
            // i + 1 rewards so far means each network paid exactly once, Chartboost only after its
            // close was handled by idle().
            assertEquals(i + 1, ShadowAppActivity.rewards);
            // Chartboost reports a reward of 0 to its delegate, yet 100 is paid, so the amount
            // does not come from the network's callback.
            assertEquals(100, ShadowAppActivity.lastReward);
        }
    }

    @Test
    public void aNetworkNotReadyFallsThroughToTheNext() {
        AppActivity.showRewardedVideo(false);
        AppActivity.rewardedVideoCount = 0; // Unity Ads first again, its video still showing
        AppActivity.showRewardedVideo(false);
        // Only one AppLovin show is logged: the busy Unity Ads is skipped and the request goes on
        // to the next network in the rotation.
        assertEquals(1, logged(VIDEO, "-----------showAppLovinRewardedVideo"));
    }

    @Test
    public void theDefaultRetryMarksTheVideoShowingAndIgnoresRequestsUntilItEnds() {
        // A count of 3 starts at Chartboost, the fourth network in the rotation order.
        AppActivity.rewardedVideoCount = 3;
        AppActivity.showRewardedVideo(false); // Chartboost's cached video
        idle();
        // Closing and idling pays Chartboost's video and leaves its cache empty for the next
        // request.
        Chartboost.onBackPressed();
        idle();
        AppActivity.rewardedVideoCount = 3;
        AppActivity.showRewardedVideo(false); // none at Chartboost: the fixed order starts at Unity Ads
        // The fallback logs its own text, with a 2 inside the dashes, so it can be told apart from
        // a rotation show.
        assertEquals(1, logged(VIDEO, "----------2-showUnityAdsRewardedVideo"));
        AppActivity.showRewardedVideo(false);
        // The count went from 3 to 4 over two requests, so one of them was dropped while the
        // fallback video was marked showing.
        assertEquals(4, AppActivity.rewardedVideoCount);
        idle();
        // Two rewards: Chartboost's closed video and the Unity Ads fallback that idle() finished.
        assertEquals(2, ShadowAppActivity.rewards);
        AppActivity.showRewardedVideo(false);
        // Once that video has ended, a request is taken again and the count moves on to 5.
        assertEquals(5, AppActivity.rewardedVideoCount);
    }

    @Test
    public void withNoVideoReadyAnInterstitialIsOfferedAndTheFailureReportedOnlyOnResume() {
        for (int i = 0; i < 4; i++) {
            AppActivity.showRewardedVideo(false); // every network shows its one video
        }
        // With no video left, the fifth request logs a Flurry event naming the AdMob interstitial;
        // that interstitial is no longer loaded because it was shown, and no failure is reported
        // yet.
        AppActivity.showRewardedVideo(false);
        assertEquals(1, logged("FlurryAgent", "InterstitialAdmob"));
        assertFalse(activity.mInterstitialAd.isLoaded());
        assertFalse(ShadowAppActivity.rewardFailed);
        // With true, the same empty rotation shows AppLovin's interstitial instead and reports the
        // failure to native code.
        AppActivity.showRewardedVideo(true);
        assertEquals(1, logged(INTERSTITIAL, "---------AppLovinInterstitial Displayed"));
        assertTrue(ShadowAppActivity.rewardFailed);
        idle();
        // idle() also refilled Chartboost's rewarded video after its show.
        assertTrue(Chartboost.hasRewardedVideo("Main Menu"));
        // The AdMob interstitial, asked for through the reward button, pays first; nothing pays after.
        assertEquals(1, ShadowAppActivity.rewards);
        assertEquals(5, ShadowAppActivity.lastReward);
    }

    @Test
    public void interstitialShowsAndPaysNothingWithoutTheRewardButton() {
        AppActivity.showAdmobInterstitial();
        assertFalse(activity.mInterstitialAd.isLoaded());
        idle();
        // No pay, because the reward-button flag is false as ActivityTestBase leaves it; idle()
        // then reloads the shown interstitial.
        assertEquals(0, ShadowAppActivity.rewards);
        assertTrue(activity.mInterstitialAd.isLoaded());
    }

    @Test
    public void interstitialRotationFallsThroughToChartboostAndTheDefaultRetry() {
        activity.showInterstitialCount = 3; // Chartboost first: its start-up interstitial is used up
        AppActivity.showAdmobInterstitial();
        // With nothing cached at Chartboost, AdMob's interstitial shows on the fallback, whose log
        // carries a 2.
        assertEquals(1, logged(INTERSTITIAL, "----2-----showAdMobInterstitial"));
        idle();
        activity.showInterstitialCount = 3;
        AppActivity.showAdmobInterstitial();
        // After idle() Chartboost's interstitial has loaded, so the same starting count now shows
        // it.
        assertEquals(1, logged(INTERSTITIAL, "---------ChartboostInterstitial Displayed"));
    }

    @Test
    public void anAdMobMissReloadsWithTheShowListenerUntilTheNextClose() {
        AppActivity.showAdmobInterstitial();
        activity.showInterstitialCount = 0; // AdMob first again, still showing
        AppActivity.showAdmobInterstitial();
        // AdMob is still showing, so the request moves on to AppLovin's interstitial.
        assertEquals(1, logged(INTERSTITIAL, "---------AppLovinInterstitial Displayed"));
        idle();
        assertEquals(1, logged("showAdmob", "--------------onAdClosed"));
        activity.showInterstitialCount = 0;
        AppActivity.showAdmobInterstitial();
        idle();
        // The close after that reload logs onAdClosed__0, so a different listener from the first
        // close's is attached.
        assertEquals(1, logged("showAdmob", "--------------onAdClosed__0"));
    }

    @Test
    public void aFailedPreloadIsRetriedAtMostTwiceUntilALoadResetsTheCount() {
        // Counted on top of the loads already made at start-up.
        long loads = logged("InterstitialAd", "loadAd");
        for (int i = 0; i < 3; i++) {
            activity.mPreloadAdListener.onAdFailedToLoad(0);
        }
        // Three failures bring only two reloads: the third is not retried.
        assertEquals(loads + 2, logged("InterstitialAd", "loadAd"));
        idle();
        activity.mPreloadAdListener.onAdFailedToLoad(0);
        // Once idle() lets a load finish, the count is reset and one more failure reloads again.
        assertEquals(loads + 3, logged("InterstitialAd", "loadAd"));
    }
}
