/*
 * Parcelable arguments for opening card details: card id and phone number are required, while the
 * tab and target screen default to null.
 */
package kz.zalvafen.mfs.common.launcher.card.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardDetailsLauncher(
    val cardId: String,
    val phoneNumber: String,
    val selectedTab: CardDetailsTab? = null,
    val screen: CardDetailsScreen? = null
) : Parcelable
