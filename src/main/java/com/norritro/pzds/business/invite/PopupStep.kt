/*
 * Shows a popup fragment with a step count, two reward limits and an amount taken from a
 * StepReward. onInit connects the header close icon and the OK button to onViewClick, which closes
 * the popup. It then reads the three fields from the fragment arguments and builds the texts, but
 * only when a StepReward was passed. The same three companion keys are used to read the arguments,
 * save the fields in onSaveInstanceState and restore them in onViewStateRestored.
 */
package com.norritro.pzds.business.invite

import android.graphics.Color
import android.os.Bundle
import android.view.View
import StringDecoder.StringDecoder
import com.norritro.pzds.R
import com.mivono.base.ui.BaseFragment
import com.mivono.utils.SpanUtils
import com.norritro.pzds.common.extension.formatInt
import com.norritro.pzds.databinding.PopupStepBinding
import com.norritro.pzds.entity.StepReward

class PopupStep : BaseFragment<PopupStepBinding>() {

    /**
     * Reward data for the popup; while it is null, onInit leaves the step count, limit and amount
     * texts unset.
     */
    @JvmField
    var stepReward: StepReward? = null
    @JvmField
    var stepCount: Int = 0
    @JvmField
    var amount: Int = 0

    /**
     * The OK button and the header close icon both close the popup; other ids only get the base
     * handling.
     */
    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.btn_ok, R.id.iv_close -> close()
        }
    }

    override fun onInit() {
        binding.run {
            header.apply {
                ivTitleBg.apply {
                    // The height comes from a dimension resource; requestLayout makes the changed
                    // layout params take effect.
                    layoutParams.height = resources.getDimension(R.dimen.dp_step_header).toInt()
                    requestLayout()
                }
                tvTitle.setText(getString(R.string.popup_step_title))
                ivClose.setOnClickListener(this@PopupStep)
            }

            btnOk.setOnClickListener(this@PopupStep)
        }

        // A missing Bundle or key gives null for the reward and 0 for the step count and amount.
        stepReward = arguments?.getParcelable(stepRewardKey)
        stepCount = arguments?.getInt(stepCountKey, 0) ?: 0
        amount = arguments?.getInt(amountKey, 0) ?: 0

        stepReward?.apply {
            val amountColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            getString(R.string.popup_step_count, stepCount).let {
                binding.stepCountText.text = it
            }

            // Each setFontSize and setForegroundColor call styles the piece appended just before
            // it, so the limit value is 18 and the text after it is 16, both in amountColor;
            // create applies the result to the TextView.
            SpanUtils.with(binding.firstLimitText).run {
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                append(firstLimit.formatInt())
                setFontSize(18, true)
                setForegroundColor(amountColor)
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setFontSize(16, true)
                setForegroundColor(amountColor)
                // Only the first limit line ends with the coin image.
                appendImage(R.mipmap.ic_coin, 2)
                create()
            }

            SpanUtils.with(binding.secondLimitText).run {
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                append(secondLimit.formatInt())
                setFontSize(18, true)
                setForegroundColor(amountColor)
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setFontSize(16, true)
                setForegroundColor(amountColor)
                create()
            }

            // The amount text is set only when firstRange has at least two entries; for example,
            // an amount of 25000 is passed to the format as 2.5.
            if (firstRange.size >= 2) {
                // amount is stored in units of 1/10000
                binding.amountText.text = getString(
                    R.string.popup_step_amount,
                    String.format(StringDecoder.decode(byteArrayOf(), byteArrayOf()), amount / 10000.0f)
                )
            }
        }
    }

    override fun getLayoutId() = R.layout.popup_step

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putParcelable(stepRewardKey, stepReward)
            putInt(stepCountKey, stepCount)
            putInt(amountKey, amount)
        }
    }

    /**
     * Overwrites the fields only when a saved Bundle exists, using the keys that
     * onSaveInstanceState wrote; with no saved state the current values stay.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.run {
            stepReward = getParcelable(stepRewardKey)
            stepCount = getInt(stepCountKey, 0)
            amount = getInt(amountKey, 0)
        }
    }

    /**
     * These keys are shared by the arguments, the saved state and the restore path, so code that
     * builds this fragment's arguments must use the same constants.
     */
    companion object {
        @JvmField
        val stepRewardKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val stepCountKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val amountKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
