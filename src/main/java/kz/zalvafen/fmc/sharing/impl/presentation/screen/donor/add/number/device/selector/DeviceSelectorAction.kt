/*
 * User inputs the device selector screen reports: choosing a device option or pressing back.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.device.selector

import kz.zalvafen.fmc.sharing.api.domain.model.DeviceOption

sealed interface DeviceSelectorAction {
    data class OnOptionClick(val option: DeviceOption) : DeviceSelectorAction
    object OnBackClick : DeviceSelectorAction
}
