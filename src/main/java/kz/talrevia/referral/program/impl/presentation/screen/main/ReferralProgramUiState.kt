/*
 * Immutable screen state for the referral program: load status, action buttons, the invite phone
 * field with its description and error, an optional banner and subscriber id, and the invite
 * button's enabled and loading flags.
 */
package kz.talrevia.referral.program.impl.presentation.screen.main

import androidx.compose.runtime.Immutable
import kz.talrevia.referral.program.impl.domain.model.ReferralProgram
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

/**
 * Compose treats instances as unchanging, so state changes must produce a new instance, for
 * example via copy().
 */
@Immutable
data class ReferralProgramUiState(
    val buttons: ImmutableList<Button> = immutableListOf(),
    val lceState: LCEState = LCEState.Content,
    val invitePhone: String = String.empty,
    val invitePhoneDescription: String = String.empty,
    val inviteError: String? = null,
    val label: String? = String.empty,
    val banner: ReferralProgram.Info? = null,
    val referralSubscriberId: String? = null,
    val isButtonEnabled: Boolean = false,
    val isButtonLoading: Boolean = false
)
