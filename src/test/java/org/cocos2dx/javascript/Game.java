package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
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
