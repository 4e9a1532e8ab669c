/*
 * Parcelable model of a device selector: a title, the device options to choose from and its main
 * buttons.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.fmc.sharing.api.domain.model.DeviceOption

@Parcelize
data class DeviceSelectorDvo(
    val title: String,
    val options: List<DeviceOption>,
    val buttons: List<ButtonDvo.MainButton>,
) : Parcelable
