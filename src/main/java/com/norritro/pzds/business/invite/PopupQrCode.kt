/*
 * Shows a popup fragment with a QR code image whose file path arrives in the arguments under
 * KEY_DATA. onInit sets the title, registers this fragment as the click listener and then loads
 * the image scaled to a 98 dp square. The path is also written to the saved state and read back on
 * restore, and clicks on the listed ids close the popup.
 */
package com.norritro.pzds.business.invite

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import app.image.BitmapLoader
import com.norritro.pzds.R
import com.mivono.base.ui.BaseFragment
import com.mivono.extension.view.dp
import com.norritro.pzds.databinding.PopupQrcodeBinding
import StringDecoder.StringDecoder

/**
 * 邀请码，传入二维码图片路径
 */
class PopupQrCode : BaseFragment<PopupQrcodeBinding>() {
    companion object {
        val KEY_DATA: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private var qrCodePath: String? = null

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.btn_qr_action, R.id.iv_close -> close()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_DATA, qrCodePath)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            qrCodePath = it.getString(KEY_DATA)
        }
    }

    override fun onInit() {
        binding.run {
            titleBar.tvTitle.text = getString(R.string.popup_qrcode_title)
            titleBar.ivClose.setOnClickListener(this@PopupQrCode)
            btnAction.setOnClickListener(this@PopupQrCode)
            qrCodePath = arguments?.getString(KEY_DATA)
            qrCodePath?.let {
                // The cached copy is sized to qrCodeSize on both sides, and decodeFile returns
                // null when the file cannot be decoded, which leaves the image view empty.
                val qrCodeSize = 98.dp.toInt()
                val cachedPath = BitmapLoader.cacheImage(it, qrCodeSize, qrCodeSize)
                val bitmap = BitmapFactory.decodeFile(cachedPath)
                ivQrCode.setImageBitmap(bitmap)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.popup_qrcode
}
