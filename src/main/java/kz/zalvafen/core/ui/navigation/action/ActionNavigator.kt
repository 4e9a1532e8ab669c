/*
 * Contract for opening a screen from an action string, optionally handing over a Parcelable
 * launcher.
 */
package kz.zalvafen.core.ui.navigation.action

import android.os.Parcelable

@Deprecated("Use DeeplinkNavigator")
interface ActionNavigator {
    fun openScreen(action: String, launcher: Parcelable? = null)
}
