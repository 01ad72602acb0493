package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ADMgrTest {
    private static List<String> ad(String result) {
        return List.of("cc.showADCallBackSystem(\"" + result + "\");");
    }

    @Test
    public void rewardedVideoIsShownRewardedAndReplaced() throws Exception {
        Game.start();
        Game.idle();

        ADMgr.getInstance().startShowAds(0, 1);
        assertEquals(ad("VideoSucc"), Game.newScripts());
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
        assertEquals(ad("VideoSucc"), Game.newScripts());
    }

    @Test
    public void withNoAdLoadedTheVideoFallsBackToTheInterstitialAndFails() throws Exception {
        Game.start();
        Game.idle();
        ADMgr.getInstance().startShowAds(0, 1);
        Game.newScripts();

        ADMgr.getInstance().startShowAds(0, 1);
        assertEquals(ad("VideoLoadFail"), Game.newScripts());
        Game.idle();
        assertTrue(AdmobMgr.getInstance().checkInterstitialAdLoad());
    }
}
