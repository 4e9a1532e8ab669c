/*
 * Pads views so their content stays clear of system bars, cutouts and the keyboard, and sets
 * system bar looks and edge-to-edge drawing on activities. applyInsetsPadding installs a window
 * insets listener that rewrites the view's padding each time insets are dispatched. The three
 * narrower helpers differ from it only in the inset type they pass.
 */
package kz.zalvafen.core.ui.utils.ext

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type.displayCutout
import androidx.core.view.WindowInsetsCompat.Type.ime
import androidx.core.view.WindowInsetsCompat.Type.navigationBars
import androidx.core.view.WindowInsetsCompat.Type.statusBars
import androidx.core.view.WindowInsetsCompat.Type.systemBars
import androidx.core.view.WindowInsetsControllerCompat

fun View.applyInsetsPadding(
        types: Int = systemBars() or displayCutout() or ime(),
        sides: Sides = Sides.ALL,
        consume: Boolean = false,
) {
    // A view holds one such listener, so this replaces any set earlier. On the chosen sides,
    // padding is overwritten with the inset size: a top inset of 24 gives paddingTop 24, whatever
    // padding the view had before.
    ViewCompat.setOnApplyWindowInsetsListener(this) { v: View, windowInsets: WindowInsetsCompat ->
        val insets = windowInsets.getInsets(types)
        v.setPadding(
                if (sides.left) insets.left else v.paddingLeft,
                if (sides.top) insets.top else v.paddingTop,
                if (sides.right) insets.right else v.paddingRight,
                if (sides.bottom) insets.bottom else v.paddingBottom,
        )
        // Returning CONSUMED keeps child views from receiving these insets.
        return@setOnApplyWindowInsetsListener if (consume) WindowInsetsCompat.CONSUMED else windowInsets
    }
    // A detached view gets insets when it is attached, so an explicit request is only needed if it
    // is already attached.
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    }
}

fun View.applyImeInsets(consume: Boolean = false) = applyInsetsPadding(types = ime(), consume = consume)

fun View.applyStatusBarsInsets(consume: Boolean = false) = applyInsetsPadding(types = statusBars(), consume = consume)

fun View.applyNavigationBarsInsets(consume: Boolean = false) = applyInsetsPadding(types = navigationBars(), consume = consume)

/**
 * Light appearance means dark bar icons; the navigation bar follows the status bar unless given
 * its own value.
 */
fun Activity.setBarsAppearance(lightStatus: Boolean, lightNavigation: Boolean = lightStatus) =
    with(WindowInsetsControllerCompat(window, window.decorView)) {
        isAppearanceLightStatusBars = lightStatus
        isAppearanceLightNavigationBars = lightNavigation
    }

fun ComponentActivity.applyEdgeToEdge(
    statusBarStyle: SystemBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
    navigationBarStyle: SystemBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
) = enableEdgeToEdge(statusBarStyle, navigationBarStyle)
