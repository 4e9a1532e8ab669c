package kz.evtedor.talrevia.ui.authorized.presentation.detailing.main

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a vertical list of categories: [space] below every item, and above the first one.
 */
class CategoryRecyclerDecorator(
    private val space: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.top = if (position == 0) space else 0
        outRect.bottom = space
    }
}
