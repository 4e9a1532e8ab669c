/*
 * Defines the size tokens from 16.dp to 72.dp; sizeXS through sizeM step by 4.dp.
 */
package kz.zalvafen.themes.impl.v2.tele2

import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v2.Sizing

val sizing: Sizing = Sizing(
    sizeXS = 16.dp,
    sizeS = 20.dp,
    sizeM = 24.dp,
    sizeL = 32.dp,
    sizeXL = 48.dp,
    size2XL = 72.dp,
)
