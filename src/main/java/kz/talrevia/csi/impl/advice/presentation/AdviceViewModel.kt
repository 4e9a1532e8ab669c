/*
 * Drives the advice screen: text edits update the state, and a send click logs an analytics event
 * and then emits a SendAdvice effect carrying the current text. State and effects come from the
 * delegated DefaultScreenController.
 */
package kz.talrevia.csi.impl.advice.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kz.talrevia.csi.impl.common.presentation.analytics.CsiAnalytics
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe

internal class AdviceViewModel(
    private val csiAnalytics: CsiAnalytics,
) : ViewModel(),
    ScreenController<AdviceAction, AdviceUiState, AdviceEffect> by DefaultScreenController(
        initialState = AdviceUiState(),
    ) {

    override fun action(action: AdviceAction) {
        when (action) {
            is AdviceAction.OnValueChange -> updateValueAndButtonStateIfNeed(value = action.value)
            is AdviceAction.OnSendButtonClick -> sendAdvice()
        }
    }

    private fun sendAdvice() {
        viewModelScope.launchSafe(context = Dispatchers.Default) {
            csiAnalytics.onAdviceSendButtonClick()
            // The text is read when this coroutine runs on Dispatchers.Default, after the
            // analytics call.
            setEffect(AdviceEffect.SendAdvice(text = uiState.value.value))
        }
    }

    private fun updateValueAndButtonStateIfNeed(value: String) {
        setState(
            uiState.value.copy(
                value = value,
                isEnabled = value.isNotEmpty(),
            ),
        )
    }
}
