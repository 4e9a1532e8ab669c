/*
 * Implements TypographyV3 as one immutable object of Compose TextStyles built from two private
 * font families loaded from the app's font resources. The plain title and body styles use the
 * two-face family: Regular names use weight 400, and Accent and Uppercase names use weight 500.
 * The three brand titles use the one-face slab family at weight 700. All sizes and line heights
 * are fixed sp values, so they scale with the user's font size setting.
 */
package kz.zalvafen.themes.impl.v3.tele2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kz.zalvafen.core.ui.compose.theme.api.v3.TypographyV3
import kz.zalvafen.themes.R

// Font families are declared first so they are initialized before typographyV3 uses them.
private val RobotoFontFamily = FontFamily(
    Font(R.font.roboto_400, weight = FontWeight(400)),
    Font(R.font.roboto_500, weight = FontWeight(500)),
)

/**
 * This family declares only a weight 700 face, so each style that uses it asks for 700. Any other
 * weight would not match a declared face and would be left to Compose font matching.
 */
private val Tele2SlabFontFamily = FontFamily(
    Font(R.font.tele2slab_700, weight = FontWeight(700)),
)

val typographyV3: TypographyV3 =
    object : TypographyV3 {
        // Weight 400 here, and 500 in the Accent styles, each match one of the two faces declared
        // in RobotoFontFamily.
        override val titleRegular: TextStyle = TextStyle(
            fontFamily = RobotoFontFamily,
            fontWeight = FontWeight(400),
            fontSize = 20.0.sp,
            lineHeight = 24.0.sp,
            letterSpacing = TextUnit.Unspecified,
        )
        override val titleAccent: TextStyle = TextStyle(
            fontFamily = RobotoFontFamily,
            fontWeight = FontWeight(500),
            fontSize = 20.0.sp,
            lineHeight = 24.0.sp,
            letterSpacing = TextUnit.Unspecified,
        )
        // A 41sp line height on 34sp text gives a ratio of about 1.2. That is tighter than the 1.5
        // of bodyRegularLarge (24sp on 16sp).
        override val titleBrandLarge: TextStyle = TextStyle(
            fontFamily = Tele2SlabFontFamily,
            fontWeight = FontWeight(700),
            fontSize = 34.0.sp,
            lineHeight = 41.0.sp,
            letterSpacing = TextUnit.Unspecified,
        )
        override val titleBrandMedium: TextStyle = TextStyle(
            fontFamily = Tele2SlabFontFamily,
            fontWeight = FontWeight(700),
            fontSize = 24.0.sp,
            lineHeight = 32.0.sp,
            letterSpacing = TextUnit.Unspecified,
        )
        override val titleBrandSmall: TextStyle = TextStyle(
            fontFamily = Tele2SlabFontFamily,
            fontWeight = FontWeight(700),
            fontSize = 20.0.sp,
            lineHeight = 28.0.sp,
            letterSpacing = TextUnit.Unspecified,
        )
        override val bodyRegularLarge: TextStyle = TextStyle(
            fontFamily = RobotoFontFamily,
            fontWeight = FontWeight(400),
            fontSize = 16.0.sp,
            lineHeight = 24.0.sp,
            letterSpacing = TextUnit.Unspecified,
        )
        override val bodyRegularMedium: TextStyle = TextStyle(
            fontFamily = RobotoFontFamily,
            fontWeight = FontWeight(400),
            fontSize = 14.0.sp,
            lineHeight = 20.0.sp,
            letterSpacing = TextUnit.Unspecified,
        )
        // 12sp text on a 16sp line is the smallest body step. bodyAccentSmall repeats these
        // metrics at weight 500.
        override val bodyRegularSmall: TextStyle = TextStyle(
            fontFamily = RobotoFontFamily,
            fontWeight = FontWeight(400),
            fontSize = 12.0.sp,
            lineHeight = 16.0.sp,
            letterSpacing = TextUnit.Unspecified,
        )
        override val bodyAccentLarge: TextStyle = TextStyle(
            fontFamily = RobotoFontFamily,
            fontWeight = FontWeight(500),
            fontSize = 16.0.sp,
            lineHeight = 24.0.sp,
            letterSpacing = TextUnit.Unspecified,
        )
        override val bodyAccentMedium: TextStyle = TextStyle(
            fontFamily = RobotoFontFamily,
            fontWeight = FontWeight(500),
            fontSize = 14.0.sp,
            lineHeight = 20.0.sp,
            letterSpacing = TextUnit.Unspecified,
        )
        override val bodyAccentSmall: TextStyle = TextStyle(
            fontFamily = RobotoFontFamily,
            fontWeight = FontWeight(500),
            fontSize = 12.0.sp,
            lineHeight = 16.0.sp,
            letterSpacing = TextUnit.Unspecified,
        )
        // This is the only style with a set letter spacing, 1.25sp. It does not change letter case
        // itself, so callers must pass text that is already upper case to get that look.
        override val bodyUppercaseMedium: TextStyle = TextStyle(
            fontFamily = RobotoFontFamily,
            fontWeight = FontWeight(500),
            fontSize = 14.0.sp,
            lineHeight = 20.0.sp,
            letterSpacing = 1.25.sp,
        )
    }
