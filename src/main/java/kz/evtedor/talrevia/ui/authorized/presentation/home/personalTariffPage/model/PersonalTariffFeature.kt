/*
 * Holds a tariff feature's display strings; Parcelize generates the Parcelable code so it can
 * travel in a Bundle.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalTariffFeature(
    val type: String,
    val title: String,
    val icon: String,
    val iconUrl: String,
    val iconColor: String
): Parcelable
