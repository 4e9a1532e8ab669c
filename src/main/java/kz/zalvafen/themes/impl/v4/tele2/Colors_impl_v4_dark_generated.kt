/*
 * Defines one dark colour palette as a top-level object implementing ColorV4. Every token is
 * written as a hex string, which android.graphics.Color.parseColor turns into an ARGB int. That
 * int is then wrapped in a Compose Color. All values are computed once, when this file's top-level
 * properties are first initialised, and then stay fixed. Callers read the tokens as plain
 * properties, and there is no mutable state or required call order.
 */
package kz.zalvafen.themes.impl.v4.tele2

import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.ui.compose.theme.api.v4.ColorV4

/**
 * Each override is a stored val, so parseColor runs once per token at initialisation and not on
 * every read. A malformed string would make parseColor throw IllegalArgumentException on first
 * access to colorV4Dark, not at compile time. Because parseColor is an Android framework call,
 * building this object needs the Android runtime.
 */
val colorV4Dark = object : ColorV4 {
    // Six-digit strings are fully opaque because parseColor supplies alpha 0xFF, so #0c0c0d
    // becomes ARGB 0xFF0C0C0D.
    override val surfaceBase = Color(android.graphics.Color.parseColor("#0c0c0d"))
    override val surfaceRaised = Color(android.graphics.Color.parseColor("#1b1b1d"))
    override val surfaceRaisedElevated = Color(android.graphics.Color.parseColor("#2a2a2d"))
    // surfaceRaisedElevated, surfaceRaisedNested, surfaceFloating and borderOpaqueSubtle all hold
    // #2a2a2d as separate literals. Changing one of them leaves the others unchanged.
    override val surfaceRaisedNested = Color(android.graphics.Color.parseColor("#2a2a2d"))
    override val surfaceBaseElevated = Color(android.graphics.Color.parseColor("#1b1b1d"))
    override val surfaceInverse = Color(android.graphics.Color.parseColor("#e7e7ea"))
    override val surfaceFloating = Color(android.graphics.Color.parseColor("#2a2a2d"))
    override val surfaceSuccess = Color(android.graphics.Color.parseColor("#133619"))
    override val surfaceInfo = Color(android.graphics.Color.parseColor("#023643"))
    override val surfaceWarning = Color(android.graphics.Color.parseColor("#501c01"))
    override val surfaceDanger = Color(android.graphics.Color.parseColor("#560e19"))
    override val surfaceHighlight = Color(android.graphics.Color.parseColor("#3a2d01"))
    override val textPrimary = Color(android.graphics.Color.parseColor("#f9f9fb"))
    // Eight-digit strings are read as #AARRGGBB. Here alpha 0x9e = 158 gives about 158/255 ≈ 0.62
    // opacity over the same f9f9fb base as textPrimary. Tertiary (0x69 = 105) gives about 0.41,
    // and disabled (0x38 = 56) gives about 0.22.
    override val textSecondary = Color(android.graphics.Color.parseColor("#9ef9f9fb"))
    override val textTertiary = Color(android.graphics.Color.parseColor("#69f9f9fb"))
    override val textDisabled = Color(android.graphics.Color.parseColor("#38f9f9fb"))
    override val textOnAccent = Color(android.graphics.Color.parseColor("#ffffff"))
    // textOnInverse repeats the surfaceBase value. Its secondary variant below puts alpha 0xb3 =
    // 179, about 0.70, on that same base.
    override val textOnInverse = Color(android.graphics.Color.parseColor("#0c0c0d"))
    override val textOnInverseSecondary = Color(android.graphics.Color.parseColor("#b30c0c0d"))
    override val textOnInverseAccent = Color(android.graphics.Color.parseColor("#0451ae"))
    override val textFixedWhite = Color(android.graphics.Color.parseColor("#ffffff"))
    override val textFixedWhiteSecondary = Color(android.graphics.Color.parseColor("#9effffff"))
    // textFixedBlack uses #1b1b1d rather than #000000, with 0xb3 alpha for its secondary variant.
    // textOnHighlight further down is the pure #000000.
    override val textFixedBlack = Color(android.graphics.Color.parseColor("#1b1b1d"))
    override val textFixedBlackSecondary = Color(android.graphics.Color.parseColor("#b31b1b1d"))
    override val textAccent = Color(android.graphics.Color.parseColor("#569afd"))
    override val textAccentStrong = Color(android.graphics.Color.parseColor("#89b8fd"))
    override val textSuccess = Color(android.graphics.Color.parseColor("#16b144"))
    override val textSuccessStrong = Color(android.graphics.Color.parseColor("#56cd6b"))
    override val textWarning = Color(android.graphics.Color.parseColor("#f1760f"))
    override val textWarningStrong = Color(android.graphics.Color.parseColor("#f7a520"))
    override val textDanger = Color(android.graphics.Color.parseColor("#fd6a62"))
    override val textDangerStrong = Color(android.graphics.Color.parseColor("#fd9b92"))
    override val textInfo = Color(android.graphics.Color.parseColor("#11a7cb"))
    override val textInfoStrong = Color(android.graphics.Color.parseColor("#16c5ed"))
    override val textOnHighlight = Color(android.graphics.Color.parseColor("#000000"))
    override val textHighlightStrong = Color(android.graphics.Color.parseColor("#d8b113"))
    // Three of these borders are translucent versions of f9f9fb: default 0x29 ≈ 0.16, strong 0x69
    // ≈ 0.41 and subtle 0x14 ≈ 0.08. borderOpaque and borderOpaqueSubtle are fully opaque instead.
    override val borderDefault = Color(android.graphics.Color.parseColor("#29f9f9fb"))
    override val borderStrong = Color(android.graphics.Color.parseColor("#69f9f9fb"))
    override val borderSubtle = Color(android.graphics.Color.parseColor("#14f9f9fb"))
    override val borderOpaque = Color(android.graphics.Color.parseColor("#333337"))
    override val borderOpaqueSubtle = Color(android.graphics.Color.parseColor("#2a2a2d"))
    override val borderSuccess = Color(android.graphics.Color.parseColor("#16b144"))
    override val borderInfo = Color(android.graphics.Color.parseColor("#11a7cb"))
    override val borderWarning = Color(android.graphics.Color.parseColor("#f1760f"))
    override val borderDanger = Color(android.graphics.Color.parseColor("#fd6a62"))
    override val borderFocus = Color(android.graphics.Color.parseColor("#569afd"))
    // In this palette, fillAccent #0870eb is the same value as decorBlue800. fillSuccess #0e863c
    // matches decorGreen800 and iconOnInverseSuccess.
    override val fillAccent = Color(android.graphics.Color.parseColor("#0870eb"))
    override val fillAccentSubtle = Color(android.graphics.Color.parseColor("#012965"))
    override val fillSuccess = Color(android.graphics.Color.parseColor("#0e863c"))
    override val fillSuccessSubtle = Color(android.graphics.Color.parseColor("#133619"))
    override val fillWarningSubtle = Color(android.graphics.Color.parseColor("#501c01"))
    override val fillDanger = Color(android.graphics.Color.parseColor("#e71526"))
    override val fillDangerSubtle = Color(android.graphics.Color.parseColor("#560e19"))
    override val fillInfoSubtle = Color(android.graphics.Color.parseColor("#023643"))
    override val fillHighlight = Color(android.graphics.Color.parseColor("#f8cb18"))
    override val fillIndicator = Color(android.graphics.Color.parseColor("#569afd"))
    // fillDisabled and fillNeutralLarge share 0x33 alpha (≈ 0.20) on 74747b. fillNeutralArea uses
    // 0x26 (≈ 0.15), Medium 0x47 (≈ 0.28) and Small 0x61 (≈ 0.38), so the smaller the neutral
    // fill, the more opaque it is.
    override val fillDisabled = Color(android.graphics.Color.parseColor("#3374747b"))
    override val fillNeutralArea = Color(android.graphics.Color.parseColor("#2674747b"))
    override val fillNeutralSmall = Color(android.graphics.Color.parseColor("#6174747b"))
    override val fillNeutralMedium = Color(android.graphics.Color.parseColor("#4774747b"))
    override val fillNeutralLarge = Color(android.graphics.Color.parseColor("#3374747b"))
    override val fillSegmentSelected = Color(android.graphics.Color.parseColor("#535358"))
    override val fillPressed = Color(android.graphics.Color.parseColor("#1ff9f9fb"))
    // Alpha 0x99 = 153 gives a black scrim at about 0.60 opacity.
    override val fillScrim = Color(android.graphics.Color.parseColor("#99000000"))
    override val fillSwitchOn = Color(android.graphics.Color.parseColor("#16b144"))
    // Icon tokens reuse the text values, for example primary f9f9fb and secondary 0x9e alpha.
    override val iconPrimary = Color(android.graphics.Color.parseColor("#f9f9fb"))
    override val iconSecondary = Color(android.graphics.Color.parseColor("#9ef9f9fb"))
    override val iconTertiary = Color(android.graphics.Color.parseColor("#69f9f9fb"))
    override val iconDisabled = Color(android.graphics.Color.parseColor("#38f9f9fb"))
    override val iconOnAccent = Color(android.graphics.Color.parseColor("#ffffff"))
    override val iconOnInverse = Color(android.graphics.Color.parseColor("#0c0c0d"))
    override val iconAccent = Color(android.graphics.Color.parseColor("#569afd"))
    override val iconSuccess = Color(android.graphics.Color.parseColor("#16b144"))
    override val iconWarning = Color(android.graphics.Color.parseColor("#f1760f"))
    override val iconDanger = Color(android.graphics.Color.parseColor("#fd6a62"))
    override val iconInfo = Color(android.graphics.Color.parseColor("#11a7cb"))
    // Unlike the text tokens, each strong icon colour here equals its non-strong counterpart.
    override val iconSuccessStrong = Color(android.graphics.Color.parseColor("#16b144"))
    override val iconWarningStrong = Color(android.graphics.Color.parseColor("#f1760f"))
    override val iconDangerStrong = Color(android.graphics.Color.parseColor("#fd6a62"))
    override val iconInfoStrong = Color(android.graphics.Color.parseColor("#11a7cb"))
    override val iconOnInverseSuccess = Color(android.graphics.Color.parseColor("#0e863c"))
    override val iconOnInverseDanger = Color(android.graphics.Color.parseColor("#e71526"))
    // Each decor token is a fully opaque six-digit colour. decorOrange800 #c15108 does not match
    // any other token in this object.
    override val decorCyan800 = Color(android.graphics.Color.parseColor("#0f7f9a"))
    override val decorPurple800 = Color(android.graphics.Color.parseColor("#a52cfc"))
    override val decorMagenta800 = Color(android.graphics.Color.parseColor("#dd1487"))
    override val decorBlue800 = Color(android.graphics.Color.parseColor("#0870eb"))
    override val decorGreen800 = Color(android.graphics.Color.parseColor("#0e863c"))
    override val decorOrange800 = Color(android.graphics.Color.parseColor("#c15108"))
}
