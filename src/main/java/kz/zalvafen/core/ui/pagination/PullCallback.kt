package kz.zalvafen.core.ui.pagination

/**
 * What a paged list asks its screen: to load the next page or to refresh, and whether a page is
 * loading or all pages are loaded.
 */
interface PullCallback {

    fun onLoadMore()

    fun onRefresh()

    fun isLoading(): Boolean

    fun hasLoadedAllItems(): Boolean
}
