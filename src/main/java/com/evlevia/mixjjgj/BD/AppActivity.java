/*
 * Hands each lifecycle step of the Cocos2d-x activity to SDK: init(this) runs after the engine's
 * onCreate, resume, pause and stop run after their super calls, and SDK.onDestroy runs before
 * super.onDestroy.
 */
package com.evlevia.mixjjgj.BD;

import android.os.Bundle;

import com.evlevia.mix.SDK;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDK.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDK.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDK.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDK.onStop();
    }

    @Override
    protected void onDestroy() {
        SDK.onDestroy();
        super.onDestroy();
    }
}
