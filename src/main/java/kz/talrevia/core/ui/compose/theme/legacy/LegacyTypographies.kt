/*
 * Defines the fixed set of Compose text styles for the legacy theme, built on five private font
 * families that map bundled font files to weights. Each style in the object pairs one family with
 * a size and weight, and most also set a line height and letter spacing. A style's weight can only
 * pick among the files its family registers, so an unregistered weight falls back to a nearby
 * file. All values are immutable and built once, so callers share them and derive variants with
 * copy or merge.
 */
package kz.talrevia.core.ui.compose.theme.legacy

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import kz.talrevia.core.ui.R

/**
 * Stratos registers W400, W600 and W700. Compose resolves any other weight by its matching rule.
 * For example, W500 has no exact file, and for targets from 400 to 500 lighter weights are tried
 * before heavier ones, so W500 resolves to the W400 file.
 */
private val StratosFontFamily = FontFamily(
    Font(R.font.stratos_regular, FontWeight.W400),
    Font(R.font.stratos_700, FontWeight.W700),
    Font(R.font.stratos_semibold, FontWeight.W600)

)
/**
 * Roboto covers W300, W400 and W500, exactly the weights the Roboto styles below request, so each
 * of those styles maps to its own file.
 */
private val RobotoFontFamily = FontFamily(
    Font(R.font.roboto_light, FontWeight.W300),
    Font(R.font.roboto_400, FontWeight.W400),
    Font(R.font.roboto_500, FontWeight.W500)
)

/**
 * Manrope has only the bold file at W700, so any weight requested from this family still renders
 * that one file.
 */
private val ManropeFontFamily = FontFamily(
    Font(R.font.manrope_bold, FontWeight.W700)
)

/**
 * Each TalreviaPro face is its own single-file family registered at W400, so the face is chosen by
 * picking the family rather than the weight.
 */
private val TalreviaProMediumFontFamily = FontFamily(
    Font(R.font.altelpro_medium, FontWeight.W400)
)

private val TalreviaProBoldFontFamily = FontFamily(
    Font(R.font.altelpro_bold, FontWeight.W400)
)



object LegacyTypographies {

    // The Roboto styles from h1 down to overline step the size from 34sp to 10sp. Line height is
    // set on its own rather than scaled with size: h1 at 34sp gets only 36sp per line, while
    // subtitle2 at 14sp gets 24sp.
    val h1 = TextStyle(
        fontSize = 34.sp,
        fontWeight = FontWeight.W400,
        fontFamily = RobotoFontFamily,
        letterSpacing = 0.25.sp,
        lineHeight = 36.sp
    )
    val h2 = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.W400,
        fontFamily = RobotoFontFamily,
        letterSpacing = 0.37.sp,
        lineHeight = 32.sp
    )
    val h3 = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.W500,
        fontFamily = RobotoFontFamily,
        letterSpacing = 0.37.sp,
        lineHeight = 32.sp
    )
    val h4 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.W500,
        fontFamily = RobotoFontFamily,
        letterSpacing = 0.15.sp,
        lineHeight = 24.sp
    )
    val subtitle1Regular = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W400,
        fontFamily = RobotoFontFamily,
        letterSpacing = 0.15.sp,
        lineHeight = 24.sp
    )
    val subtitle1Medium = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W500,
        fontFamily = RobotoFontFamily,
        letterSpacing = 0.15.sp,
        lineHeight = 24.sp
    )
    val subtitle2Regular = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        fontFamily = RobotoFontFamily,
        letterSpacing = 0.1.sp,
        lineHeight = 24.sp
    )
    val subtitle2Medium = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W500,
        fontFamily = RobotoFontFamily,
        letterSpacing = 0.1.sp,
        lineHeight = 24.sp
    )
    val bodyLight = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W300,
        fontFamily = RobotoFontFamily,
        letterSpacing = 0.1.sp,
        lineHeight = 24.sp
    )
    val body1Medium = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W500,
        fontFamily = RobotoFontFamily,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp
    )
    val body2Regular = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        fontFamily = RobotoFontFamily,
        letterSpacing = 0.25.sp,
        lineHeight = 20.sp
    )
    val body2Medium = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W500,
        fontFamily = RobotoFontFamily,
        letterSpacing = 0.25.sp,
        lineHeight = 20.sp
    )
    // button has the widest Roboto tracking, 1.25sp, and a 16sp line, tighter than the 20sp used
    // by body2 at the same 14sp size.
    val button = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W500,
        fontFamily = RobotoFontFamily,
        letterSpacing = 1.25.sp,
        lineHeight = 16.sp
    )
    val captionRegular = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        fontFamily = RobotoFontFamily,
        letterSpacing = 0.4.sp,
        lineHeight = 16.sp
    )
    val captionMedium = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.W500,
        fontFamily = RobotoFontFamily,
        letterSpacing = 0.4.sp,
        lineHeight = 16.sp
    )
    // overline is the smallest size, 10sp, and offsets it with 1.5sp tracking on a 16sp line.
    val overline = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.W500,
        fontFamily = RobotoFontFamily,
        letterSpacing = 1.5.sp,
        lineHeight = 16.sp
    )
    // W500 is not registered in StratosFontFamily, so by the matching rule on that family this
    // style draws with the W400 regular file. It also sets no letter spacing.
    val stratosRegular = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W500,
        fontFamily = StratosFontFamily,
        lineHeight = 20.sp
    )
    val stratosSemiBold = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.W600,
        fontFamily = StratosFontFamily,
        letterSpacing = 0.38.sp,
        lineHeight = 25.sp
    )
    val stratosBold = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.W700,
        fontFamily = StratosFontFamily,
        lineHeight = 32.sp
    )
    // manropeBold is the only style on ManropeFontFamily, and its W700 matches that family's
    // single file exactly.
    val manropeBold = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.W700,
        fontFamily = ManropeFontFamily,
        lineHeight = 16.sp
    )
    // The TalreviaPro styles set no line height or letter spacing, so both come from the style they
    // are merged into, or the default.
    val talreviaProMedium = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.W400,
        fontFamily = TalreviaProMediumFontFamily
    )
    val talreviaProMediumSubtitle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W400,
        fontFamily = TalreviaProMediumFontFamily
    )
    val talreviaProBold = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.W400,
        fontFamily = TalreviaProBoldFontFamily
    )

    // W500 on a family registered only at W400 resolves to the medium file. Compose's default
    // synthesis fakes bold only for requested weights of 600 and above, so this style renders like
    // talreviaProMedium, just enlarged to 20sp.
    val talreviaProLinkedText = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.W500,
        fontFamily = TalreviaProMediumFontFamily
    )
}
