/*
 * Ties a tooltip item to its action string, step number and block code.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model

import kz.zalvafen.core.ui.compose.widget.tooltip.DefaultTooltipItem

data class HomeTooltipDvo(
    val tooltipItem: DefaultTooltipItem,
    val action: String,
    val step: Int,
    val blockCode: HomeTooltipBlockCode
)
