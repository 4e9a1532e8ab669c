/*
 * Decides where the Tumar entry point leads by loading details from the main repository: if Tumar
 * is active it emits an effect opening the details page with the launcher, otherwise one opening
 * the connection page. The check runs from init and again on each refresh click. Any failure goes
 * to onError, which stores it as the LCE error state.
 */
package kz.talrevia.tumar.impl.presentation.screen.router.resolver

import androidx.lifecycle.viewModelScope
import kz.talrevia.tumar.api.presentation.navigation.TumarShowStatisticLauncher
import kz.talrevia.tumar.impl.domain.repository.TumarMainRepository
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

internal class TumarRouteResolverViewModel(
    private val mainRepository: TumarMainRepository,
    private val launcher: TumarShowStatisticLauncher,
) : ReplyViewModel<TumarRouteResolverAction, TumarRouteResolverUiState, TumarRouteResolverEffect>(
    initialUiState = TumarRouteResolverUiState()
) {

    init {
        checkTumarConnection()
    }

    override fun action(action: TumarRouteResolverAction) {
        when (action) {
            TumarRouteResolverAction.OnRefreshClicked -> {
                checkTumarConnection()
            }
        }
    }

    private fun checkTumarConnection() {
        viewModelScope.launchSafe(
            onError = { error ->
                setState(uiState.value.copy(lceState = LCEState.Error(error)))
            }
        ) {
            // Loading is set first, so a retry replaces the Error state. A successful check leaves
            // it as Loading while the effect navigates away.
            setState(uiState.value.copy(lceState = LCEState.Loading))
            val details = mainRepository.getDetails()
            if (details.isTumarActive) {
                setEffectSafely(TumarRouteResolverEffect.OpenDetailsPage(launcher))
            } else {
                setEffectSafely(TumarRouteResolverEffect.OpenConnectionPage)
            }
        }
    }
}
