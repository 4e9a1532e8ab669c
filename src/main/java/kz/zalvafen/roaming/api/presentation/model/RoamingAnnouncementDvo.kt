/*
 * Parcelable display model of a roaming announcement, produced by the announcement mapper from
 * domain data.
 */
package kz.zalvafen.roaming.api.presentation.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kz.zalvafen.roaming.api.presentation.model.common.RoamingButtonDvo

@Parcelize
data class RoamingAnnouncementDvo(
    val icon: String,
    val title: String,
    val subtitle: String,
    val buttons: List<RoamingButtonDvo>
) : Parcelable {

    /**
     * Returns null when the announcement has no buttons.
     */
    fun getFirstButton() = buttons.firstOrNull()
}
