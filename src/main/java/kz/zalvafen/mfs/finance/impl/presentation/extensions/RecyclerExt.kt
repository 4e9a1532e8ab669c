/*
 * Removes every item decoration from a RecyclerView.
 */
package kz.zalvafen.mfs.finance.impl.presentation.extensions

import androidx.recyclerview.widget.RecyclerView

internal fun <T : RecyclerView> T.removeItemDecorations() {
    // This always removes index 0 until the count reaches zero, so the index never runs past the
    // shrinking list.
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}
