/*
 * Window and activity helpers: status bar color and icon tone, blocking touches, switching the app
 * language and restarting the activity. Status bar tone is changed by editing systemUiVisibility
 * bits, so flags that are already set keep their values. A language change sets the locale first
 * and only then recreates the activity, so the rebuilt screen loads its resources under the new
 * locale.
 */
package kz.zalvafen.mfs.finance.impl.presentation.extensions

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.WindowManager

import androidx.annotation.ColorInt
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat

import java.util.Locale

/**
 * The window is null-checked, so calling this with no window does nothing.
 */
internal fun Activity.changeStatusBarColor(@ColorInt color: Int) {
    window?.statusBarColor = color
}

/**
 * Clearing the light-status-bar bit gives light icons and text on the status bar.
 */
internal fun Activity.setStatusBarTextColorWhite() {
    var flags: Int = window.decorView.systemUiVisibility // get current flags
    flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() // use AND with the inverted flag here to remove LIGHT_STATUS_BAR from flags
    window.decorView.systemUiVisibility = flags
}

internal fun Activity.setStatusBarTextColorDark() {
    var flags: Int = window.decorView.systemUiVisibility // get current flags
    flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // use OR here for apply LIGHT_STATUS_BAR to our flags
    window.decorView.systemUiVisibility = flags // tells the system that the status bar background is brightly colored, thereby making the status bar text dark
}

/**
 * When it is set, the window gets no touch events. Call makeScreenTouchable to undo it, or input
 * stays blocked.
 */
internal fun Activity.makeScreenNotTouchable() {
    window?.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
    )
}

internal fun Activity.makeScreenTouchable() {
    window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

/**
 * With animation, the activity is restarted through a fade. Without it, the platform recreate() is
 * used.
 */
internal fun Activity.changeLocale(language: String, isAnimationRecreate: Boolean) {
    updateLanguage(language)
    if (isAnimationRecreate) recreateActivity(true) else recreate()
}

/**
 * This sets the JVM default locale and writes the locale into the configuration object taken from
 * baseContext resources. The effect shows once the activity is rebuilt.
 */
internal fun Activity.updateLanguage(language: String) {
    val locale = Locale(language)
    Locale.setDefault(locale)
    val configuration = baseContext.resources.configuration
    configuration.setLocale(locale)
    baseContext.createConfigurationContext(configuration)
}

/**
 * This starts a new instance of the same activity class with the current intent extras, then
 * finishes this one. The non-animated path passes 0 to overridePendingTransition, which turns off
 * the switch animation.
 */
internal fun Activity.recreateActivity(isAnimate: Boolean = false) {
    val restartIntent = Intent(
        this@recreateActivity,
        javaClass,
    ).apply {
        intent?.extras?.let { putExtras(it) }
    }

    if (isAnimate) {
        val options = ActivityOptionsCompat.makeCustomAnimation(
            this@recreateActivity,
            android.R.anim.fade_in,
            android.R.anim.fade_out,
        )
        ActivityCompat.startActivity(this@recreateActivity, restartIntent, options.toBundle())
    } else {
        startActivity(restartIntent)
        overridePendingTransition(0, 0)
    }
    // This runs after the start call, so the new instance is already requested before the current
    // one goes away.
    finish()
}
