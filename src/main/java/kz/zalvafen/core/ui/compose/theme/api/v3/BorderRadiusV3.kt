/*
 * Defines the corner radii, in Dp, that a v3 theme implementation must supply. These are a
 * numbered scale plus radii named for components such as buttons, cards, inputs, snackbars and
 * stories.
 */
package kz.zalvafen.core.ui.compose.theme.api.v3

import androidx.compose.ui.unit.Dp

interface BorderRadiusV3 {
    /**
     * The numbered radii run from 050 to 800. Composables reach them through
     * LocalBorderRadiusProviderV3.
     */
    abstract val brandBorderRadius050: Dp
    abstract val brandBorderRadius100: Dp
    abstract val brandBorderRadius200: Dp
    abstract val brandBorderRadius300: Dp
    abstract val brandBorderRadius400: Dp
    abstract val brandBorderRadius600: Dp
    abstract val brandBorderRadius700: Dp
    abstract val brandBorderRadius800: Dp
    /**
     * From here on, each radius is named for a component, so an implementation sets it apart from
     * the numbered scale.
     */
    abstract val brandBorderRadiusBadge: Dp
    abstract val brandBorderRadiusButton: Dp
    abstract val brandBorderRadiusCard: Dp
    abstract val brandBorderRadiusCheckbox: Dp
    abstract val brandBorderRadiusEventCardImage: Dp
    abstract val brandBorderRadiusFull: Dp
    abstract val brandBorderRadiusIconViewLarge: Dp
    abstract val brandBorderRadiusIconViewMedium: Dp
    abstract val brandBorderRadiusIconViewSmall: Dp
    abstract val brandBorderRadiusIconViewXLarge: Dp
    abstract val brandBorderRadiusInput: Dp
    abstract val brandBorderRadiusSnackbar: Dp
    abstract val brandBorderRadiusStoriesBorder: Dp
    abstract val brandBorderRadiusStoriesImage: Dp
}
