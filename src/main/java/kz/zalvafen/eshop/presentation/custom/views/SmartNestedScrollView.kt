package kz.zalvafen.eshop.presentation.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * [NestedScrollView] that measures any child containing a nested vertical [RecyclerView]
 * with an AT_MOST MeasureSpec instead of the default measuring.
 */
class SmartNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Measures a child that holds a vertical RecyclerView with its own height rule instead of the
     * default, so that the list is not given unbounded height inside the scroll view.
     */
    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        val childRv: RecyclerView? = findNestedRecyclerView(child)
        if (childRv != null) {
            // Throws ClassCastException if the child's layout params are not MarginLayoutParams.
            val layoutParams = child.layoutParams as MarginLayoutParams

            // If there is a nested RecyclerView inside this child,
            // then we need to measure the child with an AT_MOST spec
            child.measure(
                parentWidthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    layoutParams.topMargin + layoutParams.bottomMargin,
                    MeasureSpec.AT_MOST
                )
            )
        } else {
            // super to default functionality
            super.measureChildWithMargins(
                child,
                parentWidthMeasureSpec,
                widthUsed,
                parentHeightMeasureSpec,
                heightUsed
            )
        }
    }

    /*
    * Iterate over all children views of the given view with depth-first search principle
    * */
    private fun findNestedRecyclerView(view: View): RecyclerView? {
        // GridLayoutManager extends LinearLayoutManager, so vertical grids match too. Horizontal
        // lists do not match.
        if (view is RecyclerView
            && view.layoutManager is LinearLayoutManager
            && (view.layoutManager as LinearLayoutManager).orientation == LinearLayoutManager.VERTICAL
        ) {
            return view
        }

        // A RecyclerView that fails the check is still a ViewGroup, so its children are searched
        // as well.
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (childIndex in 0 until childCount) {
                val childView = view.getChildAt(childIndex)
                val nestedRecyclerView = findNestedRecyclerView(childView)
                // Returns the first match in depth-first child order. Later matches are ignored.
                if (nestedRecyclerView != null) return nestedRecyclerView
            }
        }
        return null
    }
}
