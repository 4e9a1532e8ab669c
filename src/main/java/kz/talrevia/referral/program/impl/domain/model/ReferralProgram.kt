/*
 * Holds the referral screen data: an optional info block, a required invite block, an optional FAQ
 * icon link and a list of buttons.
 */
package kz.talrevia.referral.program.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class ReferralProgram(
    val info: Info?,
    val invite: Invite,
    val faqIconUrl: String?,
    val buttons: List<Button>,
) {

    data class Info(
        val title: String,
        val subtitle: String,
        val imageUrl: String
    )

    data class Invite(
        val title: String,
        val subtitle: String,
        val iconUrl: String
    )

}
