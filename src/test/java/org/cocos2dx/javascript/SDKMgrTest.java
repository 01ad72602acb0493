/*
 * Robolectric tests of the SDK manager's static entry points, run with a Google account present.
 * They cover analytics logging, the store page intent, share and mail choosers, and leaderboard
 * scores sent from another thread. They also cover certificate fingerprints and a delayed toast.
 * Results are read from started intents, logs or the latest toast.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SDKMgrTest {
    private AppActivity activity;

    @Before
    public void start() throws Exception {
        Game.addPlayerAccount();
        activity = Game.start();
    }

    @Test
    public void eventIsLoggedToAnalytics() {
        SDKMgr.appLogEvent("LEVEL_UP", 3);
        // The event is checked through the FirebaseAnalytics log tag, with the integer argument
        // stored in the bundle as count.
        assertTrue(Game.logged("FirebaseAnalytics").contains("Logging event: LEVEL_UP Bundle[{count=3}]"));
    }

    @Test
    public void appraiseOpensTheStorePage() {
        SDKMgr.appraiseApp("com.osramgame.cwaxc");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.osramgame.cwaxc", intent.getDataString());
        // Pinning the package sends the intent straight to the Play Store app instead of through a
        // chooser.
        assertEquals("com.android.vending", intent.getPackage());
    }

    @Test
    public void shareAndSupportMailOpenChoosersTitledFromStrings() {
        SDKMgr.shareAppURL("https://example.com/game");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The test expects these chooser titles to come from the app's string resources.
        assertEquals("Share the game", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("https://example.com/game", share.getStringExtra(Intent.EXTRA_TEXT));

        SDKMgr.sendCustomerMsg();
        chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Choose an email app", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("[support@studio.example]", Arrays.toString(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        assertEquals("Cwaxc", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void scoresSubmittedFromTheScriptThreadShowOnTheirOwnLeaderboards() throws Exception {
        // The calls run off the main thread, as from the game script. join followed by idle lets
        // anything they posted to the main looper run before the intents are read.
        Thread script = new Thread(() -> {
            SDKMgr.submitScore(120, "board1");
            SDKMgr.showLeaderboard("board2");
        });
        script.start();
        script.join();
        Game.idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9004, started.requestCode);
        assertEquals("board2", started.intent.getStringExtra("leaderboard"));
        // board2 got no submitted score, yet the extra is expected to be present as 0; a missing
        // extra would give the default -1.
        assertEquals(0, started.intent.getLongExtra("score", -1));
        SDKMgr.showLeaderboard("board1");
        started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("board1", started.intent.getStringExtra("leaderboard"));
        // board1 still has the 120 submitted earlier, so scores are kept per leaderboard.
        assertEquals(120, started.intent.getLongExtra("score", 0));
    }

    @Test
    public void signInfoIsTheCertificateFingerprintByDigest() {
        // Signature(String) parses hex, so the certificate is the four bytes 01 23 AB CD.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new Signature[]{new Signature("0123abcd")};
        // The expected values have 16, 32 and 20 bytes for MD5, SHA-256 and SHA-1, each byte as
        // two uppercase hex digits.
        assertEquals("01:E4:12:52:F4:A9:C8:11:F6:D4:4E:3A:84:48:49:23", SDKMgr.getAppSignInfo("MD5"));
        assertEquals("26:47:35:68:04:52:3C:84:7C:A7:0D:C0:F6:C6:6A:28:D4:CE:C5:F5:3B:91:19:A9:02:29:84:CE:EC:35:E9:DA",
                SDKMgr.getAppSignInfo("SHA256"));
        assertEquals("94:A1:86:6D:FD:26:E9:D3:5A:46:84:5E:35:FC:9E:90:D8:01:0C:84", SDKMgr.getAppSignInfo("SHA1"));
    }

    @Test
    public void toastShowsOnceItsDelayHasPassed() throws Exception {
        // The test name treats the second argument as a delay, so no toast is expected right after
        // the call.
        SDKMgr.getInstance().showToast("See you", 1);
        assertNull(ShadowToast.getTextOfLatestToast());
        long end = System.currentTimeMillis() + 5000;
        // The loop polls every 50 ms and idles the looper each time, for at most five seconds of
        // real time. If the toast never appears, the loop ends and the assertion fails.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            Game.idle();
        }
        assertEquals("See you", ShadowToast.getTextOfLatestToast());
    }
}
