// Stand-in for the Cocos2d-x engine (org.cocos2dx.lib), a native game engine that can't run here: the game's
// surface is a plain view.
package org.cocos2dx.lib

import android.content.Context
import android.widget.FrameLayout

/**
 * The engine's class extends GLSurfaceView and renders the game; this one draws nothing.
 */
class Cocos2dxGLSurfaceView(context: Context) : FrameLayout(context)
