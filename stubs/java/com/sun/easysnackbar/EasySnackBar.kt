/*
 * Stand-in for the EasySnackBar library (com.sun.easysnackbar), which the registry here doesn't serve:
 * a Material Snackbar that shows the app's own view, at the top of the screen when asked.
 */
package com.sun.easysnackbar

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.snackbar.Snackbar

class EasySnackBar private constructor(private val snackbar: Snackbar) {

    fun show() = snackbar.show()

    /**
     * Hears when the bar is shown and dismissed; event is one of Snackbar.Callback's DISMISS_EVENT_* values.
     */
    abstract class Callback {
        open fun onShown(transientBottomBar: EasySnackBar) {}
        open fun onDismissed(transientBottomBar: EasySnackBar, event: Int) {}
    }

    fun setCallback(callback: Callback): EasySnackBar {
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onShown(sb: Snackbar?) {
                callback.onShown(this@EasySnackBar)
            }

            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                callback.onDismissed(this@EasySnackBar, event)
            }
        })
        return this
    }

    companion object {
        @JvmStatic
        fun convertToContentView(parent: View, layoutId: Int): View =
            LayoutInflater.from(parent.context).inflate(layoutId, parent as? ViewGroup, false)

        @JvmStatic
        fun make(parent: View, contentView: View, duration: Int, showOnTop: Boolean): EasySnackBar {
            val snackbar = Snackbar.make(parent, "", duration)
            val layout = snackbar.view as ViewGroup
            layout.setBackgroundColor(Color.TRANSPARENT)
            layout.setPadding(0, 0, 0, 0)
            layout.removeAllViews()
            layout.addView(contentView)
            (layout.layoutParams as? FrameLayout.LayoutParams)?.takeIf { showOnTop }?.let {
                it.gravity = Gravity.TOP
                layout.layoutParams = it
            }
            return EasySnackBar(snackbar)
        }
    }
}
