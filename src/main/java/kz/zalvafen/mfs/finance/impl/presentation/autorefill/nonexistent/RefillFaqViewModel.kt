/*
 * Turns screen actions into one-shot navigation effects for the refill FAQ screen, and logs
 * analytics when the main button is pressed. State comes from DefaultScreenController, seeded once
 * with the operator type, and no code here changes it afterwards.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.nonexistent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.mfs.finance.impl.domain.analytics.RefillAnalytics

class RefillFaqViewModel(
    operatorType: OperatorType,
    private val refillAnalytics: RefillAnalytics
) : ViewModel(), ScreenController<RefillFaqAction, RefillFaqUiState, RefillFaqEffect>
by DefaultScreenController(
    initialState = RefillFaqUiState(operatorType = operatorType)
) {

    override fun action(action: RefillFaqAction) {
        // Each action runs in its own coroutine in viewModelScope, so pending work stops when the
        // ViewModel is cleared.
        viewModelScope.launchSafe {
            when (action) {
                RefillFaqAction.OnBackClicked -> setEffectSafely(RefillFaqEffect.NavigateBack)
                RefillFaqAction.OnBtnClicked -> onBtnClicked()
            }
        }
    }

    private fun onBtnClicked() {
        // The click is recorded before the navigation effect is emitted.
        refillAnalytics.onRefillFaqBtnClicked()
        setEffectSafely(RefillFaqEffect.NavigateToRefillPage)
    }
}
