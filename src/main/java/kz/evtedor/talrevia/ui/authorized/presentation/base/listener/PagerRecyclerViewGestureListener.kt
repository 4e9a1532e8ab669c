/*
 * Lets a paging RecyclerView share touches with its parent. Each gesture starts with the parent
 * blocked from intercepting. Each scroll step then picks the dominant axis to decide whether the
 * parent may take the gesture back.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.base.listener

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class PagerRecyclerViewGestureListener(recyclerView: RecyclerView) : GestureDetector.SimpleOnGestureListener() {

    private var mRecyclerView: RecyclerView? = recyclerView

    companion object {
        const val Y_BUFFER = 10
    }

    override fun onDown(e: MotionEvent): Boolean {
        mRecyclerView?.parent?.requestDisallowInterceptTouchEvent(true)
        return super.onDown(e)
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float)
            : Boolean {
        when {
            // distanceX and distanceY are pixel deltas since the previous onScroll. A horizontally
            // dominant step lets the parent intercept.
            abs(distanceX) > abs(distanceY) -> {
                mRecyclerView?.parent?.requestDisallowInterceptTouchEvent(false)
            }
            // A vertical step over 10 pixels keeps the parent blocked. Smaller vertical steps
            // leave the previous setting unchanged.
            abs(distanceY) > Y_BUFFER -> {
                mRecyclerView?.parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.onScroll(e1, e2, distanceX, distanceY)
    }
}
