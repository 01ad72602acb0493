package org.cocos2dx.javascript;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.auth.api.signin.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startBringsUpEveryManager() throws Exception {
        AppActivity activity = Game.start();
        Game.idle();

        assertSame(activity, SDKWrapper.mainActivity);
        assertTrue(ADMgr.getInstance().checkSDKHaveAd(0));
        assertTrue(Game.logged("jswrapper").contains("查询成功"));
        assertNotNull(a_2.a(activity));
    }
}
