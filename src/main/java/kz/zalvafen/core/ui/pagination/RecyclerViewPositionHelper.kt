package kz.zalvafen.core.ui.pagination

import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Finds the adapter position of the first visible item of a RecyclerView, whatever its layout
 * manager.
 */
internal class RecyclerViewPositionHelper private constructor(
    private val recyclerView: RecyclerView,
    private val layoutManager: RecyclerView.LayoutManager,
) {

    /**
     * The number of items in the adapter.
     */
    val itemCount: Int
        get() = layoutManager.itemCount

    /**
     * The position of the first child that is at least partly visible, or RecyclerView.NO_POSITION
     * when no child is.
     */
    fun findFirstVisibleItemPosition(): Int {
        val orientationHelper = if (layoutManager.canScrollVertically()) {
            OrientationHelper.createVerticalHelper(layoutManager)
        } else {
            OrientationHelper.createHorizontalHelper(layoutManager)
        }
        val start = orientationHelper.startAfterPadding
        val end = orientationHelper.endAfterPadding
        for (index in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(index) ?: continue
            if (orientationHelper.getDecoratedStart(child) < end &&
                orientationHelper.getDecoratedEnd(child) > start
            ) {
                return recyclerView.getChildAdapterPosition(child)
            }
        }
        return RecyclerView.NO_POSITION
    }

    companion object {

        /**
         * The RecyclerView must have a layout manager.
         */
        fun createHelper(recyclerView: RecyclerView): RecyclerViewPositionHelper =
            RecyclerViewPositionHelper(
                recyclerView = recyclerView,
                layoutManager = requireNotNull(recyclerView.layoutManager) {
                    "RecyclerView has no LayoutManager"
                },
            )
    }
}
