package kz.evtedor.talrevia.ui.authorized.presentation.home.stocks.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the stocks list: [verticalSpace] above the first card and below every card, and
 * [horizontalSpace] on both sides of each card.
 */
class StockRecycleDecorator(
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
