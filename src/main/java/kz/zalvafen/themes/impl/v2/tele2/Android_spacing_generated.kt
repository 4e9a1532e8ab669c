package kz.zalvafen.themes.impl.v2.tele2

import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v2.Spacing

/**
 * margin2XS is the smallest step at 2.dp; marginXS to margin2XL mirror paddingXS
 * to padding2XL.
 */
val spacing: Spacing = Spacing(
    paddingXS = 4.dp,
    paddingS = 8.dp,
    paddingM = 12.dp,
    paddingL = 16.dp,
    paddingXL = 20.dp,
    padding2XL = 24.dp,
    margin2XS = 2.dp,
    marginXS = 4.dp,
    marginS = 8.dp,
    marginM = 12.dp,
    marginL = 16.dp,
    marginXL = 20.dp,
    margin2XL = 24.dp,
    margin3XL = 32.dp,
)
