package kz.zalvafen.core.ui.extension

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/**
 * Time after a handled click in which further clicks are ignored.
 */
private const val SAFE_CLICK_INTERVAL_MS = 1000L

/**
 * Click listener that ignores clicks coming within [interval] ms of the last handled one, so a
 * double tap does not run the action twice.
 */
fun View.setOnSafeClickListener(
    interval: Long = SAFE_CLICK_INTERVAL_MS,
    onSafeClick: (View) -> Unit,
) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < interval) return@setOnClickListener
        lastClickTime = now
        onSafeClick(view)
    }
}

/**
 * Hands the whole entered code to [onPinEntered] after every change of the field's text; the
 * caller decides when the code is complete.
 */
fun TextView.setOnPinEnteredListener(onPinEntered: (String) -> Unit) {
    doAfterTextChanged { text -> onPinEntered(text?.toString().orEmpty()) }
}
