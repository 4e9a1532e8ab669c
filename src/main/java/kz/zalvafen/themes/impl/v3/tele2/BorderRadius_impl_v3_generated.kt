/*
 * Defines the tele2 corner radii as a BorderRadiusV3 object: a numbered scale from 2 to 32 dp plus
 * per-component radii, most of which repeat a scale value.
 */
package kz.zalvafen.themes.impl.v3.tele2

import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.BorderRadiusV3

val borderRadiusV3: BorderRadiusV3 = object : BorderRadiusV3 {
    override val brandBorderRadius050 = (2f).dp
    override val brandBorderRadius100 = (4f).dp
    override val brandBorderRadius200 = (8f).dp
    override val brandBorderRadius300 = (12f).dp
    override val brandBorderRadius400 = (16f).dp
    override val brandBorderRadius600 = (24f).dp
    override val brandBorderRadius700 = (28f).dp
    override val brandBorderRadius800 = (32f).dp
    // Far larger than any component, so Compose's rounded shapes scale it down to half the shorter
    // side and draw a pill or circle.
    override val brandBorderRadiusFull = 4000.dp
    // Written as an Int literal unlike its neighbours, but 28.dp equals brandBorderRadius700.
    override val brandBorderRadiusButton = 28.dp
    override val brandBorderRadiusCard = (12f).dp
    override val brandBorderRadiusBadge = (4f).dp
    override val brandBorderRadiusCheckbox = (8f).dp
    override val brandBorderRadiusIconViewSmall = (4f).dp
    override val brandBorderRadiusIconViewMedium = (8f).dp
    override val brandBorderRadiusIconViewLarge = (12f).dp
    override val brandBorderRadiusIconViewXLarge = (12f).dp
    override val brandBorderRadiusInput = (12f).dp
    override val brandBorderRadiusEventCardImage = (8f).dp
    override val brandBorderRadiusSnackbar = (12f).dp
    override val brandBorderRadiusStoriesImage = (8f).dp
    override val brandBorderRadiusStoriesBorder = (12f).dp
}
