/*
 * Lists each event the Tumar detail screen sends to its handler. The set is sealed, so a when over
 * TumarAction can be exhaustive. Object cases carry no data, while the class cases carry ids,
 * flags, errors or navigation results.
 */
package kz.talrevia.tumar.impl.presentation.screen.detail

import kz.talrevia.tumar.impl.domain.model.TumarSecureDetails

internal sealed interface TumarAction {
    data object OnBackPressed : TumarAction
    data object OnRefreshPage : TumarAction
    data object OnInfoIconClicked : TumarAction
    data object OnFaqIconClicked : TumarAction
    data object OnBlackListWidgetClicked : TumarAction
    data object OnSystemNotificationAlertOpened : TumarAction
    data class OnSubcategoryUpdate(val subcategoryId: Int, val enabled: Boolean) : TumarAction
    /**
     * A plain class, so two clicks with equal info never compare equal. Info may be null.
     */
    class OnButtonClick(val info: TumarSecureDetails.BalanceReplenishment?) : TumarAction
    data class OnCategorySetupClicked(val categoryId: Int) : TumarAction
    class OnErrorWidgetActionClick(
        val throwable: Throwable? = null,
    ) : TumarAction
    data class OnSwitchedClicked(val categoryItem: TumarUiState.CategoryItem) : TumarAction
    /**
     * The result is typed Any, so the handler must check its type first.
     */
    class OnInterceptionNavigationResult(val result: Any) : TumarAction
}
