/*
 * Screen for entering an invite code: it prepares the title bar, and on confirm it rejects an
 * empty field, then asks the view model to bind the code. When the view model emits a result, a
 * toast is shown and the fragment closes 1.5 seconds later.
 */
package com.norritro.pzds.business.invite

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.norritro.pzds.R
import com.mivono.base.ui.VMFragment
import com.mivono.utils.Toast
import com.norritro.pzds.databinding.FragmentFillcodeBinding
import analytics.AnalyticsTracker
import StringDecoder.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FillCodeFragment : VMFragment<FragmentFillcodeBinding, FillCodeViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_fillcode
    }

    override fun getViewModelClass(): Class<FillCodeViewModel> {
        return FillCodeViewModel::class.java
    }

    override fun onInit() {
        AnalyticsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.run {
            titleBar.ivTitleBg.layoutParams.apply {
                // The layout params are changed in place, which does not trigger a relayout by
                // itself, hence the requestLayout call that follows.
                height =
                    titleBar.ivTitleBg.resources.getDimension(R.dimen.dp_fillcode_title)
                        .toInt()
            }.also {
                titleBar.ivTitleBg.requestLayout()
            }
            titleBar.tvTitle.text = getString(R.string.fillcode_title)
            titleBar.ivClose.setOnClickListener(this@FillCodeFragment)
            confirmBtn.setOnClickListener(this@FillCodeFragment)
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.confirm_btn -> {
                val text = binding.etInviteCode.text?.toString()
                // Null or empty input stops here with a toast and no request is made.
                if (text.isNullOrEmpty()) {
                    Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    return
                }
                // Each tap gets a fresh LiveData, observed with this fragment as owner so the
                // callback is dropped when the fragment is destroyed.
                viewModel.bindMaster(text).observe(this, ::onFillCodeResult)
            }
            // Both the back and close views dismiss the screen.
            R.id.iv_back2, R.id.iv_close -> {
                close()
            }
        }
    }

    /**
     * The result value is not read; this runs only when the view model emits, which happens on
     * success.
     */
    private fun onFillCodeResult(result: Int?) {
        Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Launched in lifecycleScope, so the delayed close is cancelled if the fragment is
        // destroyed within the 1500 ms.
        lifecycleScope.launch {
            delay(1500)
            close()
        }
    }
}
