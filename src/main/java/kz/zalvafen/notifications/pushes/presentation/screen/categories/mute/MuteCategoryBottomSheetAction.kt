package kz.zalvafen.notifications.pushes.presentation.screen.categories.mute

import kz.zalvafen.notifications.pushes.domain.model.MuteNotificationDuration

/**
 * Действия в MuteCategoryBottomSheetScreen.
 */
internal sealed interface MuteCategoryBottomSheetAction {
    /** Выбор периода отключения уведомлений */
    data class OnPeriodSelected(
        val duration: MuteNotificationDuration,
    ) : MuteCategoryBottomSheetAction
}
