/*
 * These mark a button primary or secondary only by toggling its selected state.
 */
package kz.zalvafen.mfs.finance.impl.presentation.extensions

import android.widget.Button

internal fun Button.makePrimary() {
    isSelected = true
}

internal fun Button.makeSecondary() {
    isSelected = false
}
