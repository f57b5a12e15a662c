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
    override fun click(view: View) {
        super.click(view)

        when (view.id) {
            R.id.bt_enter_game -> {
                // 回到game
                back()
            }

            R.id.bt_install -> {
                getBinding().btEnterGame.setVisibility(View.INVISIBLE)
                getBinding().btInstall.setVisibility(View.INVISIBLE)
                getBinding().tvStatus.setVisibility(View.VISIBLE)
                getBinding().tvStatus.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                launchDelayed(lifecycleScope, 2000) {
                    getBinding().installProgress.setVisibility(View.INVISIBLE)
                    getBinding().ivStatus.setImageResource(R.drawable.guide_anzhuangwancheng)
                    getBinding().ivStatus.setVisibility(View.VISIBLE)
                    getBinding().tvStatus.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    getBinding().btAgainInstall.setVisibility(View.VISIBLE)
                    getBinding().btEnterGame2.setVisibility(View.VISIBLE)
                    getBinding().installProgress.setProgress(0f)
                }
                getBinding().installProgress.setVisibility(View.VISIBLE)
                getBinding().installProgress.startProgress()
            }

            R.id.bt_again_install -> {
                //回到游戏
                CoreMMKV.mmkv.clearAll()
                EventHandler.clearCache(false)

                startActivity(Intent(context, SplashActivity::class.java))

                launchDelayed(lifecycleScope, 2000) {
                    back()
                }
            }

            R.id.bt_enter_game2 -> {
                back()
            }
        }


    }

    override fun initView() {
        getBinding().let {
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
