/*
 * Builds the typographies token set from two private font families backed by bundled font
 * resources, and Tele2AppTheme hands it to content through LocalTypographiesProvider. Each
 * TextStyle names a family and a weight, and at render time Compose picks the Font in that family
 * whose weight matches. For example, heading1Medium asks for Roboto at W500 and gets
 * R.font.roboto_500. The three brand headings draw on the slab family and every other style on
 * Roboto. A new style that asks for a weight not listed in its family is left to Compose's own
 * weight matching, so it should come with a matching Font entry.
 */
package kz.zalvafen.themes.impl.v2.tele2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kz.zalvafen.core.ui.compose.theme.api.v2.Typographies
import kz.zalvafen.themes.R

/**
 * Holds a single Font at weight 700. Each brand heading asks for FontWeight.W700, which equals
 * FontWeight(700), so it resolves to this resource exactly.
 */
private val Tele2SlabFontFamily: FontFamily = FontFamily(
    Font(R.font.tele2slab_700, FontWeight(700)),
)

/**
 * Lists weights 400 and 500 only. Every Roboto style requests W400 or W500, so each lands on one
 * of these two resources; for example, smallMedium resolves to roboto_500.
 */
private val RobotoFontFamily: FontFamily = FontFamily(
    Font(R.font.roboto_400, FontWeight(400)),
    Font(R.font.roboto_500, FontWeight(500)),
)

/**
 * Sizes and line heights are in sp, so both scale with the user's font setting. brandH1 uses 34.sp
 * text on a 41.sp line, a ratio of about 1.2. Only the button labels set letterSpacing, at
 * 1.25.sp; the rest leave it Unspecified. The large body styles put 20.sp text on the same 24.sp
 * line as the medium ones.
 */
val typographies: Typographies = Typographies(
    brandH1 = TextStyle(
        fontSize = 34.sp,
        fontWeight = FontWeight.W700,
        fontFamily = Tele2SlabFontFamily,
        letterSpacing = TextUnit.Unspecified,
        lineHeight = 41.sp,
    ),
    brandH2 = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.W700,
        fontFamily = Tele2SlabFontFamily,
        letterSpacing = TextUnit.Unspecified,
        lineHeight = 32.sp,
    ),
    brandH3 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.W700,
        fontFamily = Tele2SlabFontFamily,
        letterSpacing = TextUnit.Unspecified,
        lineHeight = 28.sp,
    ),
    xSmallRegular = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        fontFamily = RobotoFontFamily,
        letterSpacing = TextUnit.Unspecified,
        lineHeight = 16.sp,
    ),
    xSmallMedium = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.W500,
        fontFamily = RobotoFontFamily,
        letterSpacing = TextUnit.Unspecified,
        lineHeight = 16.sp,
    ),
    smallRegular = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        fontFamily = RobotoFontFamily,
        letterSpacing = TextUnit.Unspecified,
        lineHeight = 20.sp,
    ),
    smallMedium = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W500,
        fontFamily = RobotoFontFamily,
        letterSpacing = TextUnit.Unspecified,
        lineHeight = 20.sp,
    ),
    smallMediumUppercase = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W500,
        fontFamily = RobotoFontFamily,
        letterSpacing = 1.25.sp,
        lineHeight = 20.sp,
    ),
    mediumRegular = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W400,
        fontFamily = RobotoFontFamily,
        letterSpacing = TextUnit.Unspecified,
        lineHeight = 24.sp,
    ),
    mediumMedium = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W500,
        fontFamily = RobotoFontFamily,
        letterSpacing = TextUnit.Unspecified,
        lineHeight = 24.sp,
    ),
    mediumMediumUppercase = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W500,
        fontFamily = RobotoFontFamily,
        letterSpacing = 1.25.sp,
        lineHeight = 24.sp,
    ),
    heading1Regular = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.W400,
        fontFamily = RobotoFontFamily,
        letterSpacing = TextUnit.Unspecified,
        lineHeight = 24.sp,
    ),
    heading1Medium = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.W500,
        fontFamily = RobotoFontFamily,
        letterSpacing = TextUnit.Unspecified,
        lineHeight = 24.sp,
    ),
)
