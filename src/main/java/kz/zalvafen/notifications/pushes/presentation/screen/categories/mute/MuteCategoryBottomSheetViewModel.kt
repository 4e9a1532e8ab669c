/*
 * Turns the user's choice of mute period in the bottom sheet into a mute request for one push
 * category, then tells the UI to close the sheet. action passes the chosen period to muteCategory.
 * muteCategory builds the request from the launcher's categoryId and sends it through the
 * repository inside viewModelScope. Success and failure both emit a CloseBottomSheetDialog effect
 * that carries the launcher's info id and name, with isSuccess telling the two apart. State and
 * effect handling are delegated to DefaultScreenController, which starts from a default UiState.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories.mute

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.notifications.pushes.domain.model.MuteNotificationDuration
import kz.zalvafen.notifications.pushes.domain.model.PushNotificationParams
import kz.zalvafen.notifications.pushes.domain.repository.PushCategoryRepository

internal class MuteCategoryBottomSheetViewModel(
    private val pushCategoryRepository: PushCategoryRepository,
    private val launcher: MuteCategoryLauncher,
) : ViewModel(), ScreenController<MuteCategoryBottomSheetAction, MuteCategoryBottomSheetUiState, MuteCategoryBottomSheetEffect> by DefaultScreenController(
    MuteCategoryBottomSheetUiState()
) {

    override fun action(action: MuteCategoryBottomSheetAction) {
        when (action) {
            is MuteCategoryBottomSheetAction.OnPeriodSelected -> {
                muteCategory(action.duration)
            }
        }
    }

    private fun muteCategory(duration: MuteNotificationDuration) {
        // onMute is hard-coded to true, so this screen only ever mutes a category and never
        // unmutes it.
        val params = PushNotificationParams(
            id = launcher.categoryId,
            onMute = true,
            duration = duration.duration
        )

        // The onError block sends the same close effect as the success path, only with isSuccess
        // false, so the screen can report the outcome.
        viewModelScope.launchSafe(
            onError = {
                setEffect(
                    MuteCategoryBottomSheetEffect.CloseBottomSheetDialog(
                        isSuccess = false,
                        duration = duration,
                        categoryInfoId = launcher.categoryInfoId,
                        categoryName = launcher.categoryName
                    )
                )
            }
        ) {
            pushCategoryRepository.muteCategory(params)
            // This is placed after the repository call, so the success effect is sent only once
            // muteCategory has returned.
            setEffect(
                MuteCategoryBottomSheetEffect.CloseBottomSheetDialog(
                    isSuccess = true,
                    duration = duration,
                    categoryInfoId = launcher.categoryInfoId,
                    categoryName = launcher.categoryName
                )
            )
        }
    }
}
