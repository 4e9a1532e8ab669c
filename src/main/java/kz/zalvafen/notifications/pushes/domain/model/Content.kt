/*
 * Carries one push message's fields. Every field is nullable, so a missing value stays null, and
 * createdAt stays raw text while partner details, status colour, text details and any offer are
 * nested models.
 */
package kz.zalvafen.notifications.pushes.domain.model

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.notifications.pushes.domain.model.messages.offer.MessageOffer

data class Content(
    val pushId: String?,
    val banner: String?,
    val button: Button?,
    val createdAt: String?,
    val header: String?,
    val partnerDetails: PartnerDetails?,
    val pushChat: Boolean?,
    val statusColor: StatusColor?,
    val text: String?,
    val textDetails: TextDetails?,
    val offerId: Int?,
    val slug: String?,
    val messageOffer: MessageOffer?
)
