package kz.zalvafen.core.ui.compose.theme.api.v2

import androidx.compose.ui.text.TextStyle

/**
 * Every style is a required constructor parameter with no default. copy() can replace individual
 * styles while keeping the rest.
 */
data class Typographies(
    val BrandH1: TextStyle,
    val BrandH2: TextStyle,
    val BrandH3: TextStyle,
    val XSmallRegular: TextStyle,
    val XSmallMedium: TextStyle,
    val SmallRegular: TextStyle,
    val SmallMedium: TextStyle,
    val SmallMediumUppercase: TextStyle,
    val MediumRegular: TextStyle,
    val MediumMedium: TextStyle,
    val MediumMediumUppercase: TextStyle,
    val Heading1Regular: TextStyle,
    val Heading1Medium: TextStyle,
)
