package kz.zalvafen.mfs.common.launcher.card.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The tab of the card details screen to open first: the card's operation history or its limits.
 */
@Parcelize
enum class CardDetailsTab : Parcelable {
    HISTORY,
    LIMITS,
}
