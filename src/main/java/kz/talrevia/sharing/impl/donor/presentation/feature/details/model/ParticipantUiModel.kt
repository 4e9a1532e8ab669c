/*
 * Holds one participant row for display: phone number, title, an optional action button and its
 * style.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.details.model

import kz.talrevia.sharing.impl.donor.domain.model.AvailableButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType

class ParticipantUiModel(
    val msisdn: String,
    val title: String,
    val actionButton: AvailableButton?,
    val actionButtonType: SmallButtonType,
)
