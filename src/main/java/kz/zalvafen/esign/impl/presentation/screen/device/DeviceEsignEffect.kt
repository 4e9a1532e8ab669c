/*
 * One-off effects the device e-sign screen reacts to: closing, or opening the browser screen with
 * a VlinkLauncher, both as DebounceEffect types.
 */
package kz.zalvafen.esign.impl.presentation.screen.device

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.esign.impl.presentation.screen.vlink.VlinkLauncher

sealed interface DeviceEsignEffect : DebounceEffect {
    data object CloseScreen : DeviceEsignEffect
    class OpenEsignBrowserScreen(val launcher: VlinkLauncher) : DeviceEsignEffect
}
