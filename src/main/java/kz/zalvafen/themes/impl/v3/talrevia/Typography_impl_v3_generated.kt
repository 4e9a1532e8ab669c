/*
 * Declares the talrevia text styles as one TypographyV3 object built from two private font
 * families bundled as resources. Each style pairs a family with a weight that family contains,
 * plus a size and a line height. As a result, every style maps onto one of the three bundled font
 * files. Only the uppercase style sets letter spacing.
 */
package kz.zalvafen.themes.impl.v3.talrevia

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import kz.zalvafen.core.ui.compose.theme.api.v3.TypographyV3
import kz.zalvafen.themes.R

/**
 * Holds only weight 700, so the brand styles below request W700 to match this file exactly.
 */
private val StratosFontFamily = FontFamily(
    Font(R.font.stratos_700, FontWeight(700))
)
/**
 * Holds weights 400 and 500; the regular styles use W400, while the accent and uppercase styles
 * use W500.
 */
private val RobotoFontFamily = FontFamily(
    Font(R.font.roboto_400, FontWeight(400)),
    Font(R.font.roboto_500, FontWeight(500))
)
val typographyV3: TypographyV3 = object : TypographyV3 {
    // The two title styles share a 20sp size and a 24sp line height and differ only in weight.
    override val titleRegular = TextStyle(
        fontFamily = RobotoFontFamily,
        fontWeight = FontWeight.W400,
        fontSize = 20.sp,
        lineHeight = 24.sp,
        letterSpacing = TextUnit.Unspecified,
    )
    override val titleAccent = TextStyle(
        fontFamily = RobotoFontFamily,
        fontWeight = FontWeight.W500,
        fontSize = 20.sp,
        lineHeight = 24.sp,
        letterSpacing = TextUnit.Unspecified,
    )
    // Brand titles step down as 34/41, 24/32 and 20/28 sp, so at 20sp the brand line height is 28,
    // taller than the 24 used by the Roboto titles.
    override val titleBrandLarge = TextStyle(
        fontFamily = StratosFontFamily,
        fontWeight = FontWeight.W700,
        fontSize = 34.sp,
        lineHeight = 41.sp,
        letterSpacing = TextUnit.Unspecified,
    )
    override val titleBrandMedium = TextStyle(
        fontFamily = StratosFontFamily,
        fontWeight = FontWeight.W700,
        fontSize = 24.sp,
        lineHeight = 32.sp,
        letterSpacing = TextUnit.Unspecified,
    )
    override val titleBrandSmall = TextStyle(
        fontFamily = StratosFontFamily,
        fontWeight = FontWeight.W700,
        fontSize = 20.sp,
        lineHeight = 28.sp,
        letterSpacing = TextUnit.Unspecified,
    )
    // Body sizes pair as 16/24, 14/20 and 12/16 sp, giving line heights of 1.5, about 1.43 and
    // about 1.33 times the size.
    override val bodyRegularLarge = TextStyle(
        fontFamily = RobotoFontFamily,
        fontWeight = FontWeight.W400,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = TextUnit.Unspecified,
    )
    override val bodyRegularMedium = TextStyle(
        fontFamily = RobotoFontFamily,
        fontWeight = FontWeight.W400,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        letterSpacing = TextUnit.Unspecified,
    )
    override val bodyRegularSmall = TextStyle(
        fontFamily = RobotoFontFamily,
        fontWeight = FontWeight.W400,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        letterSpacing = TextUnit.Unspecified,
    )
    // Accent body styles repeat the regular sizes and line heights with weight W500.
    override val bodyAccentLarge = TextStyle(
        fontFamily = RobotoFontFamily,
        fontWeight = FontWeight.W500,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = TextUnit.Unspecified,
    )
    override val bodyAccentMedium = TextStyle(
        fontFamily = RobotoFontFamily,
        fontWeight = FontWeight.W500,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        letterSpacing = TextUnit.Unspecified,
    )
    override val bodyAccentSmall = TextStyle(
        fontFamily = RobotoFontFamily,
        fontWeight = FontWeight.W500,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        letterSpacing = TextUnit.Unspecified,
    )
    // This is the only style with explicit letter spacing, and it changes no letter case, so
    // callers must supply uppercase text themselves.
    override val bodyUppercaseMedium = TextStyle(
        fontFamily = RobotoFontFamily,
        fontWeight = FontWeight.W500,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        letterSpacing = 1.25.sp,
    )
}
