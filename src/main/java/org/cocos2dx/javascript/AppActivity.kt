package org.cocos2dx.javascript

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.usecase.VersionCheckUseCase
import com.mivono.base.ui.NoBindActivity
import com.mivono.extension.view.dp
import com.mivono.utils.Toast
import com.norritro.pzds.common.repository.CommonRepository
import org.cocos2dx.lib.Cocos2dxGLSurfaceView

/** The game's host: the engine's view fills it, the native pages open over it as fragments. */
class AppActivity : NoBindActivity() {

    companion object {
        private var dspModel: String? = null

        /** The promo videos' ad model, as the video list last named it. */
        @JvmStatic
        fun getDspModel(): String? = dspModel

        @JvmStatic
        fun setDspModel(model: String?) {
            dspModel = model
        }
    }

    /** True while the game is in front of the user. */
    var onFronted = false

    /** The view a tip is shown in as a toast over the game. */
    val tvToast: TextView? by lazy {
        TextView(this).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.argb(0xCC, 0, 0, 0))
            val pad = 12.dp.toInt()
            setPadding(pad, pad, pad, pad)
        }
    }

    private val versionCase by lazy { VersionCheckUseCase(CommonRepository.Share.getRepository()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(AppActivityObserver(this))
        setContentView(Cocos2dxGLSurfaceView(this))
    }

    /** Asks the server for the latest version; asked by the user ([manual]), the answer's note is shown. */
    fun checkVersion(manual: Boolean) {
        versionCase(Unit, lifecycleScope) { result ->
            result.fold(::handleFailure) { entity -> if (manual) Toast.show(entity.desc) }
        }
    }
}
