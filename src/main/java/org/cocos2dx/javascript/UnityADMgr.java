/*
 * Tracks Unity ad state in one lazily created instance and reports each outcome to ADMgr as a
 * string such as "VideoSucc" or "VideoFail". Callers check readiness with checkUnityHaveAd, then
 * call startShowAds, which checks the init flag and both showing flags before picking a format on
 * the UI thread. The completion callbacks clear the showing flag, request the next ad and report a
 * result. A failed video falls back to an interstitial. Every method reads and writes the same
 * flags on this one instance.
 */
package org.cocos2dx.javascript;

import android.util.Log;

public class UnityADMgr{
	
	
	private static UnityADMgr mInstace;
	
	/**
	 * The instance is made on the first call, and every later call returns that same object, so
	 * all the flags below have one shared copy.
	 */
	public static UnityADMgr getInstance() {
		if (mInstace == null)
			mInstace = new UnityADMgr();
		return mInstace;
	}
	
	
    private static final String DEUBGTAG = "jswrapper";
     
    private Boolean testMode = false;
    private boolean unityADinitSuccess = false;
	

    //初始化Unity广告SDK
	public void init(){
        initUnitAD();
	}
    
    //初始化Unity广告
	private void initUnitAD(){
        interstitialADListener();
        videoADListener();
        SDKWrapper.mainActivity.getResources();
    }

    ///开始显示广告
    public void startShowAds(int adType){
        // Until init succeeds, the caller gets "VideoFail" at once and initialization is run
        // again, so a later call may get through.
        if(! unityADinitSuccess){
            ADMgr.getInstance().showAdCallback("VideoFail");
            getInstance().initUnitAD();
            return;
        }
        // Only one ad shows at a time: a request made while either format is showing fails at once
        // and is not queued.
        if(isInterstitialAdShowing || isVideoAdShowing){
            Log.d(DEUBGTAG, "广告正在显示中");
            ADMgr.getInstance().showAdCallback("VideoFail");
            return;
        }
        Log.d(DEUBGTAG, "开始显示Unity广告");
        SDKWrapper.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only adType 2 with a loaded interstitial shows an interstitial; adType 2 without
                // one, and every other adType, takes the video path.
                if(adType == 2 && getInstance().interstitialAdLoadSuccess){
                    getInstance().showInterstitialAd();
                }
                else{
                    getInstance().showVideoAd();
                }
            }
        });
    }

   //判断Unity是否有视频可以播放
    public boolean checkUnityHaveAd(){
        // Checking readiness also starts loading and init, but the returned value only reflects
        // flags already set when those calls return.
        if(!videoAdLoadSuccess && !interstitialAdLoadSuccess)
            loadVideoAd();

        if(!unityADinitSuccess)
            initUnitAD();

    	return unityADinitSuccess && (videoAdLoadSuccess || interstitialAdLoadSuccess);
    }
    

    ///平台激励视频相关
    private boolean videoAdLoadSuccess = false;
    private boolean isVideoAdShowing = false;
    private boolean haveEarnedReward = false;
    private void videoADListener(){
    };

    private void loadVideoAd(){
        if(videoAdLoadSuccess)
            return;

        SDKWrapper.mainActivity.getResources();
    }

    private void showVideoCallback( final boolean resultState){
        Log.d(DEUBGTAG, resultState ? "视频成功回调":"视频失败回调");
        // The shown ad is used up, so its load flag is cleared first; otherwise loadVideoAd would
        // return early and no new ad would be requested.
        getInstance().videoAdLoadSuccess = false;
        loadVideoAd();

        if (resultState) {
            // 播放成功，给奖励
            ADMgr.getInstance().showAdCallback("VideoSucc");
            isVideoAdShowing = false;
        } else {
            // A failed video does not report failure here; it tries an interstitial instead.
            isVideoAdShowing = false;
            showInterstitialAd();
        }
    }

    public void showVideoAd(){

    }
   
    ///平台插屏广告相关
    private boolean interstitialAdLoadSuccess = false;
    private boolean isInterstitialAdShowing = false;
    private void interstitialADListener () {
    };
    private void loadInterstitialAd(){
        if(interstitialAdLoadSuccess){
            return;
        }
    }

    ///平台插屏广告播放完成回调
    private void showInterstitialCallback(final boolean resultState){
        Log.d(DEUBGTAG, resultState ? "插屏成功回调":"插屏失败回调");
        isInterstitialAdShowing = false;
        loadInterstitialAd();
        // Interstitial failure is reported as "VideoLoadFail", unlike the "VideoFail" sent when
        // startShowAds refuses to show.
        ADMgr.getInstance().showAdCallback(resultState ? "VideoSucc":"VideoLoadFail");
    }

    public void showInterstitialAd(){

    }

    /**
     * Static entry point that forwards to the shared instance, so callers need not fetch it
     * themselves.
     */
    public static boolean checkCanShowInterstitialAd() {
        return UnityADMgr.getInstance().checkInterstitialAdLoad();
    }

    ////是否有可以播放的插屏广告
    public boolean checkInterstitialAdLoad() {
        return interstitialAdLoadSuccess;
    }


    public void comitMeteData(){

    }
}
