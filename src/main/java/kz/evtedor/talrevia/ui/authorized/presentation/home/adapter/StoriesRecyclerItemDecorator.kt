package kz.evtedor.talrevia.ui.authorized.presentation.home.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a horizontal row of stories: [space] before the first item and after every item.
 */
class StoriesRecyclerItemDecorator(
    private val space: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0) space else 0
        outRect.right = space
    }
}
