/*
 * Hosts the Cocos engine view and runs update checks. onCreate registers AppActivityObserver
 * before making the GL view the content. checkVersion records whether the user asked and triggers
 * VersionCheckViewModel. onVersion, observing the model's result, chooses between a note, the
 * optional update page and the forced update page. The companion keeps one ad model string shared
 * by every instance.
 */
package org.cocos2dx.javascript

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.mivono.base.ui.NoBindActivity
import com.mivono.extension.view.dp
import com.mivono.utils.Toast
import com.norritro.pzds.business.update.OverlayUpdate
import com.norritro.pzds.business.update.OverlayUpdateMust
import com.norritro.pzds.business.update.VersionCheckViewModel
import com.norritro.pzds.entity.VersionCheckEntity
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
            // Alpha 0xCC is 204 of 255, so the background is about 80 percent opaque black.
            setBackgroundColor(Color.argb(0xCC, 0, 0, 0))
            val pad = 12.dp.toInt()
            setPadding(pad, pad, pad, pad)
        }
    }

    private var manualCheck = false

    /**
     * The model is built on first use, so its observers attach only when checkVersion first runs;
     * later calls reuse the same model and observers.
     */
    private val versionModel by lazy {
        ViewModelProvider(this)[VersionCheckViewModel::class.java].also { model ->
            model.observeEvents(this, ::handleFailure) { Toast.show(it) }
            model.versionResult.observe(this, ::onVersion)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Although it is registered during onCreate, the observer still receives this activity's
        // ON_CREATE, which makes this activity the current host.
        lifecycle.addObserver(AppActivityObserver(this))
        setContentView(Cocos2dxGLSurfaceView(this))
    }

    /** Asks the server for the latest version; asked by the user ([manual]), the answer's note is shown. */
    fun checkVersion(manual: Boolean) {
        // The flag is stored before the request, so onVersion reads the flag from the latest call,
        // even for an answer to an earlier request.
        manualCheck = manual
        versionModel.checkVersion()
    }

    /** A newer version opens the update page (the forced one when the server asks for it); else the note, if asked. */
    private fun onVersion(entity: VersionCheckEntity) {
        when {
            // An empty download URL means no update is offered, and desc shows only for a manual
            // check. forceUpdate is read only when a URL is present.
            entity.downloadUrl.isNullOrEmpty() -> if (manualCheck) Toast.show(entity.desc)
            entity.forceUpdate -> navigateFragment(OverlayUpdateMust::class.java.name, { OverlayUpdateMust(entity) })
            else -> navigateFragment(OverlayUpdate::class.java.name, { OverlayUpdate(entity) })
        }
    }
}
