package kz.zalvafen.themes.impl.v2.talrevia

import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v2.BorderRadius

/**
 * borderRadiusS, borderRadiusM and borderRadiusButton all equal 4 dp; only borderRadiusXS differs.
 */
public val borderRadius: BorderRadius = BorderRadius(
      borderRadiusXS = 2.dp,
      borderRadiusS = 4.dp,
      borderRadiusM = 4.dp,
      borderRadiusButton = 4.dp,
    )
