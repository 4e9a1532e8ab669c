package kz.zalvafen.notifications.pushes.presentation.screen.categories.mute

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.notifications.pushes.domain.model.MuteNotificationDuration

/**
 * Эффекты для MuteCategoryBottomSheetScreen.
 */
internal sealed interface MuteCategoryBottomSheetEffect : DebounceEffect {
    /** Закрытие Bottom Sheet Dialog */
    class CloseBottomSheetDialog(
        val isSuccess: Boolean,
        val duration: MuteNotificationDuration,
        val categoryInfoId: String,
        val categoryName: String,
    ) : MuteCategoryBottomSheetEffect
}
