/*
 * Loads a ringtones page and the current ringtone, then merges them into one screen state. Loading
 * starts on creation and again on each refresh action, while a close action only emits a close
 * effect. Any failure during the load replaces the load state with an error carrying the exception
 * and leaves the other fields unchanged.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.my

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.ringtone.impl.domain.repository.RingtonesRepository

internal class MyRingtoneViewModel(
    private val launcher: MyRingtoneLauncher,
    private val ringtonesRepository: RingtonesRepository,
) : ViewModel(),
    ScreenController<MyRingtoneAction, MyRingtoneUiState, MyRingtoneEffect> by
    DefaultScreenController(MyRingtoneUiState()) {

    /**
     * Loading begins as soon as the view model is built, so the screen first shows the default
     * Loading state.
     */
    init {
        getData()
    }

    override fun action(action: MyRingtoneAction) {
        when (action) {
            is MyRingtoneAction.OnCloseScreen -> setEffectSafely(MyRingtoneEffect.CloseScreen)
            is MyRingtoneAction.OnRefreshClicked -> getData()
        }
    }

    private fun getData() {
        viewModelScope.launchSafe(
            onError = { ex ->
                setState(uiState.value.copy(lceState = LCEState.Error(ex)))
            }
        ) {
            // Widgets are picked by type and code, and a missing widget yields empty text rather
            // than an error.
            val page = ringtonesRepository.getRingtonesPage(launcher.action, true)
            val widgetEmptyState =
                page.widgets.firstOrNull {
                    it.type == "ringtoneMainInfo" &&
                        it.code == "emptyState"
                }

            val widgetMain =
                page.widgets.firstOrNull {
                    it.type == "ringtoneMainInfo" &&
                        it.code == "ringtoneMainInfo"
                }

            // The copy is based on the state read here, before the current ringtone is fetched.
            val state = uiState.value
            val title = page.widgets.firstOrNull { it.type == "titleBar" }?.title.orEmpty()
            val description = widgetEmptyState?.description.orEmpty()
            val emptyStateButtonTitle =
                widgetEmptyState?.blocks?.firstOrNull { it.type == "smallButton" }?.title.orEmpty()
            val buttonTitle =
                widgetMain?.blocks?.firstOrNull { it.type == "smallButton" }?.title.orEmpty()
            // Takes the first current ringtone, or null when there is none, and the state keeps it
            // as it is.
            val currentRingtone = ringtonesRepository.getCurrentRingtone(launcher.serviceType).firstOrNull()

            setState(
                state.copy(
                    lceState = LCEState.Content,
                    title = title,
                    description = description,
                    emptyStateButtonTitle = emptyStateButtonTitle,
                    currentRingtone = currentRingtone,
                    buttonTitle = buttonTitle
                )
            )
        }
    }
}
