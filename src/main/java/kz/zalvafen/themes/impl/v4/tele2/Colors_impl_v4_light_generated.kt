/*
 * Supplies the light set of ColorV4 tokens as one read-only object, colorV4Light. Each of its
 * properties is a Compose Color built by parsing a hex string with Android's Color.parseColor and
 * wrapping the resulting ARGB int. The properties are grouped by role prefix (border, decor, fill,
 * icon, surface, text) and listed alphabetically. Nothing is computed when a token is read: every
 * value is fixed once the object is created, and callers read the properties through the ColorV4
 * interface.
 */
package kz.zalvafen.themes.impl.v4.tele2

import androidx.compose.ui.graphics.Color

import kz.zalvafen.core.ui.compose.theme.api.v4.ColorV4

/**
 * The object is built when this top-level val is initialized, so every parseColor call runs then.
 * A string that parseColor rejects throws IllegalArgumentException at that point, not when the
 * token is later read.
 */
val colorV4Light: ColorV4 = object : ColorV4 {
    // Six-digit strings are #RRGGBB and come out fully opaque, so #fc192b becomes the int
    // 0xFFFC192B.
    override val borderDanger = Color(android.graphics.Color.parseColor("#fc192b"))
    // Eight-digit strings are #AARRGGBB with the alpha first. Here 0x3d = 61 of 255, about 24%
    // opacity, over the same #1b1b1d base that textPrimary uses.
    override val borderDefault = Color(android.graphics.Color.parseColor("#3d1b1b1d"))
    override val borderFocus = Color(android.graphics.Color.parseColor("#0b80e8"))
    override val borderInfo = Color(android.graphics.Color.parseColor("#0c8ba9"))
    override val borderOpaque = Color(android.graphics.Color.parseColor("#cfcfd3"))
    override val borderOpaqueSubtle = Color(android.graphics.Color.parseColor("#e4e4e6"))
    // 0x80 = 128 of 255 gives roughly 50% of #1b1b1d; iconTertiary and textTertiary repeat this
    // exact string.
    override val borderStrong = Color(android.graphics.Color.parseColor("#801b1b1d"))
    override val borderSubtle = Color(android.graphics.Color.parseColor("#1a1b1b1d"))
    override val borderSuccess = Color(android.graphics.Color.parseColor("#11933d"))
    override val borderWarning = Color(android.graphics.Color.parseColor("#d15b0a"))
    // Decor tokens repeat strings that are also used elsewhere (this one matches borderFocus and
    // fillAccent). Each property is parsed separately, so editing one string leaves the others
    // unchanged.
    override val decorBlue800 = Color(android.graphics.Color.parseColor("#0b80e8"))
    override val decorCyan800 = Color(android.graphics.Color.parseColor("#0c8ba9"))
    override val decorGreen800 = Color(android.graphics.Color.parseColor("#11933d"))
    override val decorMagenta800 = Color(android.graphics.Color.parseColor("#ef1e94"))
    override val decorOrange800 = Color(android.graphics.Color.parseColor("#d15b0a"))
    override val decorPurple800 = Color(android.graphics.Color.parseColor("#ac4ffd"))
    override val fillAccent = Color(android.graphics.Color.parseColor("#0b80e8"))
    override val fillAccentSubtle = Color(android.graphics.Color.parseColor("#d2e8fe"))
    override val fillDanger = Color(android.graphics.Color.parseColor("#fc192b"))
    override val fillDangerSubtle = Color(android.graphics.Color.parseColor("#fedbd7"))
    // Same string as fillNeutralLarge: alpha 0x1f = 31, about 12% of #7f7f87.
    override val fillDisabled = Color(android.graphics.Color.parseColor("#1f7f7f87"))
    override val fillHighlight = Color(android.graphics.Color.parseColor("#f8cc18"))
    override val fillIndicator = Color(android.graphics.Color.parseColor("#0b80e8"))
    override val fillInfoSubtle = Color(android.graphics.Color.parseColor("#c2eefa"))
    // The neutral fills rise in alpha from Area to Small: 0x17 = 23, 0x1f = 31, 0x29 = 41 and 0x36
    // = 54, roughly 9%, 12%, 16% and 21%, all over #7f7f87.
    override val fillNeutralArea = Color(android.graphics.Color.parseColor("#177f7f87"))
    override val fillNeutralLarge = Color(android.graphics.Color.parseColor("#1f7f7f87"))
    override val fillNeutralMedium = Color(android.graphics.Color.parseColor("#297f7f87"))
    override val fillNeutralSmall = Color(android.graphics.Color.parseColor("#367f7f87"))
    override val fillPressed = Color(android.graphics.Color.parseColor("#141b1b1d"))
    // Black at alpha 0x66 = 102, which is 40% opacity.
    override val fillScrim = Color(android.graphics.Color.parseColor("#66000000"))
    override val fillSegmentSelected = Color(android.graphics.Color.parseColor("#ffffff"))
    override val fillSuccess = Color(android.graphics.Color.parseColor("#11933d"))
    override val fillSuccessSubtle = Color(android.graphics.Color.parseColor("#d1efd3"))
    override val fillSwitchOn = Color(android.graphics.Color.parseColor("#15ab41"))
    override val fillWarningSubtle = Color(android.graphics.Color.parseColor("#fedec8"))
    override val iconAccent = Color(android.graphics.Color.parseColor("#0b80e8"))
    override val iconDanger = Color(android.graphics.Color.parseColor("#fc192b"))
    override val iconDangerStrong = Color(android.graphics.Color.parseColor("#d30d20"))
    // Alpha 0x4d = 77, about 30%; textDisabled uses the same string.
    override val iconDisabled = Color(android.graphics.Color.parseColor("#4d1b1b1d"))
    override val iconInfo = Color(android.graphics.Color.parseColor("#0c8ba9"))
    override val iconInfoStrong = Color(android.graphics.Color.parseColor("#08738b"))
    override val iconOnAccent = Color(android.graphics.Color.parseColor("#ffffff"))
    override val iconOnInverse = Color(android.graphics.Color.parseColor("#ffffff"))
    override val iconOnInverseDanger = Color(android.graphics.Color.parseColor("#fd5c57"))
    override val iconOnInverseSuccess = Color(android.graphics.Color.parseColor("#15ab41"))
    override val iconPrimary = Color(android.graphics.Color.parseColor("#1b1b1d"))
    // Alpha 0xb3 = 179, about 70% of #1b1b1d, shared with textSecondary and
    // textFixedBlackSecondary.
    override val iconSecondary = Color(android.graphics.Color.parseColor("#b31b1b1d"))
    override val iconSuccess = Color(android.graphics.Color.parseColor("#11933d"))
    override val iconSuccessStrong = Color(android.graphics.Color.parseColor("#087a38"))
    override val iconTertiary = Color(android.graphics.Color.parseColor("#801b1b1d"))
    override val iconWarning = Color(android.graphics.Color.parseColor("#d15b0a"))
    override val iconWarningStrong = Color(android.graphics.Color.parseColor("#b24907"))
    // surfaceBase and surfaceBaseElevated parse the same string here. surfaceRaised and
    // surfaceRaisedElevated likewise both parse #ffffff, so in this set the elevated variants look
    // the same as their base.
    override val surfaceBase = Color(android.graphics.Color.parseColor("#f4f4f6"))
    override val surfaceBaseElevated = Color(android.graphics.Color.parseColor("#f4f4f6"))
    override val surfaceDanger = Color(android.graphics.Color.parseColor("#ffe6e3"))
    override val surfaceFloating = Color(android.graphics.Color.parseColor("#ffffff"))
    override val surfaceHighlight = Color(android.graphics.Color.parseColor("#fee48b"))
    override val surfaceInfo = Color(android.graphics.Color.parseColor("#daf1f8"))
    override val surfaceInverse = Color(android.graphics.Color.parseColor("#1b1b1d"))
    override val surfaceRaised = Color(android.graphics.Color.parseColor("#ffffff"))
    override val surfaceRaisedElevated = Color(android.graphics.Color.parseColor("#ffffff"))
    override val surfaceRaisedNested = Color(android.graphics.Color.parseColor("#f4f4f6"))
    override val surfaceSuccess = Color(android.graphics.Color.parseColor("#e1f2e2"))
    override val surfaceWarning = Color(android.graphics.Color.parseColor("#fce9db"))
    override val textAccent = Color(android.graphics.Color.parseColor("#0b80e8"))
    override val textAccentStrong = Color(android.graphics.Color.parseColor("#0453ad"))
    override val textDanger = Color(android.graphics.Color.parseColor("#d30d20"))
    override val textDangerStrong = Color(android.graphics.Color.parseColor("#ad0c1a"))
    override val textDisabled = Color(android.graphics.Color.parseColor("#4d1b1b1d"))
    override val textFixedBlack = Color(android.graphics.Color.parseColor("#1b1b1d"))
    override val textFixedBlackSecondary = Color(android.graphics.Color.parseColor("#b31b1b1d"))
    override val textFixedWhite = Color(android.graphics.Color.parseColor("#ffffff"))
    // White at alpha 0x9e = 158, about 62%; textOnInverseSecondary uses the same string.
    override val textFixedWhiteSecondary = Color(android.graphics.Color.parseColor("#9effffff"))
    override val textHighlightStrong = Color(android.graphics.Color.parseColor("#754f05"))
    override val textInfo = Color(android.graphics.Color.parseColor("#08738b"))
    override val textInfoStrong = Color(android.graphics.Color.parseColor("#065e74"))
    override val textOnAccent = Color(android.graphics.Color.parseColor("#ffffff"))
    // Unlike textOnAccent and textOnInverse, which parse #ffffff, this one is #000000, opaque
    // black.
    override val textOnHighlight = Color(android.graphics.Color.parseColor("#000000"))
    override val textOnInverse = Color(android.graphics.Color.parseColor("#ffffff"))
    override val textOnInverseAccent = Color(android.graphics.Color.parseColor("#1997fd"))
    override val textOnInverseSecondary = Color(android.graphics.Color.parseColor("#9effffff"))
    // textPrimary and textFixedBlack both parse #1b1b1d, the opaque form of the base that several
    // translucent tokens in this object share.
    override val textPrimary = Color(android.graphics.Color.parseColor("#1b1b1d"))
    override val textSecondary = Color(android.graphics.Color.parseColor("#b31b1b1d"))
    override val textSuccess = Color(android.graphics.Color.parseColor("#087a38"))
    override val textSuccessStrong = Color(android.graphics.Color.parseColor("#086332"))
    override val textTertiary = Color(android.graphics.Color.parseColor("#801b1b1d"))
    override val textWarning = Color(android.graphics.Color.parseColor("#b24907"))
    override val textWarningStrong = Color(android.graphics.Color.parseColor("#943706"))
}
