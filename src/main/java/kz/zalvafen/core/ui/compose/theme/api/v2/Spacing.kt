package kz.zalvafen.core.ui.compose.theme.api.v2

import androidx.compose.ui.unit.Dp

/**
 * Data class representing the spacing values for the UI elements.
 *
 * This class encapsulates various spacing values (in [Dp]) used to manage padding and margin throughout the app.
 */
data class Spacing(
    val paddingXS: Dp,
    val paddingS: Dp,
    val paddingM: Dp,
    val paddingL: Dp,
    val paddingXL: Dp,
    val padding2XL: Dp,
    val margin2XS: Dp,
    val marginXS: Dp,
    val marginS: Dp,
    val marginM: Dp,
    val marginL: Dp,
    val marginXL: Dp,
    val margin2XL: Dp,
    val margin3XL: Dp
)
