package kz.evtedor.talrevia.ui.authorized.presentation.services.tabs.userServices.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the list of the user's services: [space] below each item and above the first one.
 */
class UserServiceRecyclerDecorator(
    private val space: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.top = if (position == 0) space else 0
        outRect.bottom = space
    }
}
