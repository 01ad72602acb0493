/*
 * Serves script-facing calls for analytics, Google sign-in and leaderboards, store review,
 * sharing, feedback email, delayed toasts and app signature hashes. Most static entry points move
 * to the UI thread and then call instance methods on the lazily created singleton. init must run
 * first: it stores the context the instance methods use, sets up Firebase Analytics and tries a
 * silent sign-in. Leaderboard and score calls need a signed-in account; without one they start
 * sign-in and drop the request.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.a_2;
import com.google.android.gms.e.d;
import com.google.android.gms.e.f;
import com.google.android.gms.e.h;
import com.google.android.gms.games.c_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.osramgame.cwaxc.R;

import java.util.Timer;
import java.util.TimerTask;

public class SDKMgr {

    private static final String DEUBGTAG = "jswrapper";

    /**
     * Request codes for startActivityForResult; results return to SDKWrapper.mainActivity.
     */
    private static final int RC_LEADERBOARD_UI = 9004;
    private static final int RC_SIGN_IN = 9001;

    // Firebase
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Set only by init; the sign-in, leaderboard, review and share methods read it.
     */
    private Context mainActive = null;

    private static SDKMgr mInstace = null;

    // 反馈
    public static void sendCustomerMsg(){
        SDKWrapper.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKMgr.getInstance().sendPlayerMsg();
            }
        });
    }



    /**
     * compareTo is case-sensitive, so md5 or any other string falls through to the SHA-1 value; a
     * null type throws.
     */
    public static String getAppSignInfo(String type){
        if(type.compareTo("MD5") == 0){
            return AppSigning.getMD5(SDKWrapper.getInstance().getContext());
        }else if(type.compareTo("SHA256") ==0){
            return AppSigning.getSHA256(SDKWrapper.getInstance().getContext());
        }
        return AppSigning.getSha1(SDKWrapper.getInstance().getContext());
    }

    // 数据统计
    public static void appLogEvent(String key,int value){
        // Runs on the caller's thread and needs init to have set mFirebaseAnalytics.
        SDKMgr.getInstance().logEvent(key,value);
    }

    // 评论app
    public static void appraiseApp(String appId){
        SDKWrapper.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKMgr.getInstance().activityAppraiseApp(appId);
            }
        });
    }

    /// - 分享app
    public static void shareAppURL(String appURL){
        SDKWrapper.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKMgr.getInstance().activityShareAppURL(appURL);
            }
        });
    }

    // 显示subView
    public static void showLeaderboard(String identifier){
        Log.d(DEUBGTAG,"显示排行榜:" + identifier);
        SDKWrapper.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKMgr.getInstance().activityShowLeaderboard(identifier);
            }
        });
    }

    public static void submitScore(int score,String leaderboardID){
        Log.d(DEUBGTAG,"开始上传分数="+score+" "+leaderboardID);
        SDKWrapper.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKMgr.getInstance().activitySubmitScore(score,leaderboardID);
            }
        });
    }


    public static SDKMgr getInstance(){
        if(mInstace==null){
            mInstace = new SDKMgr();
        }

        return mInstace;
    }

    public void init(Context mContext){
        mainActive = mContext;

        Log.d(DEUBGTAG, "初始化SDK");

        initFirebase();
        signInSilently();

    }
    public void logEvent(String key,int value){
        // The value goes in as a string under count; for example appLogEvent with
        // PAY_MONEY_QUERY_ERROR and 1 passes that key with count set to the string 1.
        Bundle bundle = new Bundle();
        bundle.putString("count",""+value);
        Log.d(DEUBGTAG,"开始统计"+key+"_"+bundle.toString());
        mFirebaseAnalytics.a(key,bundle);
    }
    public void showToast(String ToastMsg,int endTime) {
        // endTime is in seconds and multiplied by 1000, so a negative value makes schedule throw
        // and values above about 2.1 million seconds overflow int.
        Timer mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            public void run() {
                // 只显示一次，到时结束计时线程；Toast在UI线程显示
                mTimer.cancel();
                SDKWrapper.mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SDKWrapper.mainActivity, ToastMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }, endTime*1000);
    }
    // Firebase
    private void initFirebase(){
        // Uses SDKWrapper.mainActivity rather than the context passed to init.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(SDKWrapper.mainActivity);
    }

    // Activity
    public void activityShowLeaderboard(String identifier){
        GoogleSignInAccount signInAccount = a_2.a(mainActive);
        // With no account the board is not shown; sign-in starts and the caller must ask again.
        if(signInAccount == null){
            signInSilently();
        }else{
            c_2.a(mainActive,signInAccount).a(identifier).a(new f<Intent>() {
                @Override
                public void a(Intent intent ) {
                    // The result returns to SDKWrapper.mainActivity under RC_LEADERBOARD_UI.
                    SDKWrapper.mainActivity.startActivityForResult(intent, RC_LEADERBOARD_UI);
                }
            });
        }
    }

    public void activitySubmitScore(int score,String identifier) {
        GoogleSignInAccount signInAccount = a_2.a(mainActive);
        // As with the leaderboard, a score sent while signed out is not kept for a later upload.
        if(signInAccount == null){
            signInSilently();
        }else{
            Log.d(DEUBGTAG,"上传分数="+score+" "+identifier);
            // 上传分数
            c_2.a(mainActive,signInAccount).a(identifier, score);
        }
    }

    public void activityAppraiseApp(String appId){
        try {
            Uri uri = Uri.parse("market://details?id=" + appId);
            Intent mintent = new Intent(Intent.ACTION_VIEW, uri);
            // setPackage limits the intent to the Play Store app; if no activity handles it,
            // startActivity throws and the exception text is shown as a toast.
            mintent.setPackage("com.android.vending");
            // NEW_TASK lets startActivity succeed when mainActive is not an Activity context.
            mintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainActive.startActivity(mintent);
        } catch (Exception e) {
            Toast.makeText(mainActive, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    public void activityShareAppURL(String appURL){
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, appURL);
            // The chooser title is the text SDKWrapper.getOSLanguage gives for COMMON_SHARE_GAME.
            mainActive.startActivity(Intent.createChooser(shareIntent, SDKWrapper.getOSLanguage("COMMON_SHARE_GAME")));
        } catch (Exception e) {
            Toast.makeText(mainActive, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    private void sendPlayerMsg(){
        Resources resources = SDKWrapper.mainActivity.getResources();
        Intent i = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the chooser to mail apps; the subject is the app name
        // and the body is empty.
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"support@studio.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name));
        i.putExtra(Intent.EXTRA_TEXT   , "");
        SDKWrapper.mainActivity.startActivity(Intent.createChooser(i, SDKWrapper.getOSLanguage("COMMON_CHOOSE_EMAIL_APP_TIP")));
    }

    // Google
    private void googleSignIn(){
        Intent signInIntent = a_2.a(mainActive,
                        GoogleSignInOptions.b).a();
        // The result returns to SDKWrapper.mainActivity under RC_SIGN_IN.
        SDKWrapper.mainActivity.startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    public void signInSilently() {
        // 每次启动自动登陆
        Log.d(DEUBGTAG, "开始登录");
        GoogleSignInOptions signInOption = GoogleSignInOptions.b;

        // When the check passes nothing is requested; otherwise a silent attempt runs and only its
        // failure opens the sign-in screen.
        if(a_2.a(a_2.a(mainActive), signInOption.b())){
            Log.d(DEUBGTAG, "登陆成功" );
            // 登录成功相关操作
        }else{
            Log.d(DEUBGTAG, "显示登陆" );
            a_2.a(mainActive, signInOption).b().a(new d<GoogleSignInAccount>() {
                @Override
                public void a(h<GoogleSignInAccount> task) {
                    // On success the account is only kept in a local variable, so nothing is
                    // stored on this object.
                    if (task.e()) {
                        // The signed in account is stored in the task's result.
                        GoogleSignInAccount signedInAccount = task.b();
                    } else {
                        // 如果没有登录后显示登陆窗口
                        googleSignIn();
                        // Player will need to sign-in explicitly using via UI
                    }
                }
            });
        }
    }

}
