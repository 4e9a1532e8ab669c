package kz.evtedor.talrevia.utils.ext

import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kz.evtedor.talrevia.ui.authorized.presentation.BottomNavigationViewListener

/**
 * Hides the bottom navigation bar of [activity] while the list is scrolled down and shows it
 * again when it is scrolled up. Does nothing when the activity has no such bar.
 */
fun Fragment.setGestureDetector(
    activity: Activity,
    recyclerView: RecyclerView
): RecyclerView.OnItemTouchListener = setGestureDetector(this, activity, recyclerView)

/**
 * As above; the returned listener is already added to [recyclerView] and can be removed with
 * removeOnItemTouchListener.
 */
@JvmName("setGestureDetectorFor")
fun setGestureDetector(
    fragment: Fragment,
    activity: Activity,
    recyclerView: RecyclerView
): RecyclerView.OnItemTouchListener {
    val bottomNavigationViewListener = activity as? BottomNavigationViewListener
    val gestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // A fragment already leaving its host must not change the host's bar.
            if (!fragment.isAdded) return false
            if (distanceY > 0) {
                bottomNavigationViewListener?.onDismissBottomNavBar()
            } else if (distanceY < 0) {
                bottomNavigationViewListener?.onShowBottomNavBar()
            }
            return false
        }
    })
    val touchListener = object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Only watches the gesture; the list still receives every event.
            gestureDetector.onTouchEvent(e)
            return false
        }
    }
    recyclerView.addOnItemTouchListener(touchListener)
    return touchListener
}
