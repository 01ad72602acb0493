package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Starts the app as a fresh process would, and reads what the game's script is handed and what is logged. */
final class Game {
    private static int scriptsSeen = 0;

    static AppActivity start() throws ReflectiveOperationException {
        for (Class<?> manager : new Class<?>[]{ADMgr.class, AdmobMgr.class, PayMgr.class, SDKMgr.class, UnityADMgr.class}) {
            java.lang.reflect.Field instance = manager.getDeclaredField("mInstace");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        scriptsSeen = 0;
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Puts the player's Google account on the device, where sign-in finds it. */
    static void addPlayerAccount() {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("player@example.com", "com.google"));
    }

    /** Sets whether the user of an ad stand-in watches each ad to its end. */
    static void watchAdsToEnd(Class<?> adStandIn, boolean watched) throws ReflectiveOperationException {
        java.lang.reflect.Field watchedToEnd = adStandIn.getDeclaredField("watchedToEnd");
        watchedToEnd.setAccessible(true);
        watchedToEnd.set(null, watched);
    }

    /** Lets the main thread answer what was posted to it, as ad and store answers are. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The scripts handed to the game since the last call. */
    static List<String> newScripts() {
        List<String> all = logged(Cocos2dxJavascriptJavaBridge.TAG);
        List<String> fresh = new ArrayList<>(all.subList(scriptsSeen, all.size()));
        scriptsSeen = all.size();
        return fresh;
    }

    /** What the game is handed for an ad's result. */
    static List<String> adCallback(String result) {
        return List.of("cc.showADCallBackSystem(\"" + result + "\");");
    }

    static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
