/*
 * Builds the theme's text styles from two font families whose fonts come from bundled font
 * resources. The three brand headings use the single-weight Stratos family, and every other style
 * uses the Roboto family at weight 400 or 500. Each style states its size, weight, family and line
 * height explicitly, and sizes pair with line heights in fixed steps, e.g. 16 sp text with 24 sp
 * lines. TalreviaAppTheme passes the resulting typographies value to composables through
 * LocalTypographiesProvider, so these styles reach only content placed under that wrapper.
 */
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
 * FontWeight(700) is the same weight as FontWeight.W700, which all three brand styles request, so
 * each of them matches this single registered font exactly.
 */
private val StratosFontFamily = FontFamily(
    Font(R.font.stratos_700, FontWeight(700)),
)
/**
 * Registers weights 400 and 500 only: W400 serves the Regular styles and W500 the Medium and
 * MediumUppercase ones, so every Roboto style in this file has a matching font file.
 */
private val RobotoFontFamily = FontFamily(
    Font(R.font.roboto_400, FontWeight(400)),
    Font(R.font.roboto_500, FontWeight(500)),
)
/**
 * Unspecified letter spacing keeps the font's own spacing; only smallMediumUppercase and mediumMediumUppercase add 1.25 sp
 * tracking. Line height is fixed per size, e.g. 14 sp text uses 20 sp lines. heading1Regular and
 * heading1Medium use Roboto, unlike the Stratos headings.
 */
public val typographies: Typographies = Typographies(
      brandH1 = TextStyle(fontSize = 34.sp, fontWeight = FontWeight.W700, fontFamily =
          StratosFontFamily, letterSpacing = TextUnit.Unspecified, lineHeight = 41.sp),
      brandH2 = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.W700, fontFamily =
          StratosFontFamily, letterSpacing = TextUnit.Unspecified, lineHeight = 32.sp),
      brandH3 = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.W700, fontFamily =
          StratosFontFamily, letterSpacing = TextUnit.Unspecified, lineHeight = 28.sp),
      xSmallRegular = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.W400, fontFamily =
          RobotoFontFamily, letterSpacing = TextUnit.Unspecified, lineHeight = 16.sp),
      xSmallMedium = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.W500, fontFamily =
          RobotoFontFamily, letterSpacing = TextUnit.Unspecified, lineHeight = 16.sp),
      smallRegular = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W400, fontFamily =
          RobotoFontFamily, letterSpacing = TextUnit.Unspecified, lineHeight = 20.sp),
      smallMedium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W500, fontFamily =
          RobotoFontFamily, letterSpacing = TextUnit.Unspecified, lineHeight = 20.sp),
      smallMediumUppercase = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W500, fontFamily =
          RobotoFontFamily, letterSpacing = 1.25.sp, lineHeight = 20.sp),
      mediumRegular = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W400, fontFamily =
          RobotoFontFamily, letterSpacing = TextUnit.Unspecified, lineHeight = 24.sp),
      mediumMedium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W500, fontFamily =
          RobotoFontFamily, letterSpacing = TextUnit.Unspecified, lineHeight = 24.sp),
      mediumMediumUppercase = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W500, fontFamily =
          RobotoFontFamily, letterSpacing = 1.25.sp, lineHeight = 24.sp),
      heading1Regular = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.W400, fontFamily =
          RobotoFontFamily, letterSpacing = TextUnit.Unspecified, lineHeight = 24.sp),
      heading1Medium = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.W500, fontFamily =
          RobotoFontFamily, letterSpacing = TextUnit.Unspecified, lineHeight = 24.sp),
    )
