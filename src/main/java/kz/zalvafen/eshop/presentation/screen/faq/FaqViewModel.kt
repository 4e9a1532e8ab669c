/*
 * Loads the FAQ list once, when the view model is created, and exposes it through the delegated
 * DefaultScreenController state, which starts from a default FaqUiState. The FAQ type comes from
 * the launcher and is passed to the repository by its typeName. Actions are routed through action:
 * closing emits a Close effect, and a question tap is only sent to analytics without changing
 * state.
 */
package kz.zalvafen.eshop.presentation.screen.faq

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.content.api.domain.repository.EshopContentsRepository
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.eshop.presentation.analytics.devices.ProductDetailsAnalytics

internal class FaqViewModel(
    private val mainPageRepository: EshopContentsRepository,
    private val productDetailsAnalytics: ProductDetailsAnalytics,
    private val launcher: FaqLauncher
) : ViewModel(),
    ScreenController<FaqAction, FaqUiState, FaqEffect> by DefaultScreenController(
        initialState = FaqUiState()
    ) {

    init {
        getFaqList()
    }

    override fun action(action: FaqAction): Unit = when (action) {
        FaqAction.OnClose -> {
            setEffectSafely(FaqEffect.Close)
        }

        is FaqAction.OnQuestionClicked -> {
            onQuestionClicked(action.question)
        }
    }

    private fun onQuestionClicked(question: String) {
        productDetailsAnalytics.onFaqQuestionClicked(question)
    }

    /**
     * Each setState copies uiState.value as read at that moment, so fields other than faqList and
     * lceState are kept; on failure the error is stored in lceState and faqList is left as it was.
     */
    private fun getFaqList() {
        viewModelScope.launchSafe(
            onError = {
                setState(uiState.value.copy(lceState = LCEState.Error(it)))
            },
            block = {
                val faqs = mainPageRepository.getFaq(type = launcher.faqType.typeName)
                setState(uiState.value.copy(faqList = immutableListOf(faqs), lceState = LCEState.Content))
            }
        )
    }
}
