/*
 * A sealed, parcelable set of card-details destinations, whose one case is history details
 * identified by a string id.
 */
package kz.zalvafen.mfs.common.launcher.card.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface CardDetailsScreen : Parcelable {

    @Parcelize
    data class HistoryDetails(val historyDetailsId: String) : CardDetailsScreen
}
