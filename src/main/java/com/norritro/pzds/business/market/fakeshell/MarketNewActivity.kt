/*
 * Hosts a navigation graph behind a bar of four animated tab icons and draws the window
 * edge-to-edge under a transparent status bar. `onCreate` inflates the binding and sets up the
 * window. Each `onStart` wires tab clicks to `NavController.navigate` and registers a destination
 * listener that moves the icon highlight. `onStop` removes that listener, so starts and stops must
 * stay paired.
 */
package com.norritro.pzds.business.market.fakeshell

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import com.norritro.pzds.R
import com.norritro.pzds.databinding.ActivityMarketNewBinding

class MarketNewActivity : MarketBaseActivity() {
    lateinit var binding: ActivityMarketNewBinding
    /**
     * Kept so `onStop` can remove the exact listener instance that `onStart` added; it is only
     * assigned in `onStart`.
     */
    private lateinit var tabListener: NavController.OnDestinationChangedListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMarketNewBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // From API 30 the window is told not to fit system windows, and hidden bars come back with
        // a swipe. Older versions get the same edge-to-edge layout through the deprecated layout
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            WindowCompat.getInsetsController(window, window.decorView)?.apply {
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
            }
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    override fun onStart() {
        super.onStart()
        // Click listeners are set again on every start and replace the earlier ones. The
        // controller comes from the fragment container `mainNavHostFragment`.
        val controller = Navigation.findNavController(this, R.id.mainNavHostFragment)
        binding.firstIconLayout.root.setOnClickListener({
            navigateToFirstTab(controller, it)
        })
        binding.secondIconLayout.root.setOnClickListener({
            navigateToSecondTab(controller, it)
        })
        // The layout order and the destination order differ. `sixthIconLayout` opens
        // `marketSixthFragment`, and `thirdIconLayout` opens `marketThirdFragment`.
        binding.sixthIconLayout.root.setOnClickListener({
            navigateToThirdTab(controller, it)
        })
        binding.thirdIconLayout.root.setOnClickListener({
            navigateToFourthTab(controller, it)
        })
        // The listener is stored in `tabListener` as it is registered. Without the removal in
        // `onStop`, each restart would add one more copy.
        controller
            .addOnDestinationChangedListener(NavController.OnDestinationChangedListener {
            navController: NavController, navDestination: NavDestination, bundle: Bundle? ->
            // Reset every tab icon, then animate the one for the new destination
            binding.firstIconLayout.root.setProgress(0f)
            binding.secondIconLayout.root.setProgress(0f)
            binding.thirdIconLayout.root.setProgress(0f)
            binding.sixthIconLayout.root.setProgress(0f)
            // Any destination not matched here, including `marketThirdFragment`, lights up
            // `thirdIconLayout`.
            when (navDestination.id) {
                R.id.marketFirstFragment -> binding.firstIconLayout.root.transitionToEnd()
                R.id.marketSecondFragment -> binding.secondIconLayout.root.transitionToEnd()
                R.id.marketSixthFragment -> binding.sixthIconLayout.root.transitionToEnd()
                else -> binding.thirdIconLayout.root.transitionToEnd()
            }
        }.also { tabListener = it })
    }

    override fun onStop() {
        super.onStop()
        // Undoes the registration from `onStart`; it looks up the same nav host to get the
        // controller.
        Navigation.findNavController(this, R.id.mainNavHostFragment).removeOnDestinationChangedListener(tabListener)
    }
    private fun navigateToFirstTab(navController: NavController, v: View) {
        navController.navigate(R.id.marketFirstFragment)
    }

    private fun navigateToSecondTab(navController: NavController, v: View) {
        navController.navigate(R.id.marketSecondFragment)
    }
    private fun navigateToThirdTab(navController: NavController, v: View) {
        navController.navigate(R.id.marketSixthFragment)
    }
    private fun navigateToFourthTab(navController: NavController, v: View) {
        navController.navigate(R.id.marketThirdFragment)
    }
}
