/*
 * Drives a simulated install screen that installs nothing. Tapping install hides the first pair of
 * buttons, shows a status text and a running progress bar, and two seconds later replaces the bar
 * with a completion image and a second pair of buttons. The reinstall button wipes all CoreMMKV
 * storage and the bridge cache, starts SplashActivity, and closes this fragment two seconds later.
 * Both enter-game buttons just close it. onInit must register all four buttons, or onViewClick
 * never receives their taps.
 */
package com.norritro.pzds.business.videogroup

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.mivono.base.ui.BaseFragment
import com.mivono.data_core.share.CoreMMKV
import com.norritro.pzds.R
import com.norritro.pzds.business.splash.SplashActivity
import com.norritro.pzds.common.extension.launchDelayed
import com.norritro.pzds.databinding.FragmentFakeInstallBinding
import StringDecoder.StringDecoder
import org.cocos2dx.javascript.bridge.EventHandler

class FakeInstallFragment : BaseFragment<FragmentFakeInstallBinding>() {
    override fun onViewClick(view: View) {
        super.onViewClick(view)

        when (view.id) {
            R.id.bt_enter_game -> {
                // 回到game
                close()
            }

            R.id.bt_install -> {
                binding.btEnterGame.setVisibility(View.INVISIBLE)
                binding.btInstall.setVisibility(View.INVISIBLE)
                binding.tvStatus.setVisibility(View.VISIBLE)
                binding.tvStatus.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // This block is scheduled before the progress bar is shown and started below, so
                // the bar animates for the two-second delay. The block then hides it and resets it
                // to 0 for any later run.
                lifecycleScope.launchDelayed(2000) {
                    binding.installProgress.setVisibility(View.INVISIBLE)
                    binding.ivStatus.setImageResource(R.drawable.guide_anzhuangwancheng)
                    binding.ivStatus.setVisibility(View.VISIBLE)
                    binding.tvStatus.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    binding.btAgainInstall.setVisibility(View.VISIBLE)
                    binding.btEnterGame2.setVisibility(View.VISIBLE)
                    binding.installProgress.setProgress(0f)
                }
                binding.installProgress.setVisibility(View.VISIBLE)
                binding.installProgress.startProgress()
            }

            R.id.bt_again_install -> {
                //回到游戏
                CoreMMKV.mmkv.clearAll()
                EventHandler.clearCache(false)

                startActivity(Intent(context, SplashActivity::class.java))

                // The fragment stays open for two seconds after SplashActivity is started, rather
                // than closing at once.
                lifecycleScope.launchDelayed(2000) {
                    close()
                }
            }

            R.id.bt_enter_game2 -> {
                close()
            }
        }


    }

    override fun onInit() {
        binding.let {
            it.btEnterGame.setOnClickListener(this)
            it.btInstall.setOnClickListener(this)
            it.btAgainInstall.setOnClickListener(this)
            it.btEnterGame2.setOnClickListener(this)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_fake_install
    }
}
