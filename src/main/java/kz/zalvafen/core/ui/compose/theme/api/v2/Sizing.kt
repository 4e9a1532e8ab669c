package kz.zalvafen.core.ui.compose.theme.api.v2

import androidx.compose.ui.unit.Dp

/**
 * Data class representing the sizing values for the UI elements.
 */
data class Sizing(
    val sizeXS: Dp,
    val sizeS: Dp,
    val sizeM: Dp,
    val sizeL: Dp,
    val sizeXL: Dp,
    val size2XL: Dp
)
