/*
 * Tracks Unity ad state in one lazily created instance and reports each outcome to ADMgr as a
 * string such as "VideoSucc" or "VideoFail". Callers check readiness with checkUnityHaveAd, then
 * call startShowAds, which checks the init flag and both showing flags before picking a format on
 * the UI thread. The completion callbacks clear the showing flag, request the next ad and report a
 * result. A failed video falls back to an interstitial. Every method reads and writes the same
 * flags on this one instance.
 */
package org.cocos2dx.javascript;

import android.content.res.Resources;
import android.util.Log;

import com.osramgame.cwaxc.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;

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
        Resources resources = SDKWrapper.mainActivity.getResources();
        UnityAds.initialize(SDKWrapper.mainActivity, resources.getString(R.string.UnityGameId), testMode, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                Log.d(DEUBGTAG, "Unity广告初始化成功");
                unityADinitSuccess = true;
                loadVideoAd();
                loadInterstitialAd();
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                Log.d(DEUBGTAG, "Unity广告初始化失败:" + message);
            }
        });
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
    private IUnityAdsLoadListener videoLoadListener = null;
    private IUnityAdsShowListener videoShowListener = null;
    private void videoADListener(){
        videoLoadListener = new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                Log.d(DEUBGTAG, "Unity视频广告加载完成");
                videoAdLoadSuccess = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                Log.d(DEUBGTAG, "Unity视频广告加载失败:" + message);
                videoAdLoadSuccess = false;
            }
        };
        videoShowListener = new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                Log.d(DEUBGTAG, "Unity视频打开失败:" + message);
                showVideoCallback(false);
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
                haveEarnedReward = false;
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                haveEarnedReward = state == UnityAds.UnityAdsShowCompletionState.COMPLETED;
                if (haveEarnedReward) {
                    showVideoCallback(true);
                } else {
                    // 跳过视频：不给奖励，也不改播插屏
                    videoAdLoadSuccess = false;
                    isVideoAdShowing = false;
                    loadVideoAd();
                    ADMgr.getInstance().showAdCallback("VideoFail");
                }
            }
        };
    };

    private void loadVideoAd(){
        if(videoAdLoadSuccess)
            return;

        Resources resources = SDKWrapper.mainActivity.getResources();
        UnityAds.load(resources.getString(R.string.UnityRewardAdsId), videoLoadListener);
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
        isVideoAdShowing = true;
        if(videoAdLoadSuccess){
            Resources resources = SDKWrapper.mainActivity.getResources();
            UnityAds.show(SDKWrapper.mainActivity, resources.getString(R.string.UnityRewardAdsId), videoShowListener);
        }else{
            showVideoCallback(false);
        }
    }
   
    ///平台插屏广告相关
    private boolean interstitialAdLoadSuccess = false;
    private boolean isInterstitialAdShowing = false;
    private IUnityAdsLoadListener interstitialLoadListener = null;
    private IUnityAdsShowListener interstitialShowListener = null;
    private void interstitialADListener () {
        interstitialLoadListener = new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                Log.d(DEUBGTAG, "Unity插屏广告加载完成");
                interstitialAdLoadSuccess = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                Log.d(DEUBGTAG, "Unity插屏广告加载失败:" + message);
                interstitialAdLoadSuccess = false;
            }
        };
        interstitialShowListener = new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                Log.d(DEUBGTAG, "Unity插屏广告显示失败:" + message);
                showInterstitialCallback(false);
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                showInterstitialCallback(true);
            }
        };
    };
    private void loadInterstitialAd(){
        if(interstitialAdLoadSuccess){
            return;
        }
        Resources resources = SDKWrapper.mainActivity.getResources();
        UnityAds.load(resources.getString(R.string.UnityInterstitialAdsId), interstitialLoadListener);
    }

    ///平台插屏广告播放完成回调
    private void showInterstitialCallback(final boolean resultState){
        Log.d(DEUBGTAG, resultState ? "插屏成功回调":"插屏失败回调");
        isInterstitialAdShowing = false;
        // The shown ad is used up, as for the video.
        getInstance().interstitialAdLoadSuccess = false;
        loadInterstitialAd();
        // Interstitial failure is reported as "VideoLoadFail", unlike the "VideoFail" sent when
        // startShowAds refuses to show.
        ADMgr.getInstance().showAdCallback(resultState ? "VideoSucc":"VideoLoadFail");
    }

    public void showInterstitialAd(){
        isInterstitialAdShowing = true;
        if(interstitialAdLoadSuccess){
            Resources resources = SDKWrapper.mainActivity.getResources();
            UnityAds.show(SDKWrapper.mainActivity, resources.getString(R.string.UnityInterstitialAdsId), interstitialShowListener);
        }else{
            showInterstitialCallback(false);
        }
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
        MetaData gdprMetaData = new MetaData(SDKWrapper.mainActivity);
        gdprMetaData.set("gdpr.consent", true);
        gdprMetaData.commit();
    }
}
