/*
 * Keeps at most one loaded rewarded ad and one loaded interstitial in fields and shows them on
 * request. After the init callback a rewarded ad is preloaded, and a failed rewarded load starts
 * an interstitial load. startShowAds moves to the UI thread, where typeTag 2 prefers a ready
 * interstitial and other cases play the rewarded video; a rewarded show that fails falls back to
 * the interstitial. A used or failed ad is cleared and reloaded, and the result token goes to
 * script through ADMgr.showAdCallback.
 */
package org.cocos2dx.javascript;

import android.content.res.Resources;
import android.util.Log;

import com.google.android.gms.ads.e.c;
import com.google.android.gms.ads.f.a_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.j.b;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.o;
import com.google.android.gms.ads.r;
import com.osramgame.cwaxc.R;

public class AdmobMgr {
    private static final String DEUBGTAG = "jswrapper";
    private static AdmobMgr mInstace = null;
    // 插屏广告
    private a_2 mInterstitialAd = null;
    // 激励视频广告
    private b mRewardedAd =null;
    /**
     * Reset before each rewarded show and set only by the reward listener; the show listener's
     * no-argument handler reads it to choose between VideoSucc and VideoFail.
     */
    private boolean haveEarnedReward = false;
    public static AdmobMgr  getInstance(){
        if(mInstace==null){
            mInstace = new AdmobMgr();
        }
        return mInstace;
    }

    private void initAdmob(){
        // The interstitial is not requested here; it is first loaded when a rewarded load fails or
        // an interstitial check finds none.
        o.a(SDKWrapper.mainActivity, new c() {
            @Override
            public void a(com.google.android.gms.ads.e.b initializationStatus) {
                // 初始化成功后预加载一个视频
                  loadVideoAd();
            }
        });
    }

    private void loadInterstitialAd(){
        // Does nothing while an interstitial is held, so a loaded ad is never replaced by a new
        // request.
        if(mInterstitialAd == null){
            Log.d(DEUBGTAG, "开始下载 AdMob 插屏广告");
            // Request a new ad if ad is null.
            f_2 adRequest = new f_2.a_2().a();
            Resources resources = SDKWrapper.mainActivity.getResources();
            String unitId = resources.getString(R.string.InterstitialAdsId);
            // Load the interstitial ad here
            a_2.a(SDKWrapper.mainActivity, unitId, adRequest, new com.google.android.gms.ads.f.b() {
                @Override
                public void a(a_2 interstitialAd) {
                    Log.d(DEUBGTAG, "AdMob 插屏广告加载完成");
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    mInterstitialAd = interstitialAd;
                }

                @Override
                public void a(m loadAdError) {
                    Log.d(DEUBGTAG,"AdMob 插屏广告下载失败");
                    // Handle the error
                    mInterstitialAd = null;
                }
            });
        }
    }

    private void loadVideoAd(){
        Log.d(DEUBGTAG,"开始下载视频广告");
        Resources resources = SDKWrapper.mainActivity.getResources();
        String unitId = resources.getString(R.string.RewardAdsId);
        // There is no held-ad check here, so each call sends a request and the latest success
        // replaces mRewardedAd.
        b.a(SDKWrapper.mainActivity, unitId,
                new f_2.a_2().a(), new com.google.android.gms.ads.j.c() {
                    @Override
                    public void a(b rewardedAd) {
                        Log.d(DEUBGTAG, "AdMob 视频广告加载完成");
                        // The mRewardedAd reference will be null until
                        // an ad is loaded.
                        mRewardedAd = rewardedAd;
                    }

                    @Override
                    public void a(m loadAdError) {
                        Log.d(DEUBGTAG,"AdMob 视频广告加载失败");
                        // Handle the error
                        mRewardedAd = null;
                        // A failed rewarded load prepares an interstitial so a later show request
                        // still has something to play.
                        loadInterstitialAd();
                    }
                });
    }

