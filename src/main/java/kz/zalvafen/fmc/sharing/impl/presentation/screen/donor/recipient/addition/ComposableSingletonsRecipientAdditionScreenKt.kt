/*
 * Supplies a fixed sample state so the recipient addition screen can be rendered in a preview
 * without any real data source. The lambda builds one RecipientAdditionUiState with hard-coded
 * titles, an empty quota, and the contacts rationale hidden. Its participant has no tips, buttons
 * or name inputs, and it has a single name input whose value is empty. That state is passed to
 * RecipientAdditionScreen.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition

import androidx.compose.runtime.Composable
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.fmc.sharing.api.presentation.model.AddingParticipantDvo
import kz.zalvafen.fmc.sharing.api.presentation.model.RecipientEditNameInputDvo

internal object `ComposableSingletons$RecipientAdditionScreenKt` {

    internal val recipientAdditionScreenPreview: @Composable (() -> Unit) = @Composable {
        val state = RecipientAdditionUiState(
            title = "С кем поделимся?",
            quota = String.empty,
            actionButtonTitle = "Отправить приглашение",
            imageUrl = "https://cdn.example/uploads/2020/7/27/030ae1ffd1f9232140d64ac24896bcfd_original.613.png",
            shouldShowContactsRationale = false,
            participant = AddingParticipantDvo(
                type = "REGISTER_PHONE_NUMBER",
                title = "Оформить номер Nova",
                subtitle = "Для родных и близких",
                logoUrl = "https://cdn.example/uploads/2024/2/22/f8fb51b6c1650b7e3e94bb83ea8244ff_original.303.png",
                connectSubscriberAction = "showBecomeSubscriber",
                tips = emptyList(),
                buttons = emptyList(),
                nameInputs = emptyList(),
            ),
            nameInput = RecipientEditNameInputDvo(
                code = "NAME",
                title = "Имя",
                value = String.empty,
                maxLength = 24,
                error = String.empty,
                placeholder = String.empty,
            ),
        )

        // The action handler ignores everything it receives, so taps in the preview change
        // nothing.
        RecipientAdditionScreen(
            uiState = state,
            onAction = {},
        )
    }
}
