/*
 * Defines six ascending sizes, from sizeXS at 16 dp up to size2XL at 72 dp.
 */
package kz.zalvafen.themes.impl.v2.talrevia

import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v2.Sizing

public val sizing: Sizing = Sizing(
      sizeXS = 16.dp,
      sizeS = 20.dp,
      sizeM = 24.dp,
      sizeL = 32.dp,
      sizeXL = 48.dp,
      size2XL = 72.dp,
    )
