/*
 * Parcelable pair of title and description that seeds the bottom sheet's initial state.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.bottomsheet

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GamificationBottomSheetLauncher(
    val title: String,
    val description: String,
) : Parcelable
