/*
 * User actions the device e-sign screen sends: going back or starting device e-sign.
 */
package kz.zalvafen.esign.impl.presentation.screen.device

sealed interface DeviceEsignAction {
    data object OnBackClicked : DeviceEsignAction
    data object OnInitDeviceEsignClicked : DeviceEsignAction
}
