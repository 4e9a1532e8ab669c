/*
 * Defines one shared TypographyV4 value whose twelve text styles all use the same Roboto family,
 * zero letter spacing and a centered, untrimmed line height, so the styles differ only in font
 * size, weight and line height. The font family is built once at file level from four font
 * resources and reused by every style. The object and its styles are created once, when the file's
 * top-level values are initialized, and are then only read.
 */
package kz.zalvafen.themes.impl.v4.tele2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp

import kz.zalvafen.core.ui.compose.theme.api.v4.TypographyV4
import kz.zalvafen.themes.R

/* ===========================
   Шрифт (Roboto)
   =========================== */

private val RobotoFontFamily = FontFamily(
    Font(R.font.roboto_400, weight = FontWeight.W400),
    Font(R.font.roboto_500, weight = FontWeight.W500),
    Font(R.font.roboto_600, weight = FontWeight.W600),
    Font(R.font.roboto_700, weight = FontWeight.W700)
)

/**
 * Every style picks one of the four weights declared in RobotoFontFamily: W400 for body and
 * regular caption, W500 for labels, W600 for the medium to extra-small titles and the accent
 * caption, and W700 for the two largest titles. So each style has a matching font file. A new
 * style with any other weight would leave Compose to choose the closest declared font instead.
 */
val typographyV4 = object : TypographyV4 {

    // With Alignment.Center and Trim.None, the 6sp gap between the 28sp font and the 34sp line
    // height is split evenly, giving 3sp above and 3sp below the glyphs. Trim.None keeps this
    // space on the first and last lines as well.
    override val titleXLarge: TextStyle = TextStyle(
        fontSize = 28.sp, // font-size
        fontWeight = FontWeight.W700, // font-weight
        fontFamily = RobotoFontFamily, // font-family "Roboto"
        letterSpacing = 0.sp, // letter-spacing
        lineHeight = 34.sp, // line-height
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    )

    // 22sp over 28sp leaves 6sp of leading, the same gap as titleXLarge, so both bold titles keep
    // equal space around their glyphs.
    override val titleLarge: TextStyle = TextStyle(
        fontSize = 22.sp, // font-size
        fontWeight = FontWeight.W700, // font-weight
        fontFamily = RobotoFontFamily, // font-family "Roboto"
        letterSpacing = 0.sp, // letter-spacing
        lineHeight = 28.sp, // line-height
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    )


    // This is the only style whose line height is 5sp above its size (20 to 25). Centering
    // therefore leaves 2.5sp on each side instead of the 3sp that every other style gets.
    override val titleMedium: TextStyle = TextStyle(
        fontSize = 20.sp, // font-size
        fontWeight = FontWeight.W600, // font-weight
        fontFamily = RobotoFontFamily, // font-family "Roboto"
        letterSpacing = 0.sp, // letter-spacing
        lineHeight = 25.sp, // line-height
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    )

    // titleSmall, bodyLarge and labelLarge share 16sp over 22sp and differ only in weight (W600,
    // W400, W500). Swapping one for another changes stroke thickness but not line height or
    // layout.
    override val titleSmall: TextStyle = TextStyle(
        fontSize = 16.sp, // font-size
        fontWeight = FontWeight.W600, // font-weight
        fontFamily = RobotoFontFamily, // font-family "Roboto"
        letterSpacing = 0.sp, // letter-spacing
        lineHeight = 22.sp, // line-height
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    )

    // The 14sp tier (titleXSmall, bodyMedium, labelMedium) follows the same pattern with a 20sp
    // line height and the same three weights.
    override val titleXSmall: TextStyle = TextStyle(
        fontSize = 14.sp, // font-size
        fontWeight = FontWeight.W600, // font-weight
        fontFamily = RobotoFontFamily, // font-family "Roboto"
        letterSpacing = 0.sp, // letter-spacing
        lineHeight = 20.sp, // line-height
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    )

    override val bodyLarge: TextStyle = TextStyle(
        fontSize = 16.sp, // font-size
        fontWeight = FontWeight.W400, // font-weight
        fontFamily = RobotoFontFamily, // font-family "Roboto"
        letterSpacing = 0.sp, // letter-spacing
        lineHeight = 22.sp, // line-height
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    )

    override val bodyMedium: TextStyle = TextStyle(
        fontSize = 14.sp, // font-size
        fontWeight = FontWeight.W400, // font-weight
        fontFamily = RobotoFontFamily, // font-family "Roboto"
        letterSpacing = 0.sp, // letter-spacing
        lineHeight = 20.sp, // line-height
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    )

    override val labelLarge: TextStyle = TextStyle(
        fontSize = 16.sp, // font-size
        fontWeight = FontWeight.W500, // font-weight
        fontFamily = RobotoFontFamily, // font-family "Roboto"
        letterSpacing = 0.sp, // letter-spacing
        lineHeight = 22.sp, // line-height
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    )

    override val labelMedium: TextStyle = TextStyle(
        fontSize = 14.sp, // font-size
        fontWeight = FontWeight.W500, // font-weight
        fontFamily = RobotoFontFamily, // font-family "Roboto"
        letterSpacing = 0.sp, // letter-spacing
        lineHeight = 20.sp, // line-height
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    )

    // labelSmall, captionAccent and captionRegular all use 12sp over 18sp and are told apart only
    // by weight: W500, W600 and W400.
    override val labelSmall: TextStyle = TextStyle(
        fontSize = 12.sp, // font-size
        fontWeight = FontWeight.W500, // font-weight
        fontFamily = RobotoFontFamily, // font-family "Roboto"
        letterSpacing = 0.sp, // letter-spacing
        lineHeight = 18.sp, // line-height
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    )

    override val captionAccent: TextStyle = TextStyle(
        fontSize = 12.sp, // font-size
        fontWeight = FontWeight.W600, // font-weight
        fontFamily = RobotoFontFamily, // font-family "Roboto"
        letterSpacing = 0.sp, // letter-spacing
        lineHeight = 18.sp, // line-height
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    )

    override val captionRegular: TextStyle = TextStyle(
        fontSize = 12.sp, // font-size
        fontWeight = FontWeight.W400, // font-weight
        fontFamily = RobotoFontFamily, // font-family "Roboto"
        letterSpacing = 0.sp, // letter-spacing
        lineHeight = 18.sp, // line-height
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None
        )
    )

}
