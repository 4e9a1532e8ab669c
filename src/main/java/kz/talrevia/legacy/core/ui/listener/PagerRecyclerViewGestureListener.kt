/*
 * Decides whether a RecyclerView's parent may intercept the current touch gesture. Each gesture
 * starts with the parent blocked. Each scroll step then reopens interception when it is mostly
 * horizontal, or blocks it again when its vertical distance exceeds the buffer.
 */
package kz.talrevia.legacy.core.ui.listener

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

private const val Y_BUFFER = 10

class PagerRecyclerViewGestureListener(recyclerView: RecyclerView) :
    GestureDetector.SimpleOnGestureListener() {
    private var mRecyclerView: RecyclerView? = recyclerView

    override fun onDown(e: MotionEvent): Boolean {
        // Blocking on down ensures the RecyclerView receives the first moves of every gesture.
        mRecyclerView?.parent?.requestDisallowInterceptTouchEvent(true)
        return super.onDown(e)
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {

        // Horizontal scrolls may go to the parent, vertical ones beyond the buffer stay here
        if (abs(distanceX) > abs(distanceY)) {
            mRecyclerView?.parent?.requestDisallowInterceptTouchEvent(false)
        } else if (abs(distanceY) > Y_BUFFER) {
            mRecyclerView?.parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.onScroll(e1, e2, distanceX, distanceY)
    }
}
