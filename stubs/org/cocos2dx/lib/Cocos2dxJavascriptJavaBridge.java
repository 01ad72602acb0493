/* Stand-in for the Cocos2d-x script bridge: there is no script engine here, so each script the game would run is logged. */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static int evalString(String script) {
        return Log.d(TAG, script);
    }
}
