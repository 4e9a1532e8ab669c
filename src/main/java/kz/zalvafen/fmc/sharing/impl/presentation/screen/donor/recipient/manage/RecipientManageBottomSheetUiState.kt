/*
 * Holds what the recipient management sheet shows: the formatted phone, the name, up to four
 * optional participant actions and the load state, which starts as Loading.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.manage

import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.ManageParticipantDvo

/**
 * A null action means that option is absent; when all four are null, the view model closes the
 * sheet at once.
 */
internal data class RecipientManageBottomSheetUiState(
    val phone: String,
    val name: String,
    val editManageParticipant: ManageParticipantDvo? = null,
    val removeManageParticipant: ManageParticipantDvo? = null,
    val cancelInvitationManageParticipant: ManageParticipantDvo? = null,
    val familyProtectionManageParticipant: ManageParticipantDvo? = null,
    val lceState: LCEState = LCEState.Loading
)
