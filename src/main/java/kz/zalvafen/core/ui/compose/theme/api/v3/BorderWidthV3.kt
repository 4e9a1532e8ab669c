/*
 * Lists three stroke widths in Dp that each v3 theme implementation supplies.
 */
package kz.zalvafen.core.ui.compose.theme.api.v3

import androidx.compose.ui.unit.Dp

interface BorderWidthV3 {
    abstract val brandBorderWidth025: Dp
    abstract val brandBorderWidth050: Dp
    abstract val brandBorderWidth100: Dp
}
