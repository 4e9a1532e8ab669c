/*
 * Pairs a title with a list of device options and the buttons shown with them.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.number.details

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.fmc.sharing.api.domain.model.DeviceOption

data class DeviceSelector(
    val title: String,
    val options: List<DeviceOption>,
    val buttons: List<Button>
)
