// Stand-in for Baidu's game SDK: its lifecycle hooks. It logs each call.
package com.duoku.game;

import android.content.Context;
import android.util.Log;

public class DKGameSDK {
    public static void onResume(Context context, String appKey) { Log.i("DKGameSDK", "onResume " + appKey); }

    public static void onPause(Context context, String appKey) { Log.i("DKGameSDK", "onPause " + appKey); }
}
