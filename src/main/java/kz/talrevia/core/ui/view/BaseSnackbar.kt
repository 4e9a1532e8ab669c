/*
 * Shows a Snackbar whose body is a caller-supplied layout instead of the default text. The title
 * and message are written into that layout first, and the layout is put into the Snackbar
 * container.
 */
package kz.talrevia.core.ui.view

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import kz.talrevia.core.ui.R

fun showSnackbar(
    title: String = "",
    message: String = "",
    snackView: View,
    viewToFindParentFrom: View,
    backgroundColor: Int = Color.TRANSPARENT,
    animationMode: Int = Snackbar.ANIMATION_MODE_FADE,
    displayDuration: Int = Snackbar.LENGTH_SHORT,
    gravity: Int = Gravity.TOP
) {
    // The safe calls mean a layout without these ids is shown as it is.
    snackView.findViewById<TextView>(R.id.snackbarTitle)?.text = title
    snackView.findViewById<TextView>(R.id.snackbarMessage)?.text = message

    // The built-in text is empty and the content comes only from snackView. snackView must have no
    // parent yet, or addView will throw. Index 0 places it before the default content.
    val snackbar = Snackbar.make(viewToFindParentFrom, "", displayDuration)
    (snackbar.view as Snackbar.SnackbarLayout).addView(snackView, 0)

    val params = CoordinatorLayout.LayoutParams(snackbar.view.layoutParams)
    params.gravity = gravity
    snackbar.view.layoutParams = params
    snackbar.view.setBackgroundColor(backgroundColor)
    // These values are raw pixels, not dp.
    snackbar.view.setPadding(32, 40, 32, 0)
    snackbar.animationMode = animationMode
    snackbar.show()
}
