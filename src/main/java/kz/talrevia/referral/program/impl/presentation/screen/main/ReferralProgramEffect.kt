package kz.talrevia.referral.program.impl.presentation.screen.main

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

/**
 * These are events sent from screen logic to the UI, and each one is a DebounceEffect. Only
 * SendInviteClicked carries data, which is a text string.
 */
internal sealed interface ReferralProgramEffect : DebounceEffect {

    class SendInviteClicked(val text: String) : ReferralProgramEffect

    data object OpenContactsClicked : ReferralProgramEffect

    data object GoBack : ReferralProgramEffect
}
