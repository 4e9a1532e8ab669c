/*
 * Lists the one-off commands the categories screen logic sends to its UI: open the enable-push
 * bottom sheet, a category page or the mute page, show a snackbar, or close the screen. Every
 * effect is a DebounceEffect.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

sealed interface PushCategoriesEffect : DebounceEffect {

    data object OpenEnablePushBottomSheetWidget : PushCategoriesEffect

    /**
     * This is a plain class, so two effects with the same categoryId are still not equal.
     */
    class OpenCategoryItemScreen(
        val categoryId: String
    ) : PushCategoriesEffect

    class ShowSnackbar(val message: ResourceText, val snackbarType: SnackbarType) :
        PushCategoriesEffect

    class OpenMuteCategoryPage(
        val categoryId: String,
        val categoryInfoId: String,
        val categoryName: String,
    ) : PushCategoriesEffect

    data object CloseCategoriesScreen : PushCategoriesEffect
}
