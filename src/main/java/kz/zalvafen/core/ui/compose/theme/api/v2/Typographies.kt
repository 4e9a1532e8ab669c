/*
 * Bundles one full type scale of thirteen Compose text styles into a single value, and every style
 * must be given when it is built.
 */
package kz.zalvafen.core.ui.compose.theme.api.v2

import androidx.compose.ui.text.TextStyle

/**
 * Being a data class, equality compares all thirteen styles, and copy replaces single ones.
 */
data class Typographies(
    val brandH1: TextStyle,
    val brandH2: TextStyle,
    val brandH3: TextStyle,
    val xSmallRegular: TextStyle,
    val xSmallMedium: TextStyle,
    val smallRegular: TextStyle,
    val smallMedium: TextStyle,
    val smallMediumUppercase: TextStyle,
    val mediumRegular: TextStyle,
    val mediumMedium: TextStyle,
    val mediumMediumUppercase: TextStyle,
    val heading1Regular: TextStyle,
    val heading1Medium: TextStyle,
)
