package com.mivono.base.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.mivono.base.vm.BaseViewModel
import com.mivono.utils.Toast

/** A [BaseFragment] with a view model: its failures go to [onFail], its messages are toasted. */
abstract class VMFragment<B : ViewDataBinding, VM : BaseViewModel> : BaseFragment<B>() {

    abstract fun getViewModelClass(): Class<VM>

    /** [SCOPE_FRAGMENT]: the page's own view model; [SCOPE_ACTIVITY]: the one the host activity shares. */
    open fun createViewModel(scope: Int): VM = when (scope) {
        SCOPE_ACTIVITY -> ViewModelProvider(requireActivity())[getViewModelClass()]
        else -> ViewModelProvider(this)[getViewModelClass()]
    }

    val viewModel: VM by lazy { createViewModel(SCOPE_FRAGMENT) }

    /** Hands the view model to the binding; runs before [onInit]. */
    open fun bindViewModel() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViewModel()
        viewModel.observeEvents(viewLifecycleOwner, ::onFail) { Toast.show(it) }
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        const val SCOPE_FRAGMENT = 1
        const val SCOPE_ACTIVITY = 2
    }
}
