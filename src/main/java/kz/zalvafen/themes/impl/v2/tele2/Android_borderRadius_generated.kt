package kz.zalvafen.themes.impl.v2.tele2

import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v2.BorderRadius

/**
 * Radii follow a 4.dp step up to borderRadiusM, then borderRadiusButton jumps to 32.dp.
 */
val borderRadius: BorderRadius = BorderRadius(
    borderRadiusXS = 4.dp,
    borderRadiusS = 8.dp,
    borderRadiusM = 12.dp,
    borderRadiusButton = 32.dp,
)
