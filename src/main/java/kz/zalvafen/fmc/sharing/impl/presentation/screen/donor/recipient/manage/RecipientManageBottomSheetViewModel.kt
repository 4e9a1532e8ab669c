/*
 * Drives the bottom sheet for managing one recipient. The state is built once from the launcher,
 * with the phone formatted, and each user action becomes a one-shot effect. State and effect
 * delivery come from the delegated ChannelScreenController, while this class only maps actions to
 * effects and analytics calls. Option clicks emit HandleAction with the matching participant's
 * action string, and back emits DismissBottomSheet.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.manage

import androidx.lifecycle.ViewModel
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.utils.ext.getPhoneFormatted
import kz.zalvafen.fmc.sharing.impl.presentation.analytics.SharingAnalytics

internal class RecipientManageBottomSheetViewModel(
    private val launcher: RecipientManageBottomSheetLauncher,
    private val analytics: SharingAnalytics
) : ViewModel(),
    ScreenController<RecipientManageBottomSheetAction, RecipientManageBottomSheetUiState, RecipientManageBottomSheetEffect> by ChannelScreenController(
        initialState = RecipientManageBottomSheetUiState(
            name = launcher.name,
            phone = getPhoneFormatted(launcher.phone),
            editManageParticipant = launcher.editManageParticipant,
            removeManageParticipant = launcher.removeManageParticipant,
            cancelInvitationManageParticipant = launcher.cancelInvitation,
            familyProtectionManageParticipant = launcher.familyProtectionManageParticipant
        )
    ) {

    /**
     * Runs after the delegate is built, so uiState already holds the launcher values, and routing
     * through action reuses the back-press path.
     */
    init {
        // Nothing to manage: close the sheet right away
        if (uiState.value.familyProtectionManageParticipant == null
            && uiState.value.editManageParticipant == null
            && uiState.value.removeManageParticipant == null
            && uiState.value.cancelInvitationManageParticipant == null
        ){
            action(RecipientManageBottomSheetAction.OnBackClick)
        }
    }

    override fun action(action: RecipientManageBottomSheetAction) {
        when (action) {
            RecipientManageBottomSheetAction.OnBackClick -> {
                // Also emitted from init when no option is available.
                setEffectSafely(RecipientManageBottomSheetEffect.DismissBottomSheet)
            }

            RecipientManageBottomSheetAction.OnEditNameClick -> {
                analytics.onParticipantEditNameClick()
                // Reads the launcher rather than uiState; both hold the same value, since this
                // class never updates state. A null participant yields an empty action string.
                setEffectSafely(RecipientManageBottomSheetEffect.HandleAction(
                    launcher.editManageParticipant?.action ?: ""
                ))
            }

            RecipientManageBottomSheetAction.OnFamilyProtectionClick -> {
                // Analytics is logged before the effect is emitted, and only the edit-name and
                // family-protection clicks are tracked.
                analytics.onFamilyProtectionClick()
                setEffectSafely(RecipientManageBottomSheetEffect.HandleAction(
                    launcher.familyProtectionManageParticipant?.action ?: ""
                ))
            }

            RecipientManageBottomSheetAction.OnCancelInvitationClick -> {
                // The launcher's cancelInvitation is the same value that filled
                // cancelInvitationManageParticipant in the initial state.
                setEffectSafely(RecipientManageBottomSheetEffect.HandleAction(
                    launcher.cancelInvitation?.action ?: ""
                ))
            }

            RecipientManageBottomSheetAction.OnRemoveClick -> {
                setEffectSafely(RecipientManageBottomSheetEffect.HandleAction(
                    launcher.removeManageParticipant?.action ?: ""
                ))
            }
        }
    }
}
