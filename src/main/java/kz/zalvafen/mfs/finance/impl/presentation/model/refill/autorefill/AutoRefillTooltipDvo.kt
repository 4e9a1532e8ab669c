/*
 * Bundles a tooltip item with an action, a step number and a block code held as a plain string.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.refill.autorefill

import kz.zalvafen.core.ui.compose.widget.tooltip.DefaultTooltipItem

data class AutoRefillTooltipDvo(
    val tooltipItem: DefaultTooltipItem,
    val action: String,
    val step: Int,
    val blockCode: String,
)
