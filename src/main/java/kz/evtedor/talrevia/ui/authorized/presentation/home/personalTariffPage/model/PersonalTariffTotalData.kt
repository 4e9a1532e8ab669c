/*
 * Holds two button labels for the state that shows the connect-tariff dialog; being Parcelable, it
 * fits in a Bundle.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalTariffTotalData(
    val buttonChangeNowTitle: String,
    val buttonChangeAtTheEndOfThePeriodTitle: String
) : Parcelable
