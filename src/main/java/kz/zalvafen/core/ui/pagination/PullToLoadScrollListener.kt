/*
 * Asks for the next page when the user scrolls down near the end of a RecyclerView. Each gesture
 * starts with no direction: the first onScrolled only records the top visible position, and later
 * events compare against it to tell down from up. A load is requested only while scrolling down,
 * with loading enabled and the callback reporting neither loading in progress nor all items
 * loaded. The position helper is created lazily, once a layout manager exists.
 */
package kz.zalvafen.core.ui.pagination

import androidx.recyclerview.widget.RecyclerView

class PullToLoadScrollListener(
    private val pullCallback: PullCallback,
    private val isLoadMoreEnabled: () -> Boolean,
    private val visibleThreshold: Int = 10
) : RecyclerView.OnScrollListener() {

    private var prevTopVisiblePosition = 0

    private lateinit var helper: RecyclerViewPositionHelper

    private var scrollDirection: ScrollDirection? = null

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
        super.onScrollStateChanged(recyclerView, newState)
        // Every scroll state change starts a new gesture, so the next onScrolled sets only a
        // baseline.
        scrollDirection = null
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (!isHelperReady(recyclerView)) return

        if (scrollDirection == null) {
            scrollDirection = ScrollDirection.SAME
            prevTopVisiblePosition = helper.findFirstVisibleItemPosition()
        } else {
            val topPosition = helper.findFirstVisibleItemPosition()
            scrollDirection = when {
                topPosition > prevTopVisiblePosition -> {
                    ScrollDirection.DOWN
                }
                topPosition < prevTopVisiblePosition -> {
                    ScrollDirection.UP
                }
                else -> {
                    ScrollDirection.SAME
                }
            }
            prevTopVisiblePosition = topPosition
        }

        if (scrollDirection == ScrollDirection.DOWN &&
            isLoadMoreEnabled.invoke() &&
            !pullCallback.isLoading() &&
            !pullCallback.hasLoadedAllItems()
        ) {
            // Example: with 50 items, 8 attached children and a threshold of 10, 42 <= first + 10
            // holds once the first visible position reaches 32.
            if ((helper.itemCount - recyclerView.childCount) <= (helper.findFirstVisibleItemPosition() + visibleThreshold)) {
                pullCallback.onLoadMore()
            }
        }
    }

    private fun isHelperReady(recyclerView: RecyclerView): Boolean {
        recyclerView.layoutManager ?: return false
        // The helper is built from the first RecyclerView seen and reused after that.
        if (!::helper.isInitialized) {
            helper = RecyclerViewPositionHelper.createHelper(recyclerView)
        }
        return true
    }

}
