/*
 * Parcelable holder for a tip's text, its badge style and an optional icon URL.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kz.zalvafen.core.ui.compose.widget.badge.BadgeType

@Parcelize
data class TipDvo(
    val text: String,
    val type: BadgeType,
    val iconUrl: String?
) : Parcelable
