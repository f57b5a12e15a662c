/*
 * Checks the generated data-binding mapper. DataBindingUtil returns a binding holding every id'd
 * view for a layout the mapper knows, and null for one it does not. The mapper itself rejects a
 * root whose tag isn't the layout's, and both popup-header bindings bind to one inflated view.
 */
package com.norritro.pzds

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.norritro.pzds.databinding.IncludePopModuleLoginBinding
import com.norritro.pzds.databinding.IncludePopModuleTypeBinding
import com.norritro.pzds.databinding.PopupStepBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun aDataBoundLayoutGetsItsBindingWithEveryViewFoundById() {
        val binding: PopupStepBinding = DataBindingUtil.inflate(inflater, R.layout.popup_step, null, false)
        assertEquals(R.id.btn_ok, binding.btnOk.id)
        // header is an included layout, so it has a binding of its own with its own views.
        assertEquals(R.id.header, binding.header.root.id)
        assertEquals(R.id.tv_title, binding.header.tvTitle.id)
        assertEquals(R.id.amount_text, binding.amountText.id)
        // a layout the mapper doesn't know has no binding
        assertNull(DataBindingUtil.inflate(inflater, R.layout.layout_title_bar, null, false))
    }

    @Test
    fun aRootWithoutTheLayoutsTagIsRefused() {
        val mapper = DataBinderMapperImpl()
        val root = inflater.inflate(R.layout.popup_step, null)
        // Data binding tags a bound layout's root as layout/<name>_0; a wrong tag gives
        // IllegalArgumentException and a missing one gives RuntimeException.
        root.tag = "layout/other_0"
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, root, R.layout.popup_step) }
        root.tag = null
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, root, R.layout.popup_step) }
        // A layout without data binding yields null whatever the view.
        assertNull(mapper.getDataBinder(null, View(root.context), R.layout.layout_title_bar))
    }

    @Test
    fun thePopupHeadersBindingsHoldTheViewsTheirFieldsName() {
        val root = inflater.inflate(R.layout.include_pop_module, null) as ViewGroup
        // An ImageView with iv_two is added first so the type binding finds its second icon.
        root.addView(ImageView(root.context).apply { id = R.id.iv_two })
        assertEquals(R.id.iv_icon, IncludePopModuleLoginBinding.bind(root).ivIcon.id)
        val type = IncludePopModuleTypeBinding.bind(root)
        assertEquals(R.id.iv_icon to R.id.iv_two, type.ivIcon.id to type.ivTwoIcon.id)
    }
}
