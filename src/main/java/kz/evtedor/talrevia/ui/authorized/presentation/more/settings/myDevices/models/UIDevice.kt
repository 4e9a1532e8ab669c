/*
 * Holds a device's name, IMEI and MSISDN as a Parcelable value for Bundles.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.myDevices.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UIDevice(
    val name: String,
    val imei: String,
    val msisdn: String
) : Parcelable
