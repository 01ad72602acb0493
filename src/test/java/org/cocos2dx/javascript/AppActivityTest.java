/*
 * Robolectric tests of start-up. With a Google account present, the test expects mainActivity to
 * be set and a rewarded ad to be ready after idling. It also expects a successful query to be
 * logged. With no account, start-up is expected to launch the sign-in activity for a result.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.auth.api.signin.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startBringsUpEveryManager() throws Exception {
        // The account must exist before Game.start, because the second test shows that start-up
        // decides on sign-in.
        Game.addPlayerAccount();
        AppActivity activity = Game.start();
        // Idling lets the posted ad loads and the query answer run, and the assertions below
        // depend on them.
        Game.idle();

        assertSame(activity, SDKWrapper.mainActivity);
        assertTrue(ADMgr.getInstance().checkSDKHaveAd(0));
        assertTrue(Game.logged("jswrapper").contains("查询成功"));
        assertNotNull(a_2.a(activity));
    }

    @Test
    public void withNoAccountFoundStartAsksThePlayerToSignIn() throws Exception {
        AppActivity activity = Game.start();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9001, started.requestCode);
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", started.intent.getAction());
        assertNull(a_2.a(activity));
    }
}
