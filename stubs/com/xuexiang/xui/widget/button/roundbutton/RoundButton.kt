// Stand-in for XUI's RoundButton (com.xuexiang.xui, a JitPack AAR not served here): a plain button.
package com.xuexiang.xui.widget.button.roundbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

class RoundButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Button(context, attrs)
