/*
 * Loads the FAQ list once when the view model is created and publishes it as state. It turns the
 * Back action into a Back effect for navigation.
 */
package kz.talrevia.tumar.impl.presentation.screen.faq

import androidx.lifecycle.viewModelScope

import kz.talrevia.tumar.impl.domain.repository.TumarFaqRepository
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

class TumarFaqViewModel(
    private val tumarFaqRepository: TumarFaqRepository,
) :
    ReplyViewModel<TumarFaqAction, TumarFaqUiState, TumarFaqEffect>(
        initialUiState = TumarFaqUiState(),
    ) {

    init {
        // Loading starts in the constructor, so the list is requested once per view model, not
        // each time the screen recomposes.
        fetchFaqs()
    }

    override fun action(action: TumarFaqAction) {
        when (action) {
            TumarFaqAction.Back -> setEffectSafely(effect = TumarFaqEffect.Back)
        }
    }

    private fun fetchFaqs() =
        viewModelScope.launchSafe {
            tumarFaqRepository
                .getFaqs()
                .let { faqs ->
                    setState(uiState.value.copy(faqs = ImmutableList(faqs)))
                }
        }
}
