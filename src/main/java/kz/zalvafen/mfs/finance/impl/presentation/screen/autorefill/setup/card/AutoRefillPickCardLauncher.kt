/*
 * Parcelable input for the card picker, holding the cards to offer and a request key string.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.mfs.common.presentation.model.card.CardUi

@Parcelize
data class AutoRefillPickCardLauncher(
    val cards: List<CardUi>,
    val requestKey: String
) : Parcelable
