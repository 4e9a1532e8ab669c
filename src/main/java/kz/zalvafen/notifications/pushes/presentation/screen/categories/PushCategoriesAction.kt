/*
 * Lists the events the push categories screen hands to its handler as a closed set, so a `when`
 * over them can be exhaustive. Signals without data are data objects, while actions that carry
 * category fields are plain classes compared by identity.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories

sealed interface PushCategoriesAction {
    data object OnPullToRefresh : PushCategoriesAction

    data object OnEnablePushAlertWidget : PushCategoriesAction

    class OnCategoryItemClicked(
        val category : String,
        val categoryInfoId: String?,
        val senderName: String?,
        val slug: String?,
        val unreadCount: Int?
    ) : PushCategoriesAction

    /**
     * The result is typed as Any, so the handler must check its runtime type before using it.
     */
    class OnReceiveNavigationResult(val navigationResult: Any) : PushCategoriesAction

    class OnMuteCategory(
        val categoryId: String,
        val isMute: Boolean?,
        val categoryInfoId: String,
        val categoryName: String,
    ) : PushCategoriesAction

    class OnDeleteCategory(
        val categoryId: String,
        val categoryInfoId: String,
        val categoryName: String,
    ) : PushCategoriesAction

    data object OnCategoriesClosed : PushCategoriesAction
}
