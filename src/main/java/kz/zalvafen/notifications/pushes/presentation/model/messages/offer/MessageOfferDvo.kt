/*
 * Describes an offer message for display as a Parcelable: a title, an optional image and subtitle,
 * a list of blocks and a list of main buttons.
 */
package kz.zalvafen.notifications.pushes.presentation.model.messages.offer

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kz.zalvafen.core.ui.model.button.ButtonDvo

/**
 * Only title is non-null; both lists are written into the parcel along with the message.
 */
@Parcelize
data class MessageOfferDvo(val blocks: List<OfferBlockDvo>,
                           val buttons: List<ButtonDvo.MainButton>,
                           val image: String?,
                           val subtitle: String?,
                           val title: String) : Parcelable
