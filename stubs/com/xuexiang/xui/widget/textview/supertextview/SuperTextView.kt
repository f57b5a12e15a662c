// Stand-in for XUI's SuperTextView (com.xuexiang.xui, a JitPack AAR not served here): a clickable row of text.
package com.xuexiang.xui.widget.textview.supertextview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * XUI's SuperTextView lays out left, centre and right texts from its own attributes; here it is
 * one TextView.
 */
class SuperTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)
