/*
 * Holds the dark Talrevia palette, which TalreviaAppThemeV4 provides when darkTheme is true. Each
 * token is built when the top-level value is first read: android.graphics.Color.parseColor turns
 * the hex string into an ARGB int, and Compose's Color wraps that int. A string parseColor rejects
 * throws IllegalArgumentException at that moment, so a bad entry fails on the first read of
 * colorV4Dark, not at draw time.
 */
package kz.zalvafen.themes.impl.v4.talrevia

import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.ui.compose.theme.api.v4.ColorV4

val colorV4Dark = object : ColorV4 {

    // Six-digit strings are opaque because parseColor sets alpha to ff; eight-digit strings put
    // alpha first, as on the next line.
    override val borderDanger: Color = Color(android.graphics.Color.parseColor("#fd6a62"))
    // Alpha 0x29 is 41 of 255, about 16%, so this border shows the f9f9fb color at that strength
    // over whatever lies behind it.
    override val borderDefault: Color = Color(android.graphics.Color.parseColor("#29f9f9fb"))
    override val borderFocus: Color = Color(android.graphics.Color.parseColor("#f865a9"))
    override val borderInfo: Color = Color(android.graphics.Color.parseColor("#569afd"))
    override val borderOpaque: Color = Color(android.graphics.Color.parseColor("#333337"))
    override val borderOpaqueSubtle: Color = Color(android.graphics.Color.parseColor("#2a2a2d"))
    // borderStrong, borderSubtle and borderDefault share the f9f9fb color and differ only in
    // alpha: 0x69 (41%), 0x14 (8%) and 0x29 (16%).
    override val borderStrong: Color = Color(android.graphics.Color.parseColor("#69f9f9fb"))
    override val borderSubtle: Color = Color(android.graphics.Color.parseColor("#14f9f9fb"))
    override val borderSuccess: Color = Color(android.graphics.Color.parseColor("#16b144"))
    override val borderWarning: Color = Color(android.graphics.Color.parseColor("#f1760f"))
    override val decorBlue800: Color = Color(android.graphics.Color.parseColor("#0870eb"))
    override val decorCyan800: Color = Color(android.graphics.Color.parseColor("#0f7f9a"))
    override val decorGreen800: Color = Color(android.graphics.Color.parseColor("#0e863c"))
    override val decorMagenta800: Color = Color(android.graphics.Color.parseColor("#dd1487"))
    override val decorOrange800: Color = Color(android.graphics.Color.parseColor("#c15108"))
    override val decorPurple800: Color = Color(android.graphics.Color.parseColor("#a52cfc"))
    // This has the same value as decorMagenta800; each token is its own literal, so changing one
    // leaves the other as it is.
    override val fillAccent: Color = Color(android.graphics.Color.parseColor("#dd1487"))
    override val fillAccentSubtle: Color = Color(android.graphics.Color.parseColor("#560232"))
    override val fillDanger: Color = Color(android.graphics.Color.parseColor("#e71526"))
    override val fillDangerSubtle: Color = Color(android.graphics.Color.parseColor("#560e19"))
    override val fillDisabled: Color = Color(android.graphics.Color.parseColor("#3374747b"))
    override val fillHighlight: Color = Color(android.graphics.Color.parseColor("#f8cb18"))
    override val fillIndicator: Color = Color(android.graphics.Color.parseColor("#f865a9"))
    override val fillInfoSubtle: Color = Color(android.graphics.Color.parseColor("#012965"))
    // The neutral fills share one base color, 74747b, with alpha rising from 0x26 (15%) for area
    // through 0x33 and 0x47 to 0x61 (38%) for small; fillDisabled reuses the 0x33 level.
    override val fillNeutralArea: Color = Color(android.graphics.Color.parseColor("#2674747b"))
    override val fillNeutralLarge: Color = Color(android.graphics.Color.parseColor("#3374747b"))
    override val fillNeutralMedium: Color = Color(android.graphics.Color.parseColor("#4774747b"))
    override val fillNeutralSmall: Color = Color(android.graphics.Color.parseColor("#6174747b"))
    override val fillPressed: Color = Color(android.graphics.Color.parseColor("#1ff9f9fb"))
    // 0x99 is 153 of 255, or 60%, so the scrim covers what lies beneath it without hiding it
    // fully.
    override val fillScrim: Color = Color(android.graphics.Color.parseColor("#99000000"))
    override val fillSegmentSelected: Color = Color(android.graphics.Color.parseColor("#535358"))
    override val fillSuccess: Color = Color(android.graphics.Color.parseColor("#0e863c"))
    override val fillSuccessSubtle: Color = Color(android.graphics.Color.parseColor("#133619"))
    override val fillSwitchOn: Color = Color(android.graphics.Color.parseColor("#16b144"))
    override val fillWarningSubtle: Color = Color(android.graphics.Color.parseColor("#501c01"))
    override val iconAccent: Color = Color(android.graphics.Color.parseColor("#f865a9"))
    override val iconDanger: Color = Color(android.graphics.Color.parseColor("#fd6a62"))
    // In this palette, iconDanger and iconDangerStrong hold the same color, as do the info,
    // success and warning icon pairs.
    override val iconDangerStrong: Color = Color(android.graphics.Color.parseColor("#fd6a62"))
    // 0x38 is 56 of 255, about 22%; textDisabled uses the same value.
    override val iconDisabled: Color = Color(android.graphics.Color.parseColor("#38f9f9fb"))
    override val iconInfo: Color = Color(android.graphics.Color.parseColor("#569afd"))
    override val iconInfoStrong: Color = Color(android.graphics.Color.parseColor("#569afd"))
    override val iconOnAccent: Color = Color(android.graphics.Color.parseColor("#ffffff"))
    override val iconOnInverse: Color = Color(android.graphics.Color.parseColor("#0c0c0d"))
    override val iconOnInverseDanger: Color = Color(android.graphics.Color.parseColor("#e71526"))
    override val iconOnInverseSuccess: Color = Color(android.graphics.Color.parseColor("#0e863c"))
    override val iconPrimary: Color = Color(android.graphics.Color.parseColor("#f9f9fb"))
    // Secondary and tertiary reuse the primary color with alpha 0x9e (62%) and 0x69 (41%); the
    // text tokens follow the same pattern.
    override val iconSecondary: Color = Color(android.graphics.Color.parseColor("#9ef9f9fb"))
    override val iconSuccess: Color = Color(android.graphics.Color.parseColor("#16b144"))
    override val iconSuccessStrong: Color = Color(android.graphics.Color.parseColor("#16b144"))
    override val iconTertiary: Color = Color(android.graphics.Color.parseColor("#69f9f9fb"))
    override val iconWarning: Color = Color(android.graphics.Color.parseColor("#f1760f"))
    override val iconWarningStrong: Color = Color(android.graphics.Color.parseColor("#f1760f"))
    override val surfaceBase: Color = Color(android.graphics.Color.parseColor("#0c0c0d"))
    override val surfaceBaseElevated: Color = Color(android.graphics.Color.parseColor("#1b1b1d"))
    override val surfaceDanger: Color = Color(android.graphics.Color.parseColor("#560e19"))
    override val surfaceFloating: Color = Color(android.graphics.Color.parseColor("#2a2a2d"))
    override val surfaceHighlight: Color = Color(android.graphics.Color.parseColor("#3a2d01"))
    override val surfaceInfo: Color = Color(android.graphics.Color.parseColor("#012965"))
    override val surfaceInverse: Color = Color(android.graphics.Color.parseColor("#e7e7ea"))
    // This matches surfaceBaseElevated, and surfaceFloating, surfaceRaisedElevated,
    // surfaceRaisedNested and borderOpaqueSubtle all share 2a2a2d; each is a separate literal.
    override val surfaceRaised: Color = Color(android.graphics.Color.parseColor("#1b1b1d"))
    override val surfaceRaisedElevated: Color = Color(android.graphics.Color.parseColor("#2a2a2d"))
    override val surfaceRaisedNested: Color = Color(android.graphics.Color.parseColor("#2a2a2d"))
    override val surfaceSuccess: Color = Color(android.graphics.Color.parseColor("#133619"))
    override val surfaceWarning: Color = Color(android.graphics.Color.parseColor("#501c01"))
    override val textAccent: Color = Color(android.graphics.Color.parseColor("#f865a9"))
    // Unlike the icon pairs, each text pair has a distinct Strong value, and textHighlightStrong
    // has no plain counterpart in this set.
    override val textAccentStrong: Color = Color(android.graphics.Color.parseColor("#fd95c1"))
    override val textDanger: Color = Color(android.graphics.Color.parseColor("#fd6a62"))
    override val textDangerStrong: Color = Color(android.graphics.Color.parseColor("#fd9b92"))
    override val textDisabled: Color = Color(android.graphics.Color.parseColor("#38f9f9fb"))
    override val textFixedBlack: Color = Color(android.graphics.Color.parseColor("#1b1b1d"))
    // 0xb3 is 179 of 255, about 70%, over the same base color as textFixedBlack;
    // textFixedWhiteSecondary uses 0x9e, about 62%.
    override val textFixedBlackSecondary: Color = Color(android.graphics.Color.parseColor("#b31b1b1d"))
    override val textFixedWhite: Color = Color(android.graphics.Color.parseColor("#ffffff"))
    override val textFixedWhiteSecondary: Color = Color(android.graphics.Color.parseColor("#9effffff"))
    override val textHighlightStrong: Color = Color(android.graphics.Color.parseColor("#d8b113"))
    override val textInfo: Color = Color(android.graphics.Color.parseColor("#569afd"))
    override val textInfoStrong: Color = Color(android.graphics.Color.parseColor("#89b8fd"))
    override val textOnAccent: Color = Color(android.graphics.Color.parseColor("#ffffff"))
    override val textOnHighlight: Color = Color(android.graphics.Color.parseColor("#000000"))
    override val textOnInverse: Color = Color(android.graphics.Color.parseColor("#0c0c0d"))
    override val textOnInverseAccent: Color = Color(android.graphics.Color.parseColor("#a30761"))
    // This uses the 0c0c0d base shared with textOnInverse and iconOnInverse, at 70% alpha.
    override val textOnInverseSecondary: Color = Color(android.graphics.Color.parseColor("#b30c0c0d"))
    override val textPrimary: Color = Color(android.graphics.Color.parseColor("#f9f9fb"))
    override val textSecondary: Color = Color(android.graphics.Color.parseColor("#9ef9f9fb"))
    // This shares 16b144 with borderSuccess, fillSwitchOn and the success icons, while fillSuccess
    // and iconOnInverseSuccess use 0e863c, the decorGreen800 value.
    override val textSuccess: Color = Color(android.graphics.Color.parseColor("#16b144"))
    override val textSuccessStrong: Color = Color(android.graphics.Color.parseColor("#56cd6b"))
    override val textTertiary: Color = Color(android.graphics.Color.parseColor("#69f9f9fb"))
    // This shares f1760f with borderWarning and both warning icons; only textWarningStrong differs
    // among the warning tokens.
    override val textWarning: Color = Color(android.graphics.Color.parseColor("#f1760f"))
    override val textWarningStrong: Color = Color(android.graphics.Color.parseColor("#f7a520"))

}
