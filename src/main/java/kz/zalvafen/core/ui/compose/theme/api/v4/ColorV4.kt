/*
 * Declares the V4 color roles an implementation must supply, grouped by prefix into fills,
 * borders, text, icons, surfaces, decorative hues and fixed text colors. Code reaches the provided
 * instance through LocalColorProviderV4, which throws if nothing was provided. Every member is
 * abstract with no default, so adding a role stops each implementing class from compiling until it
 * defines the new color.
 */
package kz.zalvafen.core.ui.compose.theme.api.v4

import androidx.compose.ui.graphics.Color

interface ColorV4 {
    /**
     * Fill roles cover three neutral steps and an area fill, then accent and status fills, then
     * state fills such as pressed, disabled and scrim. Warning and info have only subtle fills
     * here, while accent, success and danger have both.
     */
    abstract val fillNeutralSmall: Color

    abstract val fillNeutralMedium: Color

    abstract val fillNeutralLarge: Color

    abstract val fillNeutralArea: Color

    abstract val fillAccent: Color

    abstract val fillAccentSubtle: Color

    abstract val fillSuccess: Color

    abstract val fillSuccessSubtle: Color

    abstract val fillWarningSubtle: Color

    abstract val fillDanger: Color

    abstract val fillDangerSubtle: Color

    abstract val fillInfoSubtle: Color

    abstract val fillHighlight: Color

    abstract val fillSegmentSelected: Color

    abstract val fillSwitchOn: Color

    abstract val fillIndicator: Color

    abstract val fillDisabled: Color

    abstract val fillPressed: Color

    abstract val fillScrim: Color

    /**
     * Border roles cover three strength steps, one role per status, a focus border and two opaque
     * variants.
     */
    abstract val borderSubtle: Color

    abstract val borderDefault: Color

    abstract val borderStrong: Color

    abstract val borderSuccess: Color

    abstract val borderWarning: Color

    abstract val borderDanger: Color

    abstract val borderInfo: Color

    abstract val borderFocus: Color

    abstract val borderOpaque: Color

    abstract val borderOpaqueSubtle: Color

    /**
     * Text roles step from primary to disabled, give accent and each status a Strong variant, and
     * add On* roles for accent, highlight and inverse contexts.
     */
    abstract val textPrimary: Color

    abstract val textSecondary: Color

    abstract val textTertiary: Color

    abstract val textDisabled: Color

    abstract val textAccent: Color

    abstract val textAccentStrong: Color

    abstract val textSuccess: Color

    abstract val textSuccessStrong: Color

    abstract val textWarning: Color

    abstract val textWarningStrong: Color

    abstract val textDanger: Color

    abstract val textDangerStrong: Color

    abstract val textInfo: Color

    abstract val textInfoStrong: Color

    abstract val textOnAccent: Color

    abstract val textOnHighlight: Color

    abstract val textHighlightStrong: Color

    abstract val textOnInverse: Color

    abstract val textOnInverseAccent: Color

    abstract val textOnInverseSecondary: Color

    /**
     * Icon roles follow the text set, but accent has no Strong variant, and the inverse group adds
     * success and danger instead of accent and secondary.
     */
    abstract val iconPrimary: Color

    abstract val iconSecondary: Color

    abstract val iconTertiary: Color

    abstract val iconDisabled: Color

    abstract val iconAccent: Color

    abstract val iconSuccess: Color

    abstract val iconSuccessStrong: Color

    abstract val iconWarning: Color

    abstract val iconWarningStrong: Color

    abstract val iconDanger: Color

    abstract val iconDangerStrong: Color

    abstract val iconInfo: Color

    abstract val iconInfoStrong: Color

    abstract val iconOnAccent: Color

    abstract val iconOnInverse: Color

    abstract val iconOnInverseSuccess: Color

    abstract val iconOnInverseDanger: Color

    /**
     * Surface roles cover base, raised and floating layers with elevated or nested variants, an
     * inverse and a highlight surface, and one surface per status.
     */
    abstract val surfaceBase: Color

    abstract val surfaceBaseElevated: Color

    abstract val surfaceRaised: Color

    abstract val surfaceRaisedNested: Color

    abstract val surfaceRaisedElevated: Color

    abstract val surfaceFloating: Color

    abstract val surfaceInverse: Color

    abstract val surfaceHighlight: Color

    abstract val surfaceSuccess: Color

    abstract val surfaceWarning: Color

    abstract val surfaceDanger: Color

    abstract val surfaceInfo: Color

    /**
     * Decorative hues, all at the 800 step and kept apart from the status roles.
     */
    abstract val decorPurple800: Color

    abstract val decorBlue800: Color

    abstract val decorGreen800: Color

    abstract val decorOrange800: Color

    abstract val decorCyan800: Color

    abstract val decorMagenta800: Color

    /**
     * Fixed white and black text roles, each with a secondary variant, declared apart from the
     * themed text roles above.
     */
    abstract val textFixedWhite: Color

    abstract val textFixedWhiteSecondary: Color

    abstract val textFixedBlack: Color

    abstract val textFixedBlackSecondary: Color
}
