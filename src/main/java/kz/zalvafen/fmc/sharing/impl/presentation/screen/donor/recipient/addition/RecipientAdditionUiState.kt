/*
 * Holds an immutable snapshot of the recipient-addition screen. Title, buttonText and
 * contactIconUrl must be supplied. By default the phone value is empty, the button is disabled and
 * not loading, the tips list is empty, and there is neither a become-client button nor a name
 * field. The become-client button is still flagged visible.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition

import kz.zalvafen.core.domain.util.ext.getEmpty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.fmc.sharing.api.domain.model.Tip
import kz.zalvafen.fmc.sharing.api.presentation.model.AddingParticipantDvo
import kz.zalvafen.fmc.sharing.api.presentation.model.RecipientEditNameInputDvo

internal data class RecipientAdditionUiState(
    val title: String,
    val phoneValue: String = String.getEmpty(),
    val buttonText: String,
    val contactIconUrl: String,
    val isButtonEnable: Boolean = false,
    val isButtonLoading: Boolean = false,
    val becomeClientButton: AddingParticipantDvo? = null,
    val isBecomeClientButtonVisible: Boolean = true,
    val tips: ImmutableList<Tip> = immutableListOf(),
    val nameField: RecipientEditNameInputDvo? = null
)
