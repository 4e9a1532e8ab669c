/*
 * Parcelable input for the card picker: the cards it lists, plus a request key string.
 */
package kz.zalvafen.mfs.finance.impl.presentation.refill.balance.card

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kz.zalvafen.mfs.common.presentation.model.card.CardUi

@Parcelize
data class PickCardLauncher(
    val cards: List<CardUi>,
    val requestKey: String,
) : Parcelable
