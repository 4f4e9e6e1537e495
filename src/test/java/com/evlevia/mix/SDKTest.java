/*
 * Drives SDK through the Baidu and Cocos2d-x stubs under Robolectric and checks each call by the
 * log lines the stubs write, one tag per stub. Each test begins with a created and resumed
 * AppActivity. Dialogs are answered through click, and log flushes any Lua callbacks still queued
 * on the main looper.
 */
package com.evlevia.mix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.baidu.gamesdk.BDGameSDK;
import com.evlevia.mixjjgj.BD.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SDKTest {
    private ActivityController<AppActivity> activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup();
    }

    /**
     * Returns every line logged under tag so far, one per line. Earlier lines stay in the result,
     * which is why later checks use endsWith.
     */
    static String log(String tag) {
        ShadowLooper.idleMainLooper();
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    /**
     * Idles the looper so that a posted dialog is showing, then presses button on the latest
     * dialog. It returns that dialog so a test can tell a new one apart.
     */
    static AlertDialog click(int button) {
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        return dialog;
    }

    @Test
    public void startSetsUpTheSdk() {
        // The setting prints as appID 0, key YOUR_APP_KEY, RELEASE and PORTRAIT. Setup also ran
        // resume, so each resume hook has fired once.
        assertEquals("init 0 YOUR_APP_KEY RELEASE PORTRAIT\n", log("BDGameSDK"));
        assertEquals("onResume YOUR_APP_KEY\n", log("DKGameSDK"));
        assertEquals("onResume\n", log("ActivityAdPage"));
        assertEquals("onResume\n", log("ActivityAnalytics"));
    }

    @Test
    public void loginAsksAgainOnCancelAndHandsLuaTheSession() throws Exception {
        SDK.login(5, 6);
        AlertDialog cancelled = click(AlertDialog.BUTTON_NEGATIVE);
        // Cancelling brings up a second sign-in dialog instead of answering Lua, so the two
        // dialogs are different objects.
        assertNotSame(cancelled, click(AlertDialog.BUTTON_POSITIVE));
        String lua = log("Lua");
        // Lua function 5 gets the stub's uid and token as JSON and is then released, while 6 is
        // kept.
        assertEquals("call 5 {\"uid\":\"" + BDGameSDK.getLoginUid() + "\",\"token\":\""
                + BDGameSDK.getLoginAccessToken() + "\"}\nrelease 5\n", lua);
        assertTrue(log("BDGameSDK").endsWith("showFloatView\n"));
    }

    @Test
    public void logoffTellsLuaLogoutHandle() throws Exception {
        SDK.login(5, 6);
        SDK.logoff();
        assertTrue(log("BDGameSDK").endsWith("logout\n"));
        // Logoff calls the kept handler 6 with an empty string and then releases it.
        assertEquals("call 6 \nrelease 6\n", log("Lua"));
    }

    @Test
    public void payHandsTheOrderOnOnlyWhenComplete() {
        SDK.pay("{\"dealseq\":\"d1\",\"subject\":\"Gold\",\"fee\":6}");
        // Without channel, the order never reaches BDGameSDK.pay.
        assertFalse(log("BDGameSDK").contains("pay"));
        SDK.pay("{\"dealseq\":\"d1\",\"subject\":\"Gold\",\"fee\":6,\"channel\":\"bd\"}");
        // Fee 6 reaches the order as 600 cents with ratio 10, followed by channel bd as extInfo.
        assertTrue(log("BDGameSDK").endsWith("pay d1 Gold 600 10 bd\n"));
    }

    @Test
    public void exitAsksAndAnswersLua() {
        SDK.exitGame(7, 8);
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("call 7 \nrelease 7\n", log("Lua"));
        SDK.exitGame(7, 8);
        click(AlertDialog.BUTTON_NEGATIVE);
        // Cancelling answers the second function, 8. The check uses endsWith to skip the lines
        // left by the first exit.
        assertTrue(log("Lua").endsWith("call 8 \nrelease 8\n"));
    }

    @Test
    public void userCenterShowsFloatView() {
        SDK.showUserCenter();
        assertTrue(log("BDGameSDK").endsWith("showFloatView\n"));
    }

    @Test
    public void accountSwitchLogsOutUnlessCancelled() throws Exception {
        SDK.login(5, 6);
        // Code -20, the stub's cancel code, leaves Lua untouched, while 0 calls logout handler 6.
        BDGameSDK.changeAccountListener.onResponse(-20, "", null);
        assertEquals("", log("Lua"));
        BDGameSDK.changeAccountListener.onResponse(0, "", null);
        assertEquals("call 6 \nrelease 6\n", log("Lua"));
    }

    @Test
    public void invalidSessionLogsOutOnlyOnZero() throws Exception {
        SDK.login(5, 6);
        // Any code but 0, here 1, does nothing.
        BDGameSDK.sessionInvalidListener.onResponse(1, "", null);
        assertEquals("", log("Lua"));
        BDGameSDK.sessionInvalidListener.onResponse(0, "", null);
        assertEquals("call 6 \nrelease 6\n", log("Lua"));
    }

    @Test
    public void lifecycleReachesTheSdk() {
        activity.pause().stop().destroy();
        assertTrue(log("DKGameSDK").endsWith("onPause YOUR_APP_KEY\n"));
        assertTrue(log("ActivityAnalytics").endsWith("onPause\n"));
        assertTrue(log("ActivityAdPage").endsWith("onStop\n"));
        // closeFloatView and then destroy must be the last two BDGameSDK calls.
        assertTrue(log("BDGameSDK").endsWith("closeFloatView\ndestroy\n"));
    }
}
