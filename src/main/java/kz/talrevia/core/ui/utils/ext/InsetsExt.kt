/*
 * Keeps a view's top and bottom padding matched to the current system-bar insets whenever insets
 * are dispatched to it.
 */
package kz.talrevia.core.ui.utils.ext

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun View.setInsets(systemBarsPaddingVisible: Boolean = true) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets: WindowInsetsCompat ->
        val statusBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The padding is replaced, not added to the layout's own padding. For example, a 24px
        // status bar and a 48px navigation bar give top 24 and bottom 48. With false, both become
        // 0.
        view.setPadding(
            view.paddingLeft,
            if (systemBarsPaddingVisible) statusBarsInsets.top else 0,
            view.paddingRight,
            if (systemBarsPaddingVisible) statusBarsInsets.bottom else 0
        )
        // The insets are returned unconsumed, so child views still receive them.
        insets
    }
}
