/*
 * One-off effects for the offer sheet: go back, or close the sheet reporting success and an
 * optional message.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages.offer

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface MessageOfferEffect : DebounceEffect {

    object NavigateBack : MessageOfferEffect

    class CloseBottomSheetWithAction(
        val isSuccess: Boolean,
        val message: String? = null
    ) : MessageOfferEffect
}
