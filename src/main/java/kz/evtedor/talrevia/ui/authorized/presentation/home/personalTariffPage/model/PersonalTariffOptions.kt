/*
 * One selectable tariff option; isSelected is mutable and part of equals and hashCode, so toggling
 * it changes equality and hash.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalTariffOptions(
    val id: String,
    val price: Int,
    val resource: PersonalTariffOptionsResource,
    var isSelected: Boolean
): Parcelable
