/*
 * Controls the status bar's colour and icon shade, and reports the screen size and status bar
 * height. A single dark-mode flag, cached in this object and so shared by every activity in the
 * process, is set through isDarkModeFromHome. It picks the dark header colour with light icons, or
 * white with dark icons. controlTabsStatusBar later reapplies or undoes that choice when tabs
 * switch.
 */
package kz.evtedor.talrevia.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.View

import androidx.annotation.IdRes
import androidx.core.content.ContextCompat

import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseAuthorizedActivity

object WindowUtils {

    private var isDarkMode: Boolean = false

    fun changeStatusBarToColor(activity: Activity, color: Int) {
        val window = activity.window
        window?.statusBarColor = ContextCompat.getColor(activity, color)
    }

    fun getStatusBarColor(activity: Activity): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window.statusBarColor
        } else {
            // Below Lollipop the colour is not read and 0 is reported.
            0
        }
    }

    private fun isDarkModeStatusBar(isDarkMode: Boolean, activity: Activity?) {
        activity?.apply {
            isDarkStatusBarText(isDarkMode, this)
            if (isDarkMode) changeStatusBarToColor(
                this,
                R.color.colorDarkHeader
            )
            else changeStatusBarToColor(this, R.color.colorWhite)
        }
    }

    fun isDarkModeFromHome(isDarkMode: Boolean, activity: Activity?) {
        // Repainting is skipped when the requested mode equals the cached one, so repeated calls
        // with the same value do nothing.
        if (this.isDarkMode != isDarkMode) {
            this.isDarkMode = isDarkMode
            isDarkModeStatusBar(this.isDarkMode, activity)
        }
    }

    private fun isDarkStatusBarText(pIsDark: Boolean, activity: Activity) {
        val flags = activity.window.decorView.systemUiVisibility
        // Clearing the light-status-bar flag gives light icons for the dark bar, and setting it
        // gives dark icons for the white bar; all other visibility flags are kept.
        activity.window.decorView.systemUiVisibility =
            if (pIsDark) (flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()) else flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun getScreenWidth(): Int {
        // Reads the system-wide display metrics rather than any activity's resources.
        return Resources.getSystem().displayMetrics.widthPixels
    }

    fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    fun getStatusBarHeight(context: Context): Int {
        val resources: Resources = context.resources
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight = 0
        // Returns 0 when the platform has no status_bar_height dimension.
        if (statusBarId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(statusBarId)
        }
        return statusBarHeight
    }

    fun controlTabsStatusBar(
        @IdRes tabId: Int,
        authorizedActivity: BaseAuthorizedActivity
    ) {
        // Does nothing while dark mode is off; with it on, the home tab gets the dark bar and any
        // other tab gets the white one, while the cached flag stays unchanged.
        if (isDarkMode) {
            when (tabId) {
                R.id.navigationHome -> {
                    isDarkModeStatusBar(isDarkMode, authorizedActivity)
                }
                else -> {
                    isDarkModeStatusBar(false, authorizedActivity)
                }
            }
        }
    }

}
