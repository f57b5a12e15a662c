package app.avatar

import android.graphics.Color
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

import com.drake.spannable.span.ColorSpan
import com.norritro.pzds.business.market.fakeshell.MListBean

fun emptyBeanList(): List<MListBean> {
    return mutableListOf()
}

fun getAllItems(): List<MListBean> {
    return ArrayList<MListBean>().apply {
        addAll(emptyBeanList2())
        addAll(emptyBeanList())
        addAll(newBeanList())
    }
}

fun getTitleSpans(): List<Any> {
    return listOf(
        ColorSpan(Color.BLACK),
        StyleSpan(Typeface.BOLD),
        AbsoluteSizeSpan(20, true),
    )
}

fun getSubtitleSpans(): List<Any> {
    return listOf(
        AbsoluteSizeSpan(17, true),
    )
}
