/*
 * Provides fresh empty bean and string lists plus fixed span sets for styling title and subtitle
 * text; each empty-list method builds a new list, so callers never share one.
 */
package app.avatar

import android.graphics.Color
import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

import com.drake.spannable.span.ColorSpan
import com.norritro.pzds.business.market.fakeshell.AvatarBean
import com.norritro.pzds.business.market.fakeshell.MListBean

object AvatarLists {

    fun emptyBeanList(): List<MListBean> {
        return mutableListOf()
    }

    // Returns a new, empty, mutable list of MListBean.
    fun emptyBeanList2(): List<MListBean> = mutableListOf<MListBean>()

    @JvmStatic
    fun newBeanList(): MutableList<MListBean> {
        return mutableListOf()
    }

    /**
     * Returns a new mutable empty [List].
     */
    @JvmStatic
    fun newEmptyStringList(): List<String> {
        return mutableListOf<String>()
    }

    // Returns a new, empty mutable list that callers fill with avatars.
    @JvmStatic
    fun createAvatarList(): MutableList<AvatarBean?> {
        return mutableListOf()
    }

    /**
     * Concatenates three freshly built empty lists into a new ArrayList, so the result is always
     * empty.
     */
    fun getAllItems(): List<MListBean> {
        return ArrayList<MListBean>().apply {
            addAll(emptyBeanList2())
            addAll(emptyBeanList())
            addAll(newBeanList())
        }
    }

    /**
     * The true flag makes AbsoluteSizeSpan read 20 as density-independent pixels, not raw pixels.
     */
    fun getTitleSpans(): List<Any> {
        return listOf(
            ColorSpan(Color.BLACK),
            StyleSpan(Typeface.BOLD),
            AbsoluteSizeSpan(20, true),
        )
    }

    /**
     * Sets only a 17 dip size, leaving color and weight to the surrounding text.
     */
    fun getSubtitleSpans(): List<Any> {
        return listOf(
            AbsoluteSizeSpan(17, true),
        )
    }
}
