package kz.talrevia.legacy.core.ui.utils.ext

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kz.talrevia.legacy.core.ui.listener.PagerRecyclerViewGestureListener

/**
 * Lets [recyclerView], inside a horizontal pager, keep its vertical scrolls while horizontal swipes
 * still reach the pager (see [PagerRecyclerViewGestureListener]).
 */
fun setGestureDetector(context: Context, recyclerView: RecyclerView) {
    val gestureDetector = GestureDetector(context, PagerRecyclerViewGestureListener(recyclerView))
    recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
        // The detector only watches the events; returning false leaves them to the list.
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            gestureDetector.onTouchEvent(e)
            return false
        }
    })
}
