// Stand-in for the Cocos2d-x Lua bridge, in place of the Lua VM: it logs what Lua receives.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static void callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.i("Lua", "call " + luaFunctionId + " " + value);
    }

    public static void releaseLuaFunction(int luaFunctionId) {
        Log.i("Lua", "release " + luaFunctionId);
    }
}
