package com.mivono.base.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A page over a [NoBindActivity]: its data-bound layout [getLayoutId], clicks through [onViewClick], [onInit] once the
 * view exists, [close] to leave, [startFragment] to open another page on top.
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment(), View.OnClickListener {
    lateinit var binding: B
        private set

    private var hidStatusBar = false
    private var hidActionBar = false

    abstract fun getLayoutId(): Int

    /** Runs once the view and its binding exist. */
    open fun onInit() {}

    open fun onViewClick(v: View) {}

    override fun onClick(v: View) {
        onViewClick(v)
    }

    /** A full-screen page hides the status bar while it shows. */
    open fun isFullScreen(): Boolean = false

    /** A popup shows over a dimmed backdrop when its layout brings no background of its own. */
    open fun isPopup(): Boolean = false

    /** Without a title bar the activity's action bar is hidden while the page shows. */
    open fun isTitleBarVisible(): Boolean = true

    /** Back was pressed on this page: true when the page handled it itself, else the page is closed. */
    open fun onBackPressed(): Boolean = false

    fun handleBackPressed(): Boolean = onBackPressed()

    /** Closes this page; nothing happens when it isn't open. */
    fun close() {
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    fun startFragment(tag: String, factory: () -> Fragment, args: Bundle? = null) {
        (activity as? NoBindActivity)?.navigateFragment(tag, factory, args)
    }

    open fun onFail(e: Exception) {
        (activity as? NoBindActivity)?.handleFailure(e)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // a page lies over what is under it: touches on it must not reach that
        view.isClickable = true
        if (isPopup() && view.background == null) view.setBackgroundColor(Color.argb(0x99, 0, 0, 0))
        val window = requireActivity().window
        if (isFullScreen() && window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            hidStatusBar = true
        }
        val actionBar = (activity as? AppCompatActivity)?.supportActionBar
        if (!isTitleBarVisible() && actionBar?.isShowing == true) {
            actionBar.hide()
            hidActionBar = true
        }
        onInit()
    }

    override fun onDestroyView() {
        if (hidStatusBar) requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (hidActionBar) (activity as? AppCompatActivity)?.supportActionBar?.show()
        hidStatusBar = false
        hidActionBar = false
        super.onDestroyView()
    }
}
