/*
 * Drives the FAQ categories screen, keeping state and one-off effects in the delegated
 * DefaultScreenController. On creation it either forwards to a category or the contacts screen,
 * based on the launcher, or loads the category list. Actions from the screen reach action(), which
 * routes close, category clicks and refresh. Loading replaces the whole state on success, and on
 * failure changes only lceState.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kz.zalvafen.communication.faq.api.domain.analytics.FaqAnalytics
import kz.zalvafen.communication.faq.api.presentation.screen.categories.FaqCategoriesLauncher
import kz.zalvafen.communication.faq.impl.domain.model.Category
import kz.zalvafen.communication.faq.impl.domain.repository.FaqRepository
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely

private const val DELAY_20MILLIS = 20L

/**
 * A category whose actionType equals this value opens its questions; any other value opens the
 * contacts screen.
 */
private const val SHOW_QUESTIONS = "showQuestions"

internal class FaqCategoriesViewModel(
    private val launcher: FaqCategoriesLauncher?,
    private val faqRepository: FaqRepository,
    private val faqAnalytics: FaqAnalytics,
) : ViewModel(),
    ScreenController<FaqCategoriesAction, FaqCategoriesUiState, FaqCategoriesEffect> by DefaultScreenController(
        initialState = FaqCategoriesUiState()
    ) {

    /**
     * This runs during construction, so the redirect or the first load starts as soon as the view
     * model exists.
     */
    init {
        checkForCategoryKey()
    }

    override fun action(action: FaqCategoriesAction) {
        when (action) {
            FaqCategoriesAction.OnCloseClicked -> onCloseClicked()
            is FaqCategoriesAction.OnCategoryClicked -> onCategoryClicked(action.category)
            // A refresh reruns the first load without first setting Loading, so lceState keeps its
            // old value until the result or error arrives.
            FaqCategoriesAction.OnPageRefreshed -> getData()
        }
    }

    private fun checkForCategoryKey() {
        // A launcher that names a category or the support screen is forwarded there after a 20 ms
        // pause, passing the launcher's destination id; without either, the categories load here.
        if (launcher == null || (launcher.slug.isNullOrEmpty() && launcher.shouldOpenSupportScreen != true)) getData() else {
            viewModelScope.launchSafe {
                delay(DELAY_20MILLIS)
                // The support flag wins over a slug: a launcher with slug "x" and
                // shouldOpenSupportScreen true opens contacts.
                if (launcher.shouldOpenSupportScreen == true) {
                    setEffect(FaqCategoriesEffect.OpenContactsScreen(launcher.destinationId))
                } else {
                    setEffect(
                        FaqCategoriesEffect.OpenCategoryScreen(
                            launcher.slug ?: "",
                            launcher.destinationId
                        )
                    )
                }
            }
        }
    }

    private fun getData() {
        // On error, copy keeps the previous categories, contacts and banner and only swaps
        // lceState for Error.
        viewModelScope.launchSafe(
            onError = {
                setState(uiState.value.copy(lceState = LCEState.Error(it)))
            }
        ) {
            val response = faqRepository.getCategoriesList()
            // A new state object is built here instead of a copy, so every field, including
            // lceState, comes from this response.
            setState(
                FaqCategoriesUiState(
                    categories = immutableListOf(response.categories),
                    contacts = immutableListOf(response.contacts),
                    bannerImg = response.bannerImg,
                    lceState = LCEState.Content
                )
            )
        }
    }

    private fun onCloseClicked() {
        setEffectSafely(FaqCategoriesEffect.CloseScreen)
    }

    private fun onCategoryClicked(category: Category) {
        // The analytics call runs in the same coroutine before the effect is set.
        viewModelScope.launchSafe {
            faqAnalytics.categoryClick(category.title)
            // For example, a category with actionType "showQuestions" opens OpenCategoryScreen
            // with its slug, while any other actionType opens contacts.
            if (category.actionType == SHOW_QUESTIONS) {
                setEffect(FaqCategoriesEffect.OpenCategoryScreen(category.slug))
            } else {
                // No destination id is passed here, unlike the launcher redirect in
                // checkForCategoryKey.
                setEffect(FaqCategoriesEffect.OpenContactsScreen())
            }
        }
    }
}
