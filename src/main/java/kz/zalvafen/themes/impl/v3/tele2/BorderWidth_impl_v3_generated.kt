/*
 * Defines the tele2 stroke widths, where 025, 050 and 100 map to 1, 2 and 4 dp.
 */
package kz.zalvafen.themes.impl.v3.tele2

import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.BorderWidthV3

val borderWidthV3: BorderWidthV3 = object : BorderWidthV3 {
    override val brandBorderWidth100 = (4f).dp
    override val brandBorderWidth025 = (1f).dp
    override val brandBorderWidth050 = (2f).dp
}
