/*
 * Builds one fixed set of text styles for the TypographyV4 contract, all drawn from a single
 * Roboto family that carries four weight-specific font files. The styles vary only in size, weight
 * and line height. Letter spacing, feature settings and the centered, untrimmed line-height style
 * are the same in all of them. The object and its styles are created once and shared by every
 * reader of typographyV4.
 */
package kz.zalvafen.themes.impl.v4.talrevia

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp

import kz.zalvafen.core.ui.compose.theme.api.v4.TypographyV4
import kz.zalvafen.themes.R

/**
 * Font family for all typography styles.
 */
private val RobotoFontFamily = FontFamily(
    Font(R.font.roboto_400, FontWeight(400)),
    Font(R.font.roboto_500, FontWeight(500)),
    Font(R.font.roboto_600, FontWeight(600)),
    Font(R.font.roboto_700, FontWeight(700)),
)

/**
 * Typography V4 implementation for Talrevia.
 *
 * All styles use the Roboto font family.
 */
public val typographyV4: TypographyV4 = object : TypographyV4 {
    // Title weights use W700, which the family resolves to the roboto_700 font resource. With 28
    // sp text in a 34 sp line, Center alignment splits the 6 sp of extra height into 3 sp above
    // and 3 sp below. Trim.None keeps that padding on the first and last lines as well.
    override val titleXLarge: TextStyle = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.W700,
        fontFamily = RobotoFontFamily,
        fontFeatureSettings = null,
        letterSpacing = 0.sp,
        lineHeight = 34.sp,
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Center,
            trim = LineHeightStyle.Trim.None,
        ),
    )

    // Follows the same layout rule as titleXLarge: 22 sp text in a 28 sp line leaves 6 sp, so 3 sp
    // sits on each side.
    override val titleLarge: TextStyle = TextStyle(
    fontSize = 22.sp,
    fontWeight = FontWeight.W700,
    fontFamily = RobotoFontFamily,
    fontFeatureSettings = null,
    letterSpacing = 0.sp,
    lineHeight = 28.sp,
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None,
    ),
)

    // W600 here and in the smaller titles resolves to roboto_600. 20 sp text in a 25 sp line
    // leaves 5 sp, so 2.5 sp sits above and below each line.
    override val titleMedium: TextStyle = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.W600,
    fontFamily = RobotoFontFamily,
    fontFeatureSettings = null,
    letterSpacing = 0.sp,
    lineHeight = 25.sp,
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None,
    ),
)

    // Shares the 16 sp size and 22 sp line height with bodyLarge and labelLarge, so only the
    // weight tells the three apart: 600 here, 400 and 500 there.
    override val titleSmall: TextStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.W600,
    fontFamily = RobotoFontFamily,
    fontFeatureSettings = null,
    letterSpacing = 0.sp,
    lineHeight = 22.sp,
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None,
    ),
)

    // Matches bodyMedium and labelMedium at 14 sp text in 20 sp lines and differs from them only
    // in weight.
    override val titleXSmall: TextStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.W600,
    fontFamily = RobotoFontFamily,
    fontFeatureSettings = null,
    letterSpacing = 0.sp,
    lineHeight = 20.sp,
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None,
    ),
)

    // Regular W400 body text maps to roboto_400, the lightest face the family registers.
    override val bodyLarge: TextStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.W400,
    fontFamily = RobotoFontFamily,
    fontFeatureSettings = null,
    letterSpacing = 0.sp,
    lineHeight = 22.sp,
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None,
    ),
)

    // 14 sp text in a 20 sp line leaves 6 sp of extra height, placed 3 sp above and 3 sp below by
    // Center alignment.
    override val bodyMedium: TextStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.W400,
    fontFamily = RobotoFontFamily,
    fontFeatureSettings = null,
    letterSpacing = 0.sp,
    lineHeight = 20.sp,
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None,
    ),
)

    // The caption pair uses the smallest size, 12 sp in 18 sp lines. captionRegular and
    // captionAccent differ only in weight, W400 against W600.
    override val captionRegular: TextStyle = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.W400,
    fontFamily = RobotoFontFamily,
    fontFeatureSettings = null,
    letterSpacing = 0.sp,
    lineHeight = 18.sp,
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None,
    ),
)

    // Uses the same 12/18 sp metrics as captionRegular and labelSmall, so text mixed across these
    // three styles keeps one line height.
    override val captionAccent: TextStyle = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.W600,
    fontFamily = RobotoFontFamily,
    fontFeatureSettings = null,
    letterSpacing = 0.sp,
    lineHeight = 18.sp,
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None,
    ),
)

    // Label weights use W500, which resolves to roboto_500; the label styles are the only ones
    // that use that face.
    override val labelLarge: TextStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.W500,
    fontFamily = RobotoFontFamily,
    fontFeatureSettings = null,
    letterSpacing = 0.sp,
    lineHeight = 22.sp,
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None,
    ),
)

    // The W500 counterpart of bodyMedium and titleXSmall at 14/20 sp.
    override val labelMedium: TextStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.W500,
    fontFamily = RobotoFontFamily,
    fontFeatureSettings = null,
    letterSpacing = 0.sp,
    lineHeight = 20.sp,
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None,
    ),
)

    // The smallest label at 12/18 sp, sharing its metrics with both caption styles.
    override val labelSmall: TextStyle = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.W500,
    fontFamily = RobotoFontFamily,
    fontFeatureSettings = null,
    letterSpacing = 0.sp,
    lineHeight = 18.sp,
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.None,
    ),
)


}
