package kz.zalvafen.themes.impl.v2.talrevia

import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v2.Spacing

/**
 * byte* entries are multiples of 4 dp, e.g. byteThreeUnits = 3 × 4 = 12 dp, equal to md.
 */
public val spacing: Spacing = Spacing(
      xs = 4.dp,
      sm = 8.dp,
      md = 12.dp,
      lg = 16.dp,
      xl = 20.dp,
      xxl = 24.dp,
      tiny = 2.dp,
      byteUnit = 4.dp,
      byteTwoUnits = 8.dp,
      byteThreeUnits = 12.dp,
      byteFourUnits = 16.dp,
      byteFiveUnits = 20.dp,
      byteSixUnits = 24.dp,
      byteEightUnits = 32.dp,
    )
