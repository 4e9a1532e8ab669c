package kz.zalvafen.notifications.pushes.presentation.screen.categories.bottomsheet

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

/**
 *  One-shot effects emitted by the bottom sheet view model to the screen.
 */
interface SystemNotificationBottomSheetEffect : DebounceEffect {
    /**
     * OpenSettings comes only from the primary button; the close effect follows token setup.
     */
    data object OpenSettings : SystemNotificationBottomSheetEffect
    data object CloseBottomSheetDialog : SystemNotificationBottomSheetEffect
}
