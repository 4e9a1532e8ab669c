package kz.talrevia.promotion.impl.presentation.screen.stocks

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the stocks list: [verticalSpace] above the first card and below every card, and
 * [horizontalSpace] on both sides of each card.
 */
internal class StockRecycleDecorator(
    private val verticalSpace: Int,
    private val horizontalSpace: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = horizontalSpace
        outRect.right = horizontalSpace
        outRect.top = if (position == 0) verticalSpace else 0
        outRect.bottom = verticalSpace
    }
}
