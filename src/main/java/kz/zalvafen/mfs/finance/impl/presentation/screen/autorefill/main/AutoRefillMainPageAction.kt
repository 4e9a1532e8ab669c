/*
 * Events the auto-refill main screen passes to an (AutoRefillMainPageAction) -> Unit callback;
 * events without parameters are data objects, and the others carry a tab index, item ids, a tab
 * type or a navigation result.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main

sealed interface AutoRefillMainPageAction {
    data object OnCreateClicked : AutoRefillMainPageAction

    data object OnRefreshClicked : AutoRefillMainPageAction

    data object OnOpenServices : AutoRefillMainPageAction

    data object OnSwipeRefresh : AutoRefillMainPageAction

    data object OnBackButtonClicked : AutoRefillMainPageAction

    /**
     * These are plain classes that compare by identity, so two actions with equal indexes are not
     * equal.
     */
    class OnTabClicked(val index: Int) : AutoRefillMainPageAction

    class OnTabSelected(val index: Int) : AutoRefillMainPageAction

    class OnRefillItemClicked(
        val id: String,
        val tabType: String,
        val subscriptionId: String
    ) : AutoRefillMainPageAction

    class OnEmptyTabActionClicked(val tabType: String) : AutoRefillMainPageAction

    class OnInterceptionNavigationResult(val result: Any) : AutoRefillMainPageAction
}
