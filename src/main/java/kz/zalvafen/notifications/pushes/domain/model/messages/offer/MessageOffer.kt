/*
 * Models an offer message as blocks and buttons, with a required title and an optional image and
 * subtitle.
 */
package kz.zalvafen.notifications.pushes.domain.model.messages.offer

import kz.zalvafen.core.domain.model.button.Button

data class MessageOffer(
    val blocks: List<MessageOfferBlock>,
    val buttons: List<Button>,
    val image: String?,
    val subtitle: String?,
    val title: String
)
