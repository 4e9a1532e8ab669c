/*
 * Backs the selection screen: on construction it fills the UI state with options from the
 * repository, then turns the screen's actions into one-shot effects. Choosing an option logs its
 * code to analytics before emitting CloseWithResult carrying that option, while closing emits
 * CloseCurrentScreen with no result. This class writes state only once, in init, so the list does
 * not change afterwards.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.justification.select

import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.phone.registration.impl.domain.model.JustificationOption
import kz.zalvafen.phone.registration.impl.domain.repository.PhoneRegistrationRepository
import kz.zalvafen.phone.registration.impl.presentation.analytics.PhoneRegistrationAnalytics
import kz.zalvafen.phone.registration.impl.presentation.screen.justification.select.SelectJustificationAction.OnCloseClicked
import kz.zalvafen.phone.registration.impl.presentation.screen.justification.select.SelectJustificationAction.OnJustificationSelected
import kz.zalvafen.phone.registration.impl.presentation.screen.justification.select.SelectJustificationEffect.CloseCurrentScreen
import kz.zalvafen.phone.registration.impl.presentation.screen.justification.select.SelectJustificationEffect.CloseWithResult

internal class SelectJustificationViewModel(
    private val phoneRegistrationRepository: PhoneRegistrationRepository,
    private val phoneRegistrationAnalytics: PhoneRegistrationAnalytics,
) : DefaultViewModel<SelectJustificationAction, SelectJustificationUiState,
        SelectJustificationEffect>(
    SelectJustificationUiState()
) {
    init {
        loadCachedJustification()
    }
    override fun action(action: SelectJustificationAction) = when (action) {
        is OnJustificationSelected -> onNumberJustifierSelected(action.justification)
        OnCloseClicked -> onClose()
    }

    private fun onNumberJustifierSelected(selectedJustifier: JustificationOption) {
        // Analytics receives the option's code, not its title, and is called before the result
        // effect is emitted.
        phoneRegistrationAnalytics.justificationSelected(selectedJustifier.code)
        setEffectSafely(CloseWithResult(selectedJustifier))
    }

    private fun onClose() {
        setEffectSafely(CloseCurrentScreen)
    }

    private fun loadCachedJustification() {
        // The repository is called directly on the thread constructing the view model, and its
        // result replaces the initially empty list.
        setState(
            uiState.value.copy(
                justifications = immutableListOf(phoneRegistrationRepository.getJustificationOptions())
            )
        )
    }
}
