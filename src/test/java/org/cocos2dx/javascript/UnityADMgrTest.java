/*
 * Robolectric tests of the Unity ad manager. Before initThirdPartADSDK(2), a video show is
 * expected to fail. After it, videos and interstitials each succeed on repeated shows. A video
 * that is not watched to its end reports VideoFail, and committing metadata writes consent to
 * shared preferences.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityADMgrTest {
    @Test
    public void unityAdsFailBeforeInitThenShowVideosAndInterstitials() throws Exception {
        Game.start();
        UnityADMgr.getInstance().startShowAds(1);
        // VideoFail is expected even though the log already holds the initialization success
        // message.
        assertEquals(Game.adCallback("VideoFail"), Game.newScripts());
        assertTrue(Game.logged("jswrapper").contains("Unity广告初始化成功"));

        ADMgr.getInstance().initThirdPartADSDK(2);
        assertTrue(UnityADMgr.getInstance().checkUnityHaveAd());
        assertTrue(UnityADMgr.checkCanShowInterstitialAd());

        // Each ad type is shown twice with no idle in between, so an ad is expected to be
        // available again right after a show.
        UnityADMgr.getInstance().startShowAds(1);
        assertEquals(Game.adCallback("VideoSucc"), Game.newScripts());
        UnityADMgr.getInstance().startShowAds(1);
        assertEquals(Game.adCallback("VideoSucc"), Game.newScripts());

        UnityADMgr.getInstance().startShowAds(2);
        assertEquals(Game.adCallback("VideoSucc"), Game.newScripts());
        UnityADMgr.getInstance().startShowAds(2);
        assertEquals(Game.adCallback("VideoSucc"), Game.newScripts());
    }

    @Test
    public void skippedVideoFailsWithoutShowingTheInterstitial() throws Exception {
        Game.start();
        ADMgr.getInstance().initThirdPartADSDK(2);
        // Sets the static watchedToEnd field on UnityAds through reflection; the finally restores
        // true for other tests.
        Game.watchAdsToEnd(UnityAds.class, false);
        try {
            UnityADMgr.getInstance().startShowAds(1);
            assertEquals(Game.adCallback("VideoFail"), Game.newScripts());
            // The interstitial is still showable, so the unfinished video did not go on to show
            // it.
            assertTrue(UnityADMgr.checkCanShowInterstitialAd());
        } finally {
            Game.watchAdsToEnd(UnityAds.class, true);
        }
    }

    @Test
    public void consentIsCommitted() throws Exception {
        AppActivity activity = Game.start();
        assertFalse(activity.getSharedPreferences("unityads-metadata", Context.MODE_PRIVATE).contains("gdpr.consent"));
        UnityADMgr.getInstance().comitMeteData();
        // Consent is stored as the string true in the unityads-metadata preferences file.
        assertEquals("true", activity.getSharedPreferences("unityads-metadata", Context.MODE_PRIVATE).getString("gdpr.consent", null));
    }
}
