/*
 * Applies ActivityStyler to every subclassing activity before `super.onCreate`, so the styling is
 * in place before the base activity builds itself.
 */
package com.norritro.pzds.business.market.fakeshell

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import styling.ActivityStyler

open class MarketBaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityStyler.applyStyle(this)
        super.onCreate(savedInstanceState)
    }
}
