/*
 * Drives a roaming instructions screen. On creation, and again on each reload action, it loads
 * instructions for the launcher's code from the repository, maps them to display objects and
 * publishes them in the UI state as loading, error or content. Each item carries several badges
 * and shows one of them, chosen by the roaming status held in the state. A status update
 * re-chooses badges only when it differs from the stored one. Back and a matching instruction
 * button emit one-off effects and leave the state untouched.
 */
package kz.zalvafen.roaming.impl.presentation.screen.instructions

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.roaming.api.domain.model.instructions.RoamingInstructions
import kz.zalvafen.roaming.impl.domain.repository.RoamingRepository
import kz.zalvafen.roaming.impl.presentation.mapper.InstructionDvoMapper
import kz.zalvafen.roaming.impl.presentation.model.InstructionDvo

internal class InstructionsViewModel(
    private val launcher: InstructionsLauncher,
    private val roamingRepository: RoamingRepository,
    private val instructionDvoMapper: InstructionDvoMapper
) : ReplyViewModel<InstructionsAction, InstructionsUiState, InstructionsEffect>(
    InstructionsUiState()
) {

    init {
        fetchRoamingInstructions()
    }

    override fun action(action: InstructionsAction) {
        when (action) {
            InstructionsAction.OnReloadButtonClicked -> fetchRoamingInstructions()
            InstructionsAction.OnBackClicked -> setEffectSafely(InstructionsEffect.OnBackClicked)
            is InstructionsAction.OnInstructionButtonClicked -> onInstructionButtonClicked(action.action)
            is InstructionsAction.OnRoamingStatusReceived -> onRoamingStatusChanged(action.isRoamingEnabled)
        }
    }

    /**
     * Loading is set inside the guarded block, so when the launch fails, onError swaps that
     * Loading for an Error that carries the throwable.
     */
    private fun fetchRoamingInstructions() = viewModelScope.launchSafe(
        onError = { throwable ->
            setState(
                uiState.value.copy(
                    lceState = LCEState.Error(throwable)
                )
            )
        },
        block = {
            setState(
                uiState.value.copy(
                    lceState = LCEState.Loading
                )
            )

            setRoamingInstructions(
                roamingRepository.getRoamingInstructions(
                    code = launcher.code
                )
            )
        }
    )

    private fun onRoamingStatusChanged(
        isRoamingEnabled: Boolean
    ) = viewModelScope.launchSafe(
        block = {
            if (isRoamingEnabled != this@InstructionsViewModel.uiState.value.isRoamingEnabled) {
                val instructions = uiState.value.instructions
                val updatedInstructions = instructions.map { dvo ->
                    dvo.updateBadge(isRoamingEnabled = isRoamingEnabled)
                }

                setState(
                    uiState.value.copy(
                        instructions = immutableListOf(updatedInstructions),
                        isRoamingEnabled = isRoamingEnabled
                    )
                )
            }
        }
    )

    private fun setRoamingInstructions(roamingInstructions: RoamingInstructions?) {
        // A null response or a null list yields an empty list that is still shown as Content.
        // Badges use the status stored at this moment, so a status received before loading
        // finishes is applied here.
        val instructions = roamingInstructions?.instructions.orEmpty()
            .map { instruction ->
                instructionDvoMapper.map(instruction)
            }
            .map { dvo ->
                dvo.updateBadge(isRoamingEnabled = uiState.value.isRoamingEnabled)
            }

        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                toolbarTitle = roamingInstructions?.title,
                subtitle = roamingInstructions?.subtitle,
                instructions = immutableListOf(instructions)
            )
        )
    }

    private fun onInstructionButtonClicked(
        action: String
    ) {
        // Any other action string is silently ignored.
        if (action == ACTION_GO_TO_SETTINGS) {
            setEffectSafely(InstructionsEffect.OpenRoamingSettings)
        }
    }

    /**
     * When no badge has the wanted code, currentBadge becomes null and any badge shown before is
     * cleared.
     */
    private fun InstructionDvo.updateBadge(isRoamingEnabled: Boolean): InstructionDvo {
        val badgeCode = if (isRoamingEnabled) BADGE_CODE_ACTIVE else BADGE_CODE_INACTIVE

        val badge = badges.find { badgeDvo ->
            badgeDvo.code == badgeCode
        }

        return copy(
            currentBadge = badge
        )
    }

    /**
     * Matching is by exact string equality, so a code that differs in case or spelling finds no
     * button action or badge.
     */
    private companion object {
        @Deprecated(message = "Used from server side.")
        const val ACTION_GO_TO_SETTINGS = "goToSettings"

        @Deprecated(message = "Used from server side.")
        const val BADGE_CODE_ACTIVE = "roamingStatusActive"

        @Deprecated(message = "Used from server side.")
        const val BADGE_CODE_INACTIVE = "roamingStatusInactive"
    }
}
