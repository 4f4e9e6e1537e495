/*
 * Connects Lua scripts in a Cocos2d-x game to a game platform SDK for login, logout, payment and
 * an exit prompt. Lua calls the public static methods with Lua function handles, which are kept in
 * static fields. Each request is then posted to the shared Handler, which dispatches to a private
 * underscore method by message code. Results go back through callBack, which calls the stored Lua
 * function on the GL thread and then releases it. init must run first, because it stores the
 * activity that the dialogs, the float view and callBack use; the lifecycle methods pass activity
 * events on to the SDK and its ad and analytics helpers.
 */
package com.evlevia.mix;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.duoku.game.DKGameSDK;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class SDK {

    public final static int app_id = 0;
    public final static String app_key = "YOUR_APP_KEY";

    private static Cocos2dxActivity context;
    private static int loginRhand = 0;
    private static int m_nLoginOutHandle = 0;
    private static int m_nSureExitHandler = 0;
    private static int m_nCancelExitHandler = 0;
    private static ActivityAdPage activityAdPage = null;
    private static ActivityAnalytics mActivityAnalytics = null;
    // 1 = login, 2 = logoff, 3 = pay, 4 = exit
    private static Handler handler = new Handler() {
        // Login is posted again to a Handler on the main looper, so the SDK login UI starts on the
        // main thread whatever looper this handler uses. Logoff, pay and exit run directly on this
        // handler's thread, and unknown codes are ignored.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            _login();
                        }
                    });
                    break;
                case 2:
                    _logoff();
                    break;
                case 3:
                    _pay((String)msg.obj);
                    break;
                case 4:
                    _exit();
                    break;
            }
        }
    };

    private static void _login() {
        BDGameSDK.login(new IResponse<Void>() {

            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                // Only code 0 reaches Lua. Code -20 queues message 1 again, which reopens login.
                // Any other code leaves the login handle uncalled.
                switch (resultCode) {

                    case 0:
                        String uid = BDGameSDK.getLoginUid();
                        String accessToken = BDGameSDK.getLoginAccessToken();
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("uid",uid);
                            jsonObject.put("token",accessToken);
                            // The Lua side receives a JSON string such as
                            // {"uid":"123","token":"abc"}.
                            loginSuccessCallBack(jsonObject.toString());
                        } catch (JSONException e){
                            e.printStackTrace();
                        }
                        break;

                    case -20:
                        // show the login again
                        handler.sendEmptyMessage(1);
                        break;
                }
            }
        });

    }

    private static void _logoff() {

        // The Lua logoff handle is notified right after logout, without waiting for any result
        // from the SDK.
        BDGameSDK.logout();
        logoffSuccessCallBack();

    }

    private static void _exit() {
        // This uses the activity stored by init. OK calls the sure-exit handle and Cancel calls
        // the cancel handle; closing the dialog without pressing a button calls neither.
        new AlertDialog.Builder(context)
                .setMessage("Exit the game?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sureExitCallback();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelExitCallback();
                    }
                })
                .show();
    }

    private static void _pay(String userInfo) {


        try {
            // userInfo must be a JSON object with "dealseq", "subject", an integer "fee" and
            // "channel". A missing key or a wrong type throws an exception that the catch below
            // logs, and no payment starts.
            JSONObject info = new JSONObject(userInfo);
            String cpOrderId = info.getString("dealseq");
            PayOrderInfo payOrderInfo = new PayOrderInfo();
            payOrderInfo.setCooperatorOrderSerial(cpOrderId);
            payOrderInfo.setProductName(info.getString("subject"));
            // fee is given in whole units and converted to cents, so a fee of 6 becomes 600. The
            // ratio is fixed at 10.
            payOrderInfo.setTotalPriceCent(info.getInt("fee") * 100);
            payOrderInfo.setRatio(10);
            payOrderInfo.setExtInfo(info.getString("channel"));
            BDGameSDK.pay(payOrderInfo, null, new IResponse<PayOrderInfo>() {
                @Override
                public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This must be called before any other method, because context is null until it runs and the
     * other methods use it.
     */
    public static void init(Cocos2dxActivity ownContext) {
        context = ownContext;
        BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
        mBDGameSDKSetting.setAppID(app_id);
        mBDGameSDKSetting.setAppKey(app_key);
        mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
        mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
        BDGameSDK.init(context, mBDGameSDKSetting, new IResponse<Void>() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {

            }
        });
        // When the account changes from the floating window, code -20 is ignored and any other
        // code is reported to Lua as a logoff.
        BDGameSDK.setSuspendWindowChangeAccountListener(
                new IResponse<Void>() {
                    @Override
                    public void onResponse(int resultCode, String resultDesc,
                                           Void extraData) {

                        switch (resultCode) {
                            case -20:
                                break;
                            default:
                                logoffSuccessCallBack();
                                break;
                        }

                    }
                });
        // An invalid session reported with code 0 is passed to Lua as a logoff.
        BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {

            @Override
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                if (resultCode == 0) {
                    logoffSuccessCallBack();
                }
            }
        });
        // onResume, onPause and onStop check these helpers for null and skip them if init has not
        // run.
        activityAdPage  = new ActivityAdPage(context, new ActivityAdPage.Listener(){

            @Override
            public void onClose() {
            }
        });
        mActivityAnalytics = new ActivityAnalytics(context);
    }

    /**
     * Calling login again overwrites both stored handles before the request is queued.
     */
    public static void login(int rhand, int logouthand) throws JSONException{

        loginRhand = rhand;
        m_nLoginOutHandle = logouthand;
        handler.sendEmptyMessage(1);

    }

    public static void logoff(){

        handler.sendEmptyMessage(2);
    }

    public static void showUserCenter(){
        BDGameSDK.showFloatView(context);
    }

    /**
     * The raw JSON string travels as msg.obj to _pay on the handler thread.
     */
    public static void pay(String userInfo){

        Message msg = new Message();
        msg.what = 3;
        msg.obj = userInfo;
        handler.sendMessage(msg);
    }

    /**
     * The float view is shown before the Lua login handle runs.
     */
    public static void loginSuccessCallBack(String param){

        BDGameSDK.showFloatView(context);
        callBack(loginRhand, param);

    }

    public static void logoffSuccessCallBack(){

        callBack(m_nLoginOutHandle, "");
    }

    /**
     * Both handles are stored, and the one matching the button pressed in the dialog is used.
     */
    public static void exitGame(int sureHand, int cancelHand){

        m_nSureExitHandler = sureHand;
        m_nCancelExitHandler = cancelHand;
        handler.sendEmptyMessage(4);
    }

    public static void sureExitCallback(){

        callBack(m_nSureExitHandler, "");
    }

    public static void cancelExitCallback(){

        callBack(m_nCancelExitHandler,"");
    }

    /**
     * The Lua function runs on the GL thread and its handle is released straight after. Each
     * request therefore needs a handle registered on the Lua side.
     */
    private static void callBack(final int rhand,final String param){

        context.runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(rhand, param);
                Cocos2dxLuaJavaBridge.releaseLuaFunction(rhand);

            }
        });
    }

    private void backGame(){

    }

    /**
     * The resume event goes to the SDK with app_key, and then to the ad page and analytics when
     * they exist.
     */
    public static void onResume(){
        DKGameSDK.onResume(context, app_key);
        if (activityAdPage != null)
            activityAdPage.onResume();

        if(mActivityAnalytics != null)
            mActivityAnalytics.onResume();
    }

    /**
     * The ad page gets no pause event; only the SDK and analytics are paused.
     */
    public static void onPause(){
        DKGameSDK.onPause(context, app_key);

        if(mActivityAnalytics != null)
            mActivityAnalytics.onPause();
    }

    /**
     * The float view is closed before the SDK is destroyed.
     */
    public static void onDestroy(){
        BDGameSDK.closeFloatView(context);
        BDGameSDK.destroy();
    }

    public static void onStop(){
        if (activityAdPage != null)
            activityAdPage.onStop();
    }


}
