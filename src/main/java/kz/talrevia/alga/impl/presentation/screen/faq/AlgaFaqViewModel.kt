/*
 * Loads the FAQ when the view model is created and again on each refresh click, moving lceState
 * through Loading to Content or Error. A back click becomes a one-shot screen effect.
 */
package kz.talrevia.alga.impl.presentation.screen.faq

import androidx.lifecycle.viewModelScope
import kz.talrevia.alga.impl.domain.repository.faq.AlgaFaqRepository
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

internal class AlgaFaqViewModel(
    private val faqRepository: AlgaFaqRepository
) : ReplyViewModel<AlgaFaqAction, AlgaFaqUiState, AlgaFaqEffect>(AlgaFaqUiState()) {

    init {
        getData()
    }

    override fun action(action: AlgaFaqAction) = when (action) {
        is AlgaFaqAction.OnBackClick -> openPreviousScreen()
        is AlgaFaqAction.OnRefreshButtonClick -> getData()
    }

    private fun openPreviousScreen() {
        setEffectSafely(AlgaFaqEffect.OpenPreviousScreen)
    }

    /**
     * The onError handler keeps any previously loaded faq and only switches lceState to Error.
     */
    private fun getData() {
        viewModelScope.launchSafe(
            onError = { setState(uiState.value.copy(lceState = LCEState.Error(it))) }
        ) {
            setState(uiState.value.copy(lceState = LCEState.Loading))

            val faq = faqRepository.getFaq()

            // require throws IllegalArgumentException when the description or block title is null
            // or the question list is empty. Such data therefore never reaches the Content state.
            require(
                faq.description != null &&
                        faq.faqBlock.title != null &&
                        faq.faqBlock.faq.isNotEmpty()
            ) { "AlgaFaq has invalid data" }

            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    faq = faq
                )
            )
        }
    }
}
