/*
 * Parcelable wrapper that carries a DeviceSelectorDvo as the argument opening the device selector
 * screen.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.device.selector

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kz.zalvafen.fmc.sharing.impl.presentation.screen.model.DeviceSelectorDvo

@Parcelize
class DeviceSelectorLauncher(
    val deviceSelector: DeviceSelectorDvo
) : Parcelable
