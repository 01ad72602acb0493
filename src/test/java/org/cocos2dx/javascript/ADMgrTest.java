/*
 * Robolectric tests of the ad manager's rewarded-video and interstitial paths. Each test starts
 * the app fresh and idles the main looper so that posted ad loads finish. It then checks the
 * callback script handed to the game and whether a replacement ad is ready.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ADMgrTest {
    @Test
    public void rewardedVideoIsShownRewardedAndReplaced() throws Exception {
        Game.start();
        Game.idle();

        ADMgr.getInstance().startShowAds(0, 1);
        assertEquals(Game.adCallback("VideoSucc"), Game.newScripts());
        // Showing uses up the loaded rewarded ad, so the check is false until the next idle lets
        // its reload answer.
        assertFalse(ADMgr.getInstance().checkSDKHaveAd(0));
        Game.idle();
        assertTrue(ADMgr.getInstance().checkSDKHaveAd(0));
    }

    @Test
    public void interstitialIsShownOnceLoaded() throws Exception {
        Game.start();
        assertFalse(AdmobMgr.getInstance().checkInterstitialAdLoad());
        Game.idle();
        assertTrue(AdmobMgr.getInstance().checkInterstitialAdLoad());

        ADMgr.getInstance().startShowAds(0, 2);
        assertEquals(Game.adCallback("VideoSucc"), Game.newScripts());
    }

    @Test
    public void withNoAdLoadedTheVideoFallsBackToTheInterstitialAndFails() throws Exception {
        Game.start();
        Game.idle();
        ADMgr.getInstance().startShowAds(0, 1);
        // The first show uses up the only rewarded ad; newScripts drops its callback so the next
        // assertion sees only the second show's.
        Game.newScripts();

        ADMgr.getInstance().startShowAds(0, 1);
        assertEquals(Game.adCallback("VideoLoadFail"), Game.newScripts());
        Game.idle();
        assertTrue(AdmobMgr.getInstance().checkInterstitialAdLoad());
    }

    @Test
    public void videoClosedBeforeItsRewardFailsWithoutShowingTheInterstitial() throws Exception {
        Game.start();
        AdmobMgr.getInstance().checkInterstitialAdLoad();
        Game.idle();
        // The rewarded ad class reads this static flag when showing; if it is false, the reward
        // listener is never called. The finally restores it for later tests.
        Game.watchAdsToEnd(com.google.android.gms.ads.j.b.class, false);
        try {
            ADMgr.getInstance().startShowAds(0, 1);
            assertEquals(Game.adCallback("VideoFail"), Game.newScripts());
            // The interstitial is still loaded, which shows that the failed video did not go on to
            // show it.
            assertTrue(AdmobMgr.getInstance().checkInterstitialAdLoad());
        } finally {
            Game.watchAdsToEnd(com.google.android.gms.ads.j.b.class, true);
        }
    }
}
