/*
 * The only effect the device selector screen can emit is a return to the previous screen.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.device.selector

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface DeviceSelectorEffect : DebounceEffect {
    object OpenPreviousScreen : DeviceSelectorEffect
}
