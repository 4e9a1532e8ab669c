/*
 * One offer block, a title with an icon string, parcelled inside MessageOfferDvo.blocks.
 */
package kz.zalvafen.notifications.pushes.presentation.model.messages.offer

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class OfferBlockDvo(val title: String, val icon: String) : Parcelable
