package kz.zalvafen.themes.impl.v2.talrevia

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kz.zalvafen.core.ui.compose.theme.api.v2.Typographies
import kz.zalvafen.themes.R

/**
 * Stratos registers one face, weight 700. Every Stratos style below asks for W700, so each maps
 * onto that face exactly.
 */
private val StratosFontFamily = FontFamily(
    Font(R.font.stratos_700, FontWeight(700)),
)
/**
 * Roboto registers only 400 and 500, and the Roboto styles use just W400 or W500 to match a real
 * face.
 */
private val RobotoFontFamily = FontFamily(
    Font(R.font.roboto_400, FontWeight(400)),
    Font(R.font.roboto_500, FontWeight(500)),
)
/**
 * Unspecified letter spacing keeps the font's own spacing; only smallBtn and largeBtn add 1.25 sp
 * tracking. Line height is fixed per size, e.g. 14 sp text uses 20 sp lines. headingMd and
 * headingMdMd use Roboto, unlike the Stratos headings.
 */
public val typographies: Typographies = Typographies(
      headingXxl = TextStyle(fontSize = 34.sp, fontWeight = FontWeight.W700, fontFamily =
          StratosFontFamily, letterSpacing = TextUnit.Unspecified, lineHeight = 41.sp),
      headingXl = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.W700, fontFamily =
          StratosFontFamily, letterSpacing = TextUnit.Unspecified, lineHeight = 32.sp),
      headingLg = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.W700, fontFamily =
          StratosFontFamily, letterSpacing = TextUnit.Unspecified, lineHeight = 28.sp),
      small = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.W400, fontFamily =
          RobotoFontFamily, letterSpacing = TextUnit.Unspecified, lineHeight = 16.sp),
      smallMd = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.W500, fontFamily =
          RobotoFontFamily, letterSpacing = TextUnit.Unspecified, lineHeight = 16.sp),
      bodyMd = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W400, fontFamily =
          RobotoFontFamily, letterSpacing = TextUnit.Unspecified, lineHeight = 20.sp),
      bodyMdMd = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W500, fontFamily =
          RobotoFontFamily, letterSpacing = TextUnit.Unspecified, lineHeight = 20.sp),
      smallBtn = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W500, fontFamily =
          RobotoFontFamily, letterSpacing = 1.25.sp, lineHeight = 20.sp),
      bodyLg = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W400, fontFamily =
          RobotoFontFamily, letterSpacing = TextUnit.Unspecified, lineHeight = 24.sp),
      bodyLgMd = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W500, fontFamily =
          RobotoFontFamily, letterSpacing = TextUnit.Unspecified, lineHeight = 24.sp),
      largeBtn = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W500, fontFamily =
          RobotoFontFamily, letterSpacing = 1.25.sp, lineHeight = 24.sp),
      headingMd = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.W400, fontFamily =
          RobotoFontFamily, letterSpacing = TextUnit.Unspecified, lineHeight = 24.sp),
      headingMdMd = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.W500, fontFamily =
          RobotoFontFamily, letterSpacing = TextUnit.Unspecified, lineHeight = 24.sp),
    )
