/*
 * Wraps one device code in a Parcelable, so it can travel inside a Bundle as a launch argument.
 */
package kz.zalvafen.fmc.sharing.api.presentation.screen.donor.add.number.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddNumberLauncher(
    val selectedDeviceCode: String,
) : Parcelable