    private void showInterstitialCallback(boolean haveAd){
        Log.d(DEUBGTAG,haveAd?"插屏成功回调":"插屏失败回调");
        // Cleared before reloading because loadInterstitialAd does nothing while the field is set.
        mInterstitialAd=null;
        loadInterstitialAd();
        ADMgr.getInstance().showAdCallback(haveAd?"VideoSucc":"VideoLoadFail");
    }

    /**
     * On success the script gets VideoSucc; on failure nothing is reported here and
     * showInterstitialAd is tried instead, which reports after a shown interstitial or sends
     * VideoLoadFail when none is held.
     */
    private void showRewardedAdCallback(boolean haveAd){
        Log.d(DEUBGTAG,haveAd?"视频成功回调":"视频失败回调");
        mRewardedAd=null;
        loadVideoAd();
        if(haveAd ==true){
            ADMgr.getInstance().showAdCallback(haveAd?"VideoSucc":"VideoLoadFail");
        }else{
            showInterstitialAd();
        }
    }

    /**
     * True if either ad is ready; on false it starts a rewarded load so a later check may succeed.
     */
    public boolean checkAdmobHaveAd(){
        if(mRewardedAd!=null || mInterstitialAd!=null ){
            return true;
        }else{
            loadVideoAd();
        }
        return false;
    }

    /**
     * Same pattern for the interstitial alone; a miss starts an interstitial load.
     */
    public boolean checkInterstitialAdLoad(){
        if(mInterstitialAd!=null  ){
            return true;
        }else{
            loadInterstitialAd();
        }
        return false;
    }

    public void init() {
        initAdmob();
    }

    public void showInterstitialAd(){
        if(mInterstitialAd!=null){
            Log.d(DEUBGTAG,"开始显示插屏");
            mInterstitialAd.a(new l() {
                @Override
                public void a() {
                    showInterstitialCallback(true);
                }

                @Override
                public void a(com.google.android.gms.ads.a_2 adError) {
                    Log.d(DEUBGTAG,"插屏广告显示失败");
                    showInterstitialCallback(false);
                }

                @Override
                public void b() {

                }
            });

            mInterstitialAd.a(SDKWrapper.mainActivity);
        } else{
            showInterstitialCallback(false);
        }
    }
    public void showVideoAd(){
        if(mRewardedAd!=null){
            //如果有视频界面就跳出
            haveEarnedReward = false;
            mRewardedAd.a(new l() {
                @Override
                public void a() {
                    // Set the ad reference to null so you don't show the ad a second time.
                    if(haveEarnedReward){
                        showRewardedAdCallback(true);
                    }else{
                        // 未看完视频就关闭：不给奖励，也不改播插屏
                        mRewardedAd=null;
                        loadVideoAd();
                        ADMgr.getInstance().showAdCallback("VideoFail");
                    }
                }

                @Override
                public void a(com.google.android.gms.ads.a_2 adError) {
                    // Called when ad fails to show.
                    Log.d(DEUBGTAG,"视频打开失败");
                    showRewardedAdCallback(false);
                }

                @Override
                public void b() {
                }
            });
            // Show the ad
            mRewardedAd.a(SDKWrapper.mainActivity, new r() {
                @Override
                public void a(com.google.android.gms.ads.j.a_2 rewardItem) {
                    // This listener only sets the flag; the report is sent later by the show
                    // listener's no-argument handler.
                    haveEarnedReward = true;
                }
            });
        }else {
            // 广告没有加载则拉取一个新广告
            showRewardedAdCallback(false);
        }
    }

    public void startShowAds(int typeTag) {
        Log.d(DEUBGTAG,"开始显示admob广告");
        // For example typeTag 2 with an interstitial ready shows it; typeTag 2 without one starts
        // an interstitial load and plays the rewarded video instead; typeTag 1 goes straight to
        // the video.
        SDKWrapper.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 2-插屏  其余-观看视频
                if(typeTag ==2&&
                        checkInterstitialAdLoad()){
                    AdmobMgr.getInstance().showInterstitialAd();
                }else{
                    AdmobMgr.getInstance().showVideoAd();
                }
            }
        });
    }
}
