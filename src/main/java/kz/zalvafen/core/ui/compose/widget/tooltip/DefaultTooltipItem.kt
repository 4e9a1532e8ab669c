/*
 * Holds the three strings that DefaultTooltipContent shows.
 */
package kz.zalvafen.core.ui.compose.widget.tooltip

data class DefaultTooltipItem(
    val text: String,
    val bottomText: String,
    val buttonText: String,
)
