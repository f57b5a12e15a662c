package com.mivono.base.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.mivono.adapt.AutoSize
import com.mivono.data_core.exceptions.ClientException
import com.mivono.utils.Toast

/**
 * An activity whose pages are fragments stacked over its own content: [navigateFragment] opens one on top, back
 * first asks the top page ([BaseFragment.handleBackPressed]) and otherwise closes it.
 */
abstract class NoBindActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AutoSize.adaptActivityDensity(this, application)
        super.onCreate(savedInstanceState)
    }

    /** Opens the page made by [factory] on top under [tag], unless a page with that tag is already open. */
    fun navigateFragment(tag: String, factory: () -> Fragment, args: Bundle? = null) {
        val manager = supportFragmentManager
        if (manager.findFragmentByTag(tag) != null) return
        val fragment = factory()
        if (args != null) fragment.arguments = args
        manager.beginTransaction().add(android.R.id.content, fragment, tag).commitAllowingStateLoss()
    }

    /** The top-most open page. */
    fun getCurrentFragment(): BaseFragment<*>? =
        supportFragmentManager.fragments.lastOrNull { it is BaseFragment<*> && it.isAdded } as BaseFragment<*>?

    /** The access token was refused (401); the host decides what to do. */
    open fun handleTokenExpired() {}

    open fun handleFailure(e: Exception) {
        if (e is ClientException && e.code == 401) {
            handleTokenExpired()
        } else {
            Toast.show(e.message ?: e.javaClass.simpleName)
        }
    }

    override fun onBackPressed() {
        val current = getCurrentFragment()
        when {
            current == null -> super.onBackPressed()
            !current.handleBackPressed() -> current.close()
        }
    }
}
