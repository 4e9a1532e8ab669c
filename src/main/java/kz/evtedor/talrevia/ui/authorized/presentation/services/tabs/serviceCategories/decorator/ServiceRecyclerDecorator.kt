package kz.evtedor.talrevia.ui.authorized.presentation.services.tabs.serviceCategories.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the list of service categories: [space] on both sides of each item and below it,
 * and above the first one.
 */
class ServiceRecyclerDecorator(
    private val space: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = space
        outRect.right = space
        outRect.top = if (position == 0) space else 0
        outRect.bottom = space
    }
}
