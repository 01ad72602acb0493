/*
 * Runs one in-app purchase at a time through the billing library, tracked by the static
 * nowBuyPoint and callTag. init builds billingClient with a purchase listener, connects, and
 * queries four fixed product ids into allProductDetailsList. payMoney stores the requested id and
 * calls startBuyItem on the UI thread, which launches the purchase for the matching product. The
 * listener hands each purchase to handlePurchase, whose follow-up request leads to
 * processBuyCallback sending one paySucc or payFail token to script on the GL thread.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b;
import com.android.billingclient.api.c;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;
import com.android.billingclient.api.n;
import com.android.billingclient.api.o;
import com.android.billingclient.api.p;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/// BuyStore相关代码
public class PayMgr {
    private static final String DEUBGTAG = "jswrapper";

    /**
     * Product id of the purchase in progress; empty means none. processBuyCallback reports only
     * while it is set and then empties it, so a purchase gets at most one report.
     */
    private static String nowBuyPoint = "";
    /**
     * Set by payMoney and cleared only in processBuyCallback, so a payMoney call made before the
     * previous purchase has reported returns at once.
     */
    private static boolean callTag = false;

    private static PayMgr mInstace = null;
    public static PayMgr  getInstance(){
        if(mInstace==null){
            mInstace = new PayMgr();
        }
        return mInstace;
    }

    private c billingClient =null;
    /**
     * Null until the first successful product query; startBuyItem and querySubPurchases treat null
     * as not ready, fail the purchase and reconnect.
     */
    private List<j> allProductDetailsList = null;


    public static  void payMoney(String buyPoint){

        if (callTag) {
            return;
        }

        callTag = true;
        Log.d(DEUBGTAG,"开始支付"+buyPoint);
        PayMgr.nowBuyPoint = buyPoint;
        SDKWrapper.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PayMgr.getInstance().startBuyItem();
            }
        });

    }

    private void processBuyCallback(final String result){
        Log.d(DEUBGTAG, "支付结果:" + result);
        // Cleared before the pending check, so even a dropped report unlocks payMoney.
        callTag = false;
        // For example, if one listener call carries two purchases that both succeed, the first
        // paySucc reaches script and empties nowBuyPoint, and the second is only logged.
        if(nowBuyPoint.isEmpty() == false){
            nowBuyPoint = "";
            SDKWrapper.mainActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("cc.payMoneyCallBackSystem(\"" +result + "\");");
                }
            });
        }
    }

    private void initIAP() {
        Log.d(DEUBGTAG, "初始化支付");
        n purchasesUpdatedListener = new n() {
            @Override
            public void a(g billingResult, List<l> purchases) {
                // Code 0 with a list hands each purchase to handlePurchase; any other code, or a
                // null list, reports payFail at once.
                if( billingResult.a()== 0 &&purchases!=null){
                    Log.d(DEUBGTAG, "支付成功");
                    // 遍历已支付的项目
                    for (l purchase : purchases) {
                        handlePurchase(purchase);
                    }
                }else{
                    Log.d(DEUBGTAG, "支付失败code:" + billingResult.a());
                    processBuyCallback("payFail");
                }
            }
        };

        billingClient = c.a(SDKWrapper.mainActivity)
                .a(purchasesUpdatedListener)
                .a()
                .b();

        // 开始连接
        startConnectGoogle();
    }

    private void startConnectGoogle() {
        Log.d(DEUBGTAG, "初始化支付-开始连接谷歌");
        // The no-argument handler only logs and does not reconnect; a later startBuyItem or
        // querySubPurchases with no product list calls this method again.
        billingClient.a(new e() {
            @Override
            public void a() {
                Log.d(DEUBGTAG, "初始化支付-连接失败");
            }

            @Override
            public void a(g billingResult) {
                if (billingResult.a() == 0) {
                    // The BillingClient is ready. Query the product details.
                    querySkuDetails();
                } else {
                    Log.d(DEUBGTAG, "连接失败:" + billingResult.a());
                }
            }
        });
    }

    private void querySkuDetails(){
        Log.d(DEUBGTAG, "开始查询订单信息");
        // Only these four ids can be matched later; a buyPoint outside them ends in payFail.
        List<o.b> skuList = new ArrayList<> ();
        skuList.add(o.b.a().a("com.osramgame.cwaxc.diamond1").b(  "inapp").a());
        skuList.add(o.b.a().a("com.osramgame.cwaxc.diamond2").b(  "inapp").a());
        skuList.add(o.b.a().a("com.osramgame.cwaxc.diamond3").b(  "inapp").a());
        skuList.add(o.b.a().a("com.osramgame.cwaxc.diamond4").b(  "inapp").a());
        o queryProductDetailsParams =
                o.a()
                        .a(skuList)
                        .a();

        billingClient.a(queryProductDetailsParams,
                new k() {
                    @Override
                    public void a(g billingResult, List<j> productDetailsList) {
                        // Check billingResult
                        // Process the result
                        if(billingResult.a()==0){
                            Log.d(DEUBGTAG, "查询成功");
                            allProductDetailsList = productDetailsList;
                            // When startBuyItem found no list it already reported payFail, which
                            // emptied nowBuyPoint before reconnecting, so that purchase returns
                            // here without being resumed.
                            if(nowBuyPoint.isEmpty()){
                                return;
                            }
                            j saveInfo = null;
                            for (j details : allProductDetailsList){
                                if(nowBuyPoint.equals(details.b())){
                                    saveInfo = details;
                                }
                            }
                            if(saveInfo != null){
                                // startBuyItem repeats the search against the stored list and
                                // launches the purchase.
                                startBuyItem();
                                return ;
                            }else{
                                Log.d(DEUBGTAG, "查询结果中不存在商品" + nowBuyPoint);
                            }
                        }else{
                            Log.d(DEUBGTAG, "查询失败" + billingResult.a());
                            SDKMgr.appLogEvent("PAY_MONEY_QUERY_ERROR",1);
                        }
                        // Reached on a failed query or when the pending id is missing from the
                        // result; both report payFail and unlock payMoney.
                        processBuyCallback("payFail");
                    }
                }
        );
    }

    /**
     * The product is chosen by nowBuyPoint, not by the purchase, so every purchase in one listener
     * call is treated as the pending product; with nothing pending no follow-up request is sent.
     */
    private void handlePurchase(l purchase) {

        j saveInfo = null;
        for (j details : allProductDetailsList){
            if(nowBuyPoint.equals(details.b())){
                saveInfo = details;
            }
        }
        if(saveInfo != null){
            Log.d(DEUBGTAG, "付款完毕进行确认:" + saveInfo.c());

            // In the subs branch a purchase whose state code is not 1 gets no report, so callTag
            // stays set until some other report arrives.
            if("subs".equals(saveInfo.c())) {

                // 1-已购买
                if (purchase.a() == 1) {
                    // When purchase.e() is already true no request is sent and paySucc is reported
                    // at once.
                    if(!purchase.e()){
                        // 订阅支付参数
                        a_2 params = a_2.a().a(purchase.c()).a();
                        // 订阅支付成功回调
                        b ackListener = new b(){
                            // Only result code 0 reports paySucc; any other code sends no report,
                            // and the consume listener below follows the same rule.
                            @Override
                            public void a(g billingResult) {
                                // 订阅成功
                                if(billingResult.a()==0){
                                    Log.d(DEUBGTAG, "订阅成功");
                                    processBuyCallback("paySucc");
                                }
                            }
                        };

                        // 执行订阅
                        billingClient.a(params, ackListener);
                    }else{

                        // 已经订阅完毕-再次调用
                        Log.d(DEUBGTAG, "订阅成功");
                        processBuyCallback("paySucc");

                    }
                }

            }else{
                h consumeParams = h.a()
                        .a(purchase.c())
                        .a();
                i consumeListener = new i(){
                    @Override
                    public void a(g billingResult, String purchaseToken) {
                        // 消费成功
                        if(billingResult.a()==0){
                            Log.d(DEUBGTAG, "消费成功");
                            processBuyCallback("paySucc");
                        }

                    }
                };
                // 执行消费
                billingClient.a(consumeParams, consumeListener);
            }

        }else{
            Log.d(DEUBGTAG, "付款完毕确认失败:" + nowBuyPoint);
        }
    }

    /**
     * Hands each subs purchase from the query to handlePurchase, which matches it against
     * nowBuyPoint; with no product list it reports payFail and reconnects instead.
     */
    private void querySubPurchases() {

        if(allProductDetailsList == null){
            Log.d(DEUBGTAG, "重新查询product");
            processBuyCallback("payFail");
            startConnectGoogle();
        }else{
            // 查询订阅信息
            billingClient.a(p.a().a("subs").a(), new m(){
                @Override
                public void a(g billingResult, final List<l> list) {
                    //在这个回调中你可以确认其现在是否订阅
                    if(billingResult.a() == 0){

                        // 如果已经支付-则执行异常订单确认
                        for (l purchase : list) {
                            handlePurchase(purchase);
                        }

                    }

                }
            });
        }
    }

    /**
     * With no product list the pending purchase fails at once and a new connection and query
     * start, so the caller must call payMoney again once the query is done.
     */
    public void startBuyItem() {
        // 开始调用
        if(allProductDetailsList == null){
            Log.d(DEUBGTAG, "重新查询product");
            processBuyCallback("payFail");
            startConnectGoogle();
        }else{
            Log.d(DEUBGTAG, "开始购买");
            j saveInfo = null;
            for (j details : allProductDetailsList){
                // For example a nowBuyPoint equal to the second queried id picks that product's
                // details; an id absent from the result is logged and reports payFail.
                if(nowBuyPoint.equals(details.b())){
                    saveInfo = details;
                }
            }
            if(saveInfo!=null){
                Log.d(DEUBGTAG, "拉起支付");
                List<f.b> productDetailsParamsList = new ArrayList<> ();
                productDetailsParamsList.add(f.b.a().a(saveInfo).a());
                // The purchase outcome arrives later through the listener built in initIAP.
                f billingFlowParams = f.a()
                        .a(productDetailsParamsList)
                        .a();

                // Launch the billing flow
                billingClient.a(SDKWrapper.mainActivity, billingFlowParams).a();
            }else{
                Log.d(DEUBGTAG, "product不存在");
                processBuyCallback("payFail");
            }
        }
    }


    /**
     * Must run before payMoney, because startBuyItem and startConnectGoogle use billingClient.
     */
    public void init() {
        initIAP();
    }
}
