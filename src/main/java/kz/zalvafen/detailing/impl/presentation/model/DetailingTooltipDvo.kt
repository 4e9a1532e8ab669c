/*
 * Carries a tooltip's display item together with its step number, its button action and the step's
 * raw block and item codes.
 */
package kz.zalvafen.detailing.impl.presentation.model

import kz.zalvafen.core.ui.compose.widget.tooltip.DefaultTooltipItem

data class DetailingTooltipDvo(
    val tooltipItem: DefaultTooltipItem,
    val action: String,
    val step: Int,
    val blockCode: String,
    val itemCode: String? = null,
)
