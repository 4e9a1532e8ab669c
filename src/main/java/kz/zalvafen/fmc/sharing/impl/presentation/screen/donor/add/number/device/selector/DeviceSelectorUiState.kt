/*
 * Immutable screen state for the device selector, made of a title plus option and button lists.
 * Every field has an empty default, so a bare DeviceSelectorUiState() renders no content.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.device.selector

import androidx.compose.runtime.Stable

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.fmc.sharing.api.domain.model.DeviceOption

@Stable
data class DeviceSelectorUiState(
    val title: String = String.empty,
    val options: ImmutableList<DeviceOption> = immutableListOf(),
    val buttons: ImmutableList<ButtonDvo.MainButton> = immutableListOf()
)
