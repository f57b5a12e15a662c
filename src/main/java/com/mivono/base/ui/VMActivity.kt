package com.mivono.base.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.mivono.base.vm.BaseViewModel
import com.mivono.utils.Toast

/** A [NoBindActivity] whose content is a data-bound layout with a view model; both exist once onCreate returns. */
abstract class VMActivity<B : ViewDataBinding, VM : BaseViewModel> : NoBindActivity() {
    protected lateinit var baseBinding: B
        private set

    private lateinit var model: VM

    abstract fun getLayoutId(): Int

    abstract fun viewModelClass(): Class<VM>

    /** Runs at the end of onCreate, with the binding and the view model in place. */
    open fun onInit() {}

    fun viewModel(): VM = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseBinding = DataBindingUtil.setContentView(this, getLayoutId())
        baseBinding.lifecycleOwner = this
        model = ViewModelProvider(this)[viewModelClass()]
        model.observeEvents(this, ::handleFailure) { Toast.show(it) }
        onInit()
    }
}
