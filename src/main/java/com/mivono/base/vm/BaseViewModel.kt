package com.mivono.base.vm

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivono.base.ui.BaseApplication

/** A view model whose failures and messages reach the page that shows it (VMFragment, VMActivity). */
open class BaseViewModel : ViewModel() {
    private val failure = MutableLiveData<Exception?>()

    private val message = MutableLiveData<String?>()

    open fun handleError(e: Exception) {
        failure.postValue(e)
    }

    open fun showMessage(msg: String) {
        message.postValue(msg)
    }

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String =
        BaseApplication.context.getString(resId, *formatArgs)

    /** Hands each failure and message to the page once, while [owner] is active. */
    internal fun observeEvents(owner: LifecycleOwner, onFailure: (Exception) -> Unit, onMessage: (String) -> Unit) {
        failure.observe(owner) { e -> if (e != null) { failure.value = null; onFailure(e) } }
        message.observe(owner) { msg -> if (msg != null) { message.value = null; onMessage(msg) } }
    }
}
