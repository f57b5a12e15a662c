/*
 * Hands values from native code to a function in the game's scripts. The value is turned into
 * JSON, spliced into a call expression and evaluated by the Cocos2d-x script engine.
 */
package org.cocos2dx.javascript.bridge

import com.mivono.data_core.helper.GsonHelper
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge

/** Native code calling into the game's scripts. */
object NativeCallCocosBridge {

    /** The game's script function [name]. */
    class CallbackFunction(private val name: String) {

        /** Calls the function with [value], handed over as JSON. */
        fun callback(value: Any?) {
            // Builds the script text "name(json)", so the JSON literal becomes the function's only
            // argument. For example, a name onPay and a value whose JSON is {"ok":true} run
            // onPay({"ok":true}).
            Cocos2dxJavascriptJavaBridge.evalString("$name(${GsonHelper.toJson(value)})")
        }
    }
}
