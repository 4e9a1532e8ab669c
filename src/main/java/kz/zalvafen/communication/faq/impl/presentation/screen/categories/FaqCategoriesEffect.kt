/*
 * Navigation requests from the categories screen. Their type and destinationId fields match the
 * parameters of FaqNavigator's open methods, and CloseScreen carries no data.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.categories

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface FaqCategoriesEffect : DebounceEffect {

    class OpenCategoryScreen(
        val type: String,
        val destinationId: Int? = null,
    ) : FaqCategoriesEffect

    class OpenContactsScreen(
        val destinationId: Int? = null,
    ) : FaqCategoriesEffect

    data object CloseScreen : FaqCategoriesEffect
}
