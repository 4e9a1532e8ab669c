package kz.zalvafen.core.domain.tooltips

import android.text.SpannableString
import android.view.View

/**
 * Holds a reference to parentView, so a retained instance keeps that view alive. Alignment, view,
 * theme and overlay have no defaults.
 */
data class TooltipData(
    /**
     *  Spannable Text, предназначенный для отображения в подсказке.
     */
    val text: SpannableString,
    /**
     * Горизонтальное смещение подсказки.
     *
     * Смещение по умолчанию равно 0.
     */
    val xOffset: Int = 0,
    /**
     * Вертикальное смещение подсказки.
     *
     * Смещение по умолчанию равно 0.
     */
    val yOffset: Int = 0,

    /**
     * Этот дополнительный параметр позволяет устанавливать смещение стрелки.
     * По умолчанию не задано.
     */
    val arrowOffset: Float? = null,

    val parentViewAlignment: ParentViewAlignment,
    val parentView: View,
    val theme: TooltipTheme,
    val isVisibleOverlay: Boolean,
    val arrowAlignment: ArrowAlignment = ArrowAlignment.ALIGN_ANCHOR,
)
