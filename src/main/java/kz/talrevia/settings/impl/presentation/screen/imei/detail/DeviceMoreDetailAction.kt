/*
 * User actions on the device detail screen: closing it or following its link.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.detail

import androidx.compose.runtime.Stable

@Stable
sealed interface DeviceMoreDetailAction {

    object OnCloseClick : DeviceMoreDetailAction

    object OnLinkClick : DeviceMoreDetailAction

}
