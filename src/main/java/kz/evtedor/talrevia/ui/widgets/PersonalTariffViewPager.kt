/*
 * Shows pages that the user cannot swipe between. Both touch handlers return false because
 * isPagingEnabled is false. Pages can still be changed from code through ViewPager's own methods.
 */
package kz.evtedor.talrevia.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class PersonalTariffViewPager : ViewPager {
    // Paging is never enabled, so swipes between pages are ignored
    private val isPagingEnabled = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            // The && short-circuits on false, so the superclass handler is never reached.
            isPagingEnabled && super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            isPagingEnabled && super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }
}
