/*
 * Supplies the light ColorV4 palette as one shared object whose every property is a Compose Color
 * built from a hex string. android.graphics.Color.parseColor reads "#RRGGBB" as fully opaque and
 * "#AARRGGBB" with the alpha byte first. Color(Int) then wraps the resulting ARGB Int. All values
 * are computed once, when the property is initialized, so a malformed string makes that whole
 * initialization throw.
 */
package kz.zalvafen.themes.impl.v4.talrevia

import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.ui.compose.theme.api.v4.ColorV4

/**
 * Each override is a stored val, evaluated once in declaration order, not recomputed on every
 * read.
 */
val colorV4Light: ColorV4 = object : ColorV4 {
    override val borderDanger: Color = Color(android.graphics.Color.parseColor("#fc192b"))
    // Alpha 0x3d is 61 of 255, about 24%, over RGB 1b1b1d. borderSubtle (0x1a, about 10%) and
    // borderStrong (0x80, about 50%) reuse that RGB, so the three borders differ only in alpha.
    override val borderDefault: Color = Color(android.graphics.Color.parseColor("#3d1b1b1d"))
    override val borderFocus: Color = Color(android.graphics.Color.parseColor("#ef1e94"))
    override val borderInfo: Color = Color(android.graphics.Color.parseColor("#0b80e8"))
    override val borderOpaque: Color = Color(android.graphics.Color.parseColor("#cfcfd3"))
    override val borderOpaqueSubtle: Color = Color(android.graphics.Color.parseColor("#e4e4e6"))
    override val borderStrong: Color = Color(android.graphics.Color.parseColor("#801b1b1d"))
    override val borderSubtle: Color = Color(android.graphics.Color.parseColor("#1a1b1b1d"))
    override val borderSuccess: Color = Color(android.graphics.Color.parseColor("#11933d"))
    override val borderWarning: Color = Color(android.graphics.Color.parseColor("#d15b0a"))
    // Blue, green, magenta and orange decor colors repeat the literals of the info, success,
    // accent and warning borders; cyan and purple appear only here. The literals are separate, so
    // editing one leaves the others unchanged.
    override val decorBlue800: Color = Color(android.graphics.Color.parseColor("#0b80e8"))
    override val decorCyan800: Color = Color(android.graphics.Color.parseColor("#0c8ba9"))
    override val decorGreen800: Color = Color(android.graphics.Color.parseColor("#11933d"))
    override val decorMagenta800: Color = Color(android.graphics.Color.parseColor("#ef1e94"))
    override val decorOrange800: Color = Color(android.graphics.Color.parseColor("#d15b0a"))
    override val decorPurple800: Color = Color(android.graphics.Color.parseColor("#ac4ffd"))
    // The same #ef1e94 is written for borderFocus, decorMagenta800, fillAccent, fillIndicator,
    // iconAccent and textAccent, so changing the accent means editing all six lines.
    override val fillAccent: Color = Color(android.graphics.Color.parseColor("#ef1e94"))
    override val fillAccentSubtle: Color = Color(android.graphics.Color.parseColor("#fed9e6"))
    override val fillDanger: Color = Color(android.graphics.Color.parseColor("#fc192b"))
    override val fillDangerSubtle: Color = Color(android.graphics.Color.parseColor("#fedbd7"))
    // Same string as fillNeutralLarge: RGB 7f7f87 at alpha 0x1f, 31 of 255 or about 12%.
    override val fillDisabled: Color = Color(android.graphics.Color.parseColor("#1f7f7f87"))
    override val fillHighlight: Color = Color(android.graphics.Color.parseColor("#f8cc18"))
    override val fillIndicator: Color = Color(android.graphics.Color.parseColor("#ef1e94"))
    override val fillInfoSubtle: Color = Color(android.graphics.Color.parseColor("#d2e8fe"))
    // The four neutral fills share RGB 7f7f87 and rise in alpha from Area 0x17 (about 9%) through
    // Large 0x1f (12%) and Medium 0x29 (16%) to Small 0x36 (21%).
    override val fillNeutralArea: Color = Color(android.graphics.Color.parseColor("#177f7f87"))
    override val fillNeutralLarge: Color = Color(android.graphics.Color.parseColor("#1f7f7f87"))
    override val fillNeutralMedium: Color = Color(android.graphics.Color.parseColor("#297f7f87"))
    override val fillNeutralSmall: Color = Color(android.graphics.Color.parseColor("#367f7f87"))
    override val fillPressed: Color = Color(android.graphics.Color.parseColor("#141b1b1d"))
    // Black at alpha 0x66, 102 of 255, exactly 40%.
    override val fillScrim: Color = Color(android.graphics.Color.parseColor("#66000000"))
    override val fillSegmentSelected: Color = Color(android.graphics.Color.parseColor("#ffffff"))
    override val fillSuccess: Color = Color(android.graphics.Color.parseColor("#11933d"))
    override val fillSuccessSubtle: Color = Color(android.graphics.Color.parseColor("#d1efd3"))
    override val fillSwitchOn: Color = Color(android.graphics.Color.parseColor("#15ab41"))
    override val fillWarningSubtle: Color = Color(android.graphics.Color.parseColor("#fedec8"))
    override val iconAccent: Color = Color(android.graphics.Color.parseColor("#ef1e94"))
    override val iconDanger: Color = Color(android.graphics.Color.parseColor("#fc192b"))
    // Each icon Strong color repeats the matching text color: iconDangerStrong equals textDanger,
    // and likewise for info, success and warning.
    override val iconDangerStrong: Color = Color(android.graphics.Color.parseColor("#d30d20"))
    override val iconDisabled: Color = Color(android.graphics.Color.parseColor("#4d1b1b1d"))
    override val iconInfo: Color = Color(android.graphics.Color.parseColor("#0b80e8"))
    override val iconInfoStrong: Color = Color(android.graphics.Color.parseColor("#0767cd"))
    override val iconOnAccent: Color = Color(android.graphics.Color.parseColor("#ffffff"))
    override val iconOnInverse: Color = Color(android.graphics.Color.parseColor("#ffffff"))
    override val iconOnInverseDanger: Color = Color(android.graphics.Color.parseColor("#fd5c57"))
    override val iconOnInverseSuccess: Color = Color(android.graphics.Color.parseColor("#15ab41"))
    // Icon and text greys share RGB 1b1b1d. Primary is opaque, secondary is 0xb3 (about 70%),
    // tertiary is 0x80 (about 50%) and disabled is 0x4d (about 30%).
    override val iconPrimary: Color = Color(android.graphics.Color.parseColor("#1b1b1d"))
    override val iconSecondary: Color = Color(android.graphics.Color.parseColor("#b31b1b1d"))
    override val iconSuccess: Color = Color(android.graphics.Color.parseColor("#11933d"))
    override val iconSuccessStrong: Color = Color(android.graphics.Color.parseColor("#087a38"))
    override val iconTertiary: Color = Color(android.graphics.Color.parseColor("#801b1b1d"))
    override val iconWarning: Color = Color(android.graphics.Color.parseColor("#d15b0a"))
    override val iconWarningStrong: Color = Color(android.graphics.Color.parseColor("#b24907"))
    // The base and nested surfaces are all f4f4f6, and the raised and floating ones are all white,
    // so the elevated variants match their plain ones.
    override val surfaceBase: Color = Color(android.graphics.Color.parseColor("#f4f4f6"))
    override val surfaceBaseElevated: Color = Color(android.graphics.Color.parseColor("#f4f4f6"))
    override val surfaceDanger: Color = Color(android.graphics.Color.parseColor("#ffe6e3"))
    override val surfaceFloating: Color = Color(android.graphics.Color.parseColor("#ffffff"))
    override val surfaceHighlight: Color = Color(android.graphics.Color.parseColor("#fee48b"))
    override val surfaceInfo: Color = Color(android.graphics.Color.parseColor("#dfeeff"))
    override val surfaceInverse: Color = Color(android.graphics.Color.parseColor("#1b1b1d"))
    override val surfaceRaised: Color = Color(android.graphics.Color.parseColor("#ffffff"))
    override val surfaceRaisedElevated: Color = Color(android.graphics.Color.parseColor("#ffffff"))
    override val surfaceRaisedNested: Color = Color(android.graphics.Color.parseColor("#f4f4f6"))
    override val surfaceSuccess: Color = Color(android.graphics.Color.parseColor("#e1f2e2"))
    override val surfaceWarning: Color = Color(android.graphics.Color.parseColor("#fce9db"))
    override val textAccent: Color = Color(android.graphics.Color.parseColor("#ef1e94"))
    // Every text Strong color is a darker literal than its base, e.g. textAccent ef1e94 against
    // a70865.
    override val textAccentStrong: Color = Color(android.graphics.Color.parseColor("#a70865"))
    override val textDanger: Color = Color(android.graphics.Color.parseColor("#d30d20"))
    override val textDangerStrong: Color = Color(android.graphics.Color.parseColor("#ad0c1a"))
    override val textDisabled: Color = Color(android.graphics.Color.parseColor("#4d1b1b1d"))
    override val textFixedBlack: Color = Color(android.graphics.Color.parseColor("#1b1b1d"))
    override val textFixedBlackSecondary: Color = Color(android.graphics.Color.parseColor("#b31b1b1d"))
    override val textFixedWhite: Color = Color(android.graphics.Color.parseColor("#ffffff"))
    // White at alpha 0x9e, 158 of 255 or about 62%; textOnInverseSecondary uses the same string.
    override val textFixedWhiteSecondary: Color = Color(android.graphics.Color.parseColor("#9effffff"))
    override val textHighlightStrong: Color = Color(android.graphics.Color.parseColor("#754f05"))
    override val textInfo: Color = Color(android.graphics.Color.parseColor("#0767cd"))
    override val textInfoStrong: Color = Color(android.graphics.Color.parseColor("#0453ad"))
    override val textOnAccent: Color = Color(android.graphics.Color.parseColor("#ffffff"))
    override val textOnHighlight: Color = Color(android.graphics.Color.parseColor("#000000"))
    override val textOnInverse: Color = Color(android.graphics.Color.parseColor("#ffffff"))
    override val textOnInverseAccent: Color = Color(android.graphics.Color.parseColor("#f857a4"))
    override val textOnInverseSecondary: Color = Color(android.graphics.Color.parseColor("#9effffff"))
    override val textPrimary: Color = Color(android.graphics.Color.parseColor("#1b1b1d"))
    override val textSecondary: Color = Color(android.graphics.Color.parseColor("#b31b1b1d"))
    override val textSuccess: Color = Color(android.graphics.Color.parseColor("#087a38"))
    override val textSuccessStrong: Color = Color(android.graphics.Color.parseColor("#086332"))
    override val textTertiary: Color = Color(android.graphics.Color.parseColor("#801b1b1d"))
    override val textWarning: Color = Color(android.graphics.Color.parseColor("#b24907"))
    override val textWarningStrong: Color = Color(android.graphics.Color.parseColor("#943706"))
}
