package com.norritro.pzds.business.videogroup

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mivono.common.ClickUtils
import com.mivono.data_core.share.CoreMMKV
import com.mivono.extension.view.dp
import com.norritro.pzds.R
import com.norritro.pzds.business.withdraw.FakeWithdrawFragment
import StringDecoder.StringDecoder
import org.cocos2dx.javascript.AppActivity

object FakeWithdrawHelper {

    fun sendFakeWechatWithdraw(activity: AppActivity, layout: FrameLayout, id: Int) {

        var idList = CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        idList = if (idList?.isNotEmpty() == true)
            "$idList,$id"
        else
            id.toString()

        val fakeView = LayoutInflater.from(activity)
            .inflate(R.layout.fake_withdraw_tips, layout, false)

        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.TOP
        fakeView.y = (-100).dp.toFloat()
        fakeView.layoutParams = layoutParams

        fakeView.setOnClickListener {
            onWithdrawClick(activity, layout, fakeView, idList, it)
        }

        layout.addView(fakeView)

        val endY = 30.dp.toFloat()

        // 获取动画对象
        val animator = fakeView.animate()
            .translationY(endY) // 设置目标Y值
        animator.start()

        CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), idList)
    }

    private fun onWithdrawClick(
        activity: AppActivity,
        layout: FrameLayout,
        fakeView: View?,
        idList: String,
        view: View
    ) {
        if (ClickUtils.isFastClick()) return
        activity.navigateFragment(
            FakeWithdrawFragment::class.java.name,
            { FakeWithdrawFragment() },
            Bundle().apply {
                putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), idList)
            }
        )
        layout.removeView(fakeView)
    }

}
