/*
 * Walks one session from sign-in through pay to logoff with no assertions, copying every log line
 * to standard output so the SDK calls and Lua callbacks can be read in order.
 */
package com.evlevia.mix;

import static com.evlevia.mix.SDKTest.click;

import android.app.AlertDialog;

import com.evlevia.mixjjgj.BD.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

// Starts the game's activity and calls the SDK as the game's Lua does through LuaJavaBridge.
@RunWith(RobolectricTestRunner.class)
public class LuaExample {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        SDK.login(1, 2);
        // Confirms the sign-in dialog that login opened.
        click(AlertDialog.BUTTON_POSITIVE);
        // Runs the Lua callbacks that the stub's runOnGLThread queued on the main looper.
        ShadowLooper.idleMainLooper();
        SDK.pay("{\"dealseq\":\"order-1\",\"subject\":\"100 gems\",\"fee\":6,\"channel\":\"bd\"}");
        ShadowLooper.idleMainLooper();
        SDK.logoff();
        ShadowLooper.idleMainLooper();
    }
}
