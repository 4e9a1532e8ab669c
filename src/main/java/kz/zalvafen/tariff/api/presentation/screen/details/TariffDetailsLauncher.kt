/*
 * Parcelable launch argument carrying tariff details; Parcelize generates its parcel code.
 */
package kz.zalvafen.tariff.api.presentation.screen.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.tariff.api.presentation.models.TariffDetailsDvo

@Parcelize
data class TariffDetailsLauncher(val tariffDetails: TariffDetailsDvo) : Parcelable
