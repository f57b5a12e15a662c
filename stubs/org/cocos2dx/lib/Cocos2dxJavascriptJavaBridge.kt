// Stand-in for the Cocos2d-x engine (org.cocos2dx.lib), a native game engine that can't run here: the script
// engine's entry for Java, whose scripts are only recorded and printed.
package org.cocos2dx.lib

object Cocos2dxJavascriptJavaBridge {

    /** Every script handed to the game, in order. */
    val scripts: MutableList<String> = mutableListOf()

    @JvmStatic
    fun evalString(script: String): Int {
        synchronized(scripts) { scripts += script }
        println("[cocos] $script")
        return 1
    }
}
