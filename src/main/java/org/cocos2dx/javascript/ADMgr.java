/*
 * Forwards ad calls from script code to AdmobMgr, or to UnityADMgr when third-party init gets tag
 * 2, and sends show results back to script on the GL thread. The sdkTag argument does not change
 * which manager checkSDKHaveAd or startShowAds use.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/// 广告相关代码
public class ADMgr {
    private static final String DEUBGTAG = "jswrapper";

    private static ADMgr mInstace = null;
    public static ADMgr  getInstance(){
        if(mInstace==null){
            mInstace = new ADMgr();
        }
        return mInstace;
    }

    public boolean checkSDKHaveAd(int sdkTag) {
        return AdmobMgr.getInstance().checkAdmobHaveAd();
    }

    public void init() {
        AdmobMgr.getInstance().init();
    }

    public void initThirdPartADSDK(int sdkTag){
        Log.d(DEUBGTAG, "第三方广告sdk初始化:" + sdkTag);
        // 2-UnityAd
        switch (sdkTag){
            case 2:{
                 UnityADMgr.getInstance().init();
            }
            default:{

            }
        }

    }

    public void showAdCallback(final String result) {
        // Script code runs on the GL thread, so the call is posted there. result sits inside
        // double quotes in the script text; AdmobMgr passes fixed tokens such as VideoSucc.
        SDKWrapper.mainActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.showADCallBackSystem(\"" + result + "\");");
            }
        });
    }

    public void startShowAds(int sdkTag, int typeTag) {
        Log.d(DEUBGTAG,"广告sdkTag"+sdkTag);
        Log.d(DEUBGTAG,"广告typeTag"+typeTag);
        AdmobMgr.getInstance().startShowAds(typeTag);
    }
}
