/*
 * Takes a suggestion from a text field and simulates submitting it: empty input shows a toast,
 * while any other input shows a loading dialog and closes the screen after a random delay. The
 * title text comes from an intent extra. The click handlers and the delayed close are static
 * companion functions that receive the activity as a parameter and reach its binding and methods
 * through it.
 */
package com.norritro.pzds.business.market.fakeshell

import utils.DialogUtils
import utils.ToastUtils
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import StringDecoder.StringDecoder
import com.norritro.pzds.R
import com.norritro.pzds.databinding.ActivitySuggestBinding
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog
import kotlin.random.Random

class SuggestActivity : MarketBaseActivity() {

    /**
     * Assigned in onCreate before any listener is attached, because onSubmitClicked reads
     * suggestionInput through it.
     */
    lateinit var binding: ActivitySuggestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySuggestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = ContextCompat.getColor(this, R.color.px_ffffff)
        binding.topLayout.tvTitle.text = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.topLayout.ivIcon.visibility = View.VISIBLE
        binding.topLayout.ivIcon.setOnClickListener { onBackClicked(this, it) }

        binding.submitButton.setOnClickListener { onSubmitClicked(this, it) }

    }

    // Shows a loading dialog and closes the screen after a random delay.
    fun showLoadingThenClose() {
        val dialog = DialogUtils.createLoadingDialog(this)
        dialog?.updateMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        dialog?.show()
        // The upper bound is exclusive, so the delay is between 1500 and 3999 ms.
        val timeInMillis = Random.nextInt(1500, 4000).toLong()
        // Posting to the main looper runs dismiss and finish on the UI thread, and the lambda
        // keeps this activity referenced until it runs.
        Handler(Looper.getMainLooper()).postDelayed({ hideDialogAndFinish(dialog, this) }, timeInMillis)
    }

    companion object {
        @JvmStatic
        fun hideDialogAndFinish(dialog: MiniLoadingDialog?, activity: SuggestActivity) {
            // The screen closes only if the dialog exists and is still showing; otherwise the
            // activity stays open.
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
                // Called after dismiss, once the dialog is no longer on screen.
                dialog.recycle()
                activity.finish()
            }
        }

        @JvmStatic
        fun onBackClicked(activity: SuggestActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun onSubmitClicked(activity: SuggestActivity, view: View) {
            // Only non-empty input leads to the loading dialog and the timed close; no data is
            // sent by this code.
            if (activity.binding.suggestionInput.isEmpty) {
                ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                activity.showLoadingThenClose()
            }
        }
    }
}
