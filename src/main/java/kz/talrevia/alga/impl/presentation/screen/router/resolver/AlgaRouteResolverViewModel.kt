/*
 * Decides where the resolver leads by asking the repository whether it is connected, and reports
 * the answer as a one-shot effect, not as state. Creating the view model starts the check. A retry
 * after an error runs it again, and back emits its own effect. The UI state only carries Loading
 * or Error.
 */
package kz.talrevia.alga.impl.presentation.screen.router.resolver

import androidx.lifecycle.viewModelScope

import kz.talrevia.alga.impl.domain.repository.detail.AlgaDetailsRepository
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

/**
 * ViewModel экрана резолвера.
 *
 * @param detailsRepository где происходит проверка подключения.
 */
internal class AlgaRouteResolverViewModel(
    private val detailsRepository: AlgaDetailsRepository,
) : ReplyViewModel<AlgaRouteResolverAction, AlgaRouteResolverUiState, AlgaRouteResolverEffect>(
    initialUiState = AlgaRouteResolverUiState(),
) {

    /**
     * The check starts at construction, while the screen shows the shimmer from the default
     * Loading state.
     */
    init {
        checkConnection()
    }

    override fun action(action: AlgaRouteResolverAction) {
        when (action) {
            // checkConnection sets lceState back to Loading first, so the screen swaps the status
            // widget for the shimmer.
            AlgaRouteResolverAction.OnRefreshPageAfterError -> {
                checkConnection()
            }

            AlgaRouteResolverAction.OnBackClick -> openPreviousScreen()
        }
    }

    /**
     * An error from isConnected goes to onError and is stored as LCEState.Error, which the screen
     * shows with a retry button.
     */
    private fun checkConnection() {
        viewModelScope.launchSafe(
            onError = { error ->
                setState(uiState.value.copy(lceState = LCEState.Error(error)))
            },
            block = {
                setState(uiState.value.copy(lceState = LCEState.Loading))
                if (detailsRepository.isConnected()) {
                    // On either result lceState stays at Loading, and leaving the screen is up to
                    // the host's effect handling.
                    setEffectSafely(AlgaRouteResolverEffect.OpenDetailsScreen)
                } else {
                    setEffectSafely(AlgaRouteResolverEffect.OpenConnectionScreen)
                }
            },
        )
    }

    /**
     * Back only emits an effect and leaves the state unchanged.
     */
    private fun openPreviousScreen() {
        setEffectSafely(AlgaRouteResolverEffect.OpenPreviousScreen)
    }
}
