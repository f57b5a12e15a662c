/*
 * A toggle made from an inflated layout whose icon swaps between an open and a closed drawable.
 * initAttrs reads both drawables, shows the open one and adds a throttled click on the icon that
 * flips the state through setChecked. setChecked updates the image, stores the flag and notifies
 * the listener if one was registered. The init block comes after every property initializer, so
 * mBind exists when initAttrs runs; it then marks the switch checked to match the open image,
 * without notifying anyone.
 */
package com.norritro.pzds.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import click.ClickThrottler
import com.norritro.pzds.R
import com.norritro.pzds.databinding.LayoutSwitchBinding
import kotlin.jvm.JvmOverloads

class MSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int=0) : RelativeLayout(context, attrs, defStyleAttr){
    val mBind : LayoutSwitchBinding = LayoutSwitchBinding.inflate(
        LayoutInflater.from(context), this, true)
    var switchCloseRes : Drawable? = null
    var switchOpenRes : Drawable? = null
    private var checked : Boolean = false

    fun isChecked(): Boolean = checked

    @SuppressLint("ClickableViewAccessibility")
    fun initAttrs(context: Context, attrs: AttributeSet?){
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MSwitch)
        switchCloseRes = ta.getDrawable(R.styleable.MSwitch_switch_close_res)
        switchOpenRes = ta.getDrawable(R.styleable.MSwitch_switch_open_res)
        with(ClickThrottler) {
            setOnThrottledClickListener(mBind.ivIcon, isPlayPulse = false) {
                setChecked(!isChecked())
            }
        }
        if(switchOpenRes != null){
            mBind.ivIcon.setImageDrawable(switchOpenRes)
        }
        ta.recycle()
    }

    lateinit var checkCall: (Boolean) -> Unit

    fun setChecked(value: Boolean){
        if(value) {
            switchOpenRes?.let {
                mBind.ivIcon.setImageDrawable(it)
            }

        }else{
            switchCloseRes?.let {
                mBind.ivIcon.setImageDrawable(it)
            }

        }
        checked = value
        // Before setOnCheckedChangeListener is called, setChecked only updates the image and the
        // flag.
        if(::checkCall.isInitialized)
            checkCall.invoke(value)
    }

    fun setOnCheckedChangeListener(call: (Boolean) -> Unit){
        checkCall = call
    }

    init {
        initAttrs(context, attrs)
        checked = true
    }
}
