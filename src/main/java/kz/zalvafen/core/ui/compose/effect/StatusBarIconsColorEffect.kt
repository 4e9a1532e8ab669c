/*
 * Sets the status bar icon appearance to darkIcons while this composable is in the composition,
 * and reapplies it each time the lifecycle starts. It restores the appearance that was read on
 * first composition when the lifecycle stops.
 */
package kz.zalvafen.core.ui.compose.effect

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

@Composable
public fun StatusBarIconsColorEffect(
    darkIcons: Boolean,
) {
    // The host context must be an Activity, or this cast throws.
    val context = LocalContext.current as Activity
    val windowInsetsControllerCompat = remember {
        WindowInsetsControllerCompat(context.window, context.window.decorView)
    }
    // This is read only once, on first composition, so changes that other code makes later are
    // never captured.
    val restoreStatusBarLightIcons =
        remember { windowInsetsControllerCompat.isAppearanceLightStatusBars }

    // Keyed on darkIcons, so a new value takes effect at once instead of at the next ON_START.
    LaunchedEffect(key1 = darkIcons) {
        WindowInsetsControllerCompat(context.window, context.window.decorView)
            .isAppearanceLightStatusBars = darkIcons
    }

    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        windowInsetsControllerCompat.isAppearanceLightStatusBars = darkIcons
    }

    // Put back the appearance that was active before this effect entered the composition.
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        windowInsetsControllerCompat.isAppearanceLightStatusBars = restoreStatusBarLightIcons
    }
}
