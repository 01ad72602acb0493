/*
 * Lazily created singleton that stores the activity in a static field, then initializes the SDK,
 * ad and pay managers in that order. getContext and getOSLanguage read that field, so init must
 * run first.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.res.Resources;

/// 各个SDK的入口
public class SDKWrapper {
    public static AppActivity mainActivity = null;

    private static SDKWrapper mInstace = null;
    public static SDKWrapper  getInstance(){
        if(mInstace==null){
            mInstace = new SDKWrapper();
        }
        return mInstace;
    }

    public void init(AppActivity activity) {
        mainActivity = activity;
        SDKMgr.getInstance().init(activity);
        ADMgr.getInstance().init();
        PayMgr.getInstance().init();
    }

    public Context getContext() {
        return mainActivity;
    }

    // 按系统语言取得字符串资源
    public static String getOSLanguage(String key){
        Resources resources = mainActivity.getResources();
        // An unknown resource name gives identifier 0, and getString then throws.
        return resources.getString(resources.getIdentifier(key, "string", mainActivity.getPackageName()));
    }
}
