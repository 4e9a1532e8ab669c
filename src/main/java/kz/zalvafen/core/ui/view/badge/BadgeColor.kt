/*
 * Pairs each badge style with a text color resource and a background color resource, so one
 * constant sets both colors of a badge.
 */
package kz.zalvafen.core.ui.view.badge

import androidx.annotation.ColorRes
import kz.zalvafen.core.ui.R

enum class BadgeColor(
    @ColorRes val textColorResId: Int,
    @ColorRes val backgroundColorResId: Int
) {
    GREEN(R.color.common_additional_lime, R.color.common_additional_light_lime),
    RED(R.color.common_additional_red, R.color.common_additional_light_red),
    BLUE(R.color.common_additional_aqua, R.color.common_additional_light_aqua),

    MAGENTA(R.color.common_additional_magenta, R.color.common_additional_light_magenta),
    ORANGE(R.color.common_additional_orange, R.color.common_additional_light_orange),
    /**
     * YELLOW uses the primary text color and a common background color, unlike the
     * additional-color pairs above.
     */
    YELLOW(R.color.common_text_primary, R.color.common_background_yellow)
}
