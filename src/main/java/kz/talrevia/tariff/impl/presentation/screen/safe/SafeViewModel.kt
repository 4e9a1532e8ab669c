/*
 * Loads the safe details from the repository when the view model is created and again on retry,
 * then maps them into SafeUiState. Each state change copies the current uiState value, so fields a
 * step doesn't set keep their earlier values. If the history is empty, the screen shows a status
 * view built from the title, subtitle and icon. Otherwise it fills the description, resource info
 * and history through the mappers. A back click emits a one-shot effect and leaves the state
 * unchanged.
 */
package kz.talrevia.tariff.impl.presentation.screen.safe

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kz.talrevia.tariff.impl.domain.model.SafeDetails
import kz.talrevia.tariff.impl.domain.repository.SafeRepository
import kz.talrevia.tariff.impl.presentation.screen.safe.mapper.HistoryUiModelMapper
import kz.talrevia.tariff.impl.presentation.screen.safe.mapper.ResourceInfoUiModelMapper
import kz.talrevia.tariff.impl.presentation.screen.safe.model.DescriptionInfoUiModel
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely

internal class SafeViewModel(
    private val safeRepository: SafeRepository,
    private val resourceInfoUiModelMapper: ResourceInfoUiModelMapper,
    private val historyUiModelMapper: HistoryUiModelMapper
) : ViewModel(),
    ScreenController<SafeAction, SafeUiState, SafeEffect> by DefaultScreenController(SafeUiState()) {

    /**
     * Loading starts in the constructor, so no action is needed before the first fetch.
     */
    init {
        loadPage()
    }

    override fun action(action: SafeAction) {
        when (action) {
            SafeAction.OnBackClick -> openPreviousScreen()
            SafeAction.OnRefreshPageAfterError -> loadPage()
        }
    }

    private fun openPreviousScreen() {
        setEffectSafely(SafeEffect.OpenPreviousScreen)
    }

    private fun loadPage() {
        // The work runs on Dispatchers.Default. Any exception from the repository or the mappers
        // goes to onError, which sets an Error state holding that exception. The refresh action
        // then comes back here.
        viewModelScope.launchSafe(Dispatchers.Default, onError = {
            setState(uiState.value.copy(lceState = LCEState.Error(it)))
        }) {
            // This resets to Loading so a retry after an error shows progress again.
            setState(uiState.value.copy(lceState = LCEState.Loading))

            val safeDetails = safeRepository.getSafeDetails()

            // For example, zero history items selects the status view even when resource info is
            // present.
            if (safeDetails.history.isEmpty()) {
                setEmptyState(safeDetails)
            } else {
                setContentState(safeDetails)
            }
        }
    }

    private fun setEmptyState(details: SafeDetails) {
        val lceStateData = LCEState.Status(
            ResourceText.String(details.title),
            ResourceText.String(details.subtitle),
            ResourceImage.Url(details.icon)
        )
        // Only lceState changes here. The description, resource info and history keep whatever
        // they held before.
        setState(uiState.value.copy(lceState = lceStateData))
    }

    private fun setContentState(details: SafeDetails) {
        // The subtitle becomes the description text here, while in the empty state it is the
        // status view's second text.
        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                descriptionInfo = DescriptionInfoUiModel(
                    icon = details.icon,
                    description = details.subtitle
                ),
                resourceInfo = resourceInfoUiModelMapper.map(details.resourceInfo),
                history = historyUiModelMapper.map(details.history)

            )
        )
    }
}
