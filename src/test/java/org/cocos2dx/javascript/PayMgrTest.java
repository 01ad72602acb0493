/*
 * Robolectric tests of payMoney against billing client c. The static paid flag of c decides
 * whether the purchase answer, posted to the main looper, is a paid purchase or code 1. Each test
 * checks the payFail or paySucc script and the logged steps.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.c;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayMgrTest {
    private static final List<String> PAY_FAIL = List.of("cc.payMoneyCallBackSystem(\"payFail\");");

    @Before
    public void start() throws Exception {
        Game.start();
    }

    @Test
    public void unpaidPurchaseFailsIgnoresASecondCallMeanwhileAndCanBeRetried() {
        PayMgr.payMoney("com.osramgame.cwaxc.diamond1");
        // This call comes while the first flow is pending, and its start is expected not to be
        // logged: it is ignored, not queued.
        PayMgr.payMoney("com.osramgame.cwaxc.diamond2");
        assertTrue(Game.logged("jswrapper").contains("拉起支付"));
        Game.idle();
        assertEquals(PAY_FAIL, Game.newScripts());
        assertFalse(Game.logged("jswrapper").contains("开始支付com.osramgame.cwaxc.diamond2"));

        // Once the cancelled answer has arrived, the same product can be requested again.
        PayMgr.payMoney("com.osramgame.cwaxc.diamond2");
        Game.idle();
        assertEquals(PAY_FAIL, Game.newScripts());
    }

    @Test
    public void paidPurchaseIsConsumed() throws Exception {
        Field paid = c.class.getDeclaredField("paid");
        paid.setAccessible(true);
        // With paid set, c records the purchase token as owned so that consuming it succeeds; the
        // finally resets the flag.
        paid.set(null, true);
        try {
            PayMgr.payMoney("com.osramgame.cwaxc.diamond3");
            Game.idle();
            assertEquals(List.of("cc.payMoneyCallBackSystem(\"paySucc\");"), Game.newScripts());
            assertTrue(Game.logged("jswrapper").contains("消费成功"));
        } finally {
            paid.set(null, false);
        }
    }

    @Test
    public void productNotQueriedFailsWithoutAPurchaseFlow() {
        // payFail is expected at once, with no idle and no flow launched, for an id that the
        // start-up query did not cover.
        PayMgr.payMoney("com.osramgame.cwaxc.diamond9");
        assertEquals(PAY_FAIL, Game.newScripts());
        assertFalse(Game.logged("jswrapper").contains("拉起支付"));
    }
}
