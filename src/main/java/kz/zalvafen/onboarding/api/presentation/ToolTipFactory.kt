/*
 * Declares the factory that shows a tooltip with a title and subtitle, anchored to an Android
 * View.
 */
package kz.zalvafen.onboarding.api.presentation

import android.view.View
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.domain.tooltips.ParentViewAlignment
import kz.zalvafen.core.domain.tooltips.TooltipTheme

interface ToolTipFactory {

    /**
     * Only the anchor view, texts, color and alignment are required; unless given, the overlay is
     * off, the theme is dark, the vertical offset is zero and there is no dismiss callback.
     */
    fun showTooltip(
        parentView: View,
        title: String,
        subTitle: String,
        textColor: Color,
        parentViewAlignment: ParentViewAlignment,
        isVisibleOverlay: Boolean = false,
        theme: TooltipTheme = TooltipTheme.DARK,
        yOffset: Int = 0,
        onDismissListener: (() -> Unit)? = null
    )
}
