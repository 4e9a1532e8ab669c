/*
 * Builds the same ParticipantUiModel row from either a Recipient or an Invitation, copying msisdn
 * and title and attaching the button and button style the caller chose; the mapper holds no state,
 * so both overloads can be called in any order.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.details.mapper

import kz.talrevia.sharing.impl.donor.domain.model.AvailableButton
import kz.talrevia.sharing.impl.donor.domain.model.Invitation
import kz.talrevia.sharing.impl.donor.domain.model.Recipient
import kz.talrevia.sharing.impl.donor.presentation.feature.details.model.ParticipantUiModel
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType

class ParticipantUiModelMapper {

    /**
     * A null actionButton passes straight through, so the row is built with no action attached.
     */
    fun map(
        recipient: Recipient,
        actionButton: AvailableButton?,
        actionButtonType: SmallButtonType,
    ): ParticipantUiModel {
        return ParticipantUiModel(
            msisdn = recipient.msisdn,
            title = recipient.title,
            actionButton = actionButton,
            actionButtonType = actionButtonType
        )
    }

    fun map(
        invitation: Invitation,
        actionButton: AvailableButton?,
        actionButtonType: SmallButtonType,
    ): ParticipantUiModel {
        return ParticipantUiModel(
            msisdn = invitation.msisdn,
            title = invitation.title,
            actionButton = actionButton,
            actionButtonType = actionButtonType
        )
    }
}
