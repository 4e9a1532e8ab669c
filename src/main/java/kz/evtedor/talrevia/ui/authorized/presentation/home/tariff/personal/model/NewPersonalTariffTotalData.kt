/*
 * Holds both connect-button titles, for connecting now or at the period's end, and @Parcelize
 * generates its Parcel code.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewPersonalTariffTotalData(
    val buttonChangeNowTitle: String,
    val buttonChangeAtTheEndOfThePeriodTitle: String
) : Parcelable
