/*
 * Holds an offer id, a toolbar title, destination and icon ids and several flags as an immutable
 * Parcelable record.
 */
package kz.zalvafen.gamification.offers.api.presentation.screen.offers.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailsLauncher(
    val offerId: Int,
    val toolbarTitle: String,
    val destinationId: Int,
    val navigationIconRes: Int,
    val isHistory: Boolean = false,
    val isPersonal: Boolean = true,
    val isGame: Boolean = false,
    val isFromPopup: Boolean = false,
    val channel: String? = null
) : Parcelable
