// Stand-in for Baidu's game SDK: a plain sign-in dialog opens local sessions; pay always answers unpaid.
package com.baidu.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

/**
 * Mimics the SDK locally: login invents random UUIDs as uid and token rather than a real
 * account's, and pay answers every order with -1, so no payment ever succeeds, unlike the real
 * SDK.
 */
public class BDGameSDK {
    private static final String TAG = "BDGameSDK";
    private static Activity activity;
    private static String uid;
    private static String accessToken;
    // Kept so that a test can raise the SDK's own events.
    public static IResponse<Void> changeAccountListener;
    public static IResponse<Void> sessionInvalidListener;

    public static void init(Activity context, BDGameSDKSetting setting, IResponse<Void> response) {
        activity = context;
        Log.i(TAG, "init " + setting);
        response.onResponse(0, "init", null);
    }

    public static void login(IResponse<Void> response) {
        new AlertDialog.Builder(activity).setMessage("Sign in")
                .setPositiveButton("Sign in", (dialog, which) -> {
                    uid = UUID.randomUUID().toString();
                    accessToken = UUID.randomUUID().toString();
                    response.onResponse(0, "signed in", null);
                })
                .setNegativeButton("Cancel", (dialog, which) -> response.onResponse(-20, "cancelled", null))
                .show();
    }

    public static String getLoginUid() { return uid; }

    public static String getLoginAccessToken() { return accessToken; }

    public static void logout() {
        uid = accessToken = null;
        Log.i(TAG, "logout");
    }

    public static void pay(PayOrderInfo order, String url, IResponse<PayOrderInfo> response) {
        Log.i(TAG, "pay " + order);
        response.onResponse(-1, "unpaid", order);
    }

    public static void showFloatView(Activity context) { Log.i(TAG, "showFloatView"); }

    public static void closeFloatView(Activity context) { Log.i(TAG, "closeFloatView"); }

    public static void destroy() { Log.i(TAG, "destroy"); }

    public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) { changeAccountListener = listener; }

    public static void setSessionInvalidListener(IResponse<Void> listener) { sessionInvalidListener = listener; }
}
