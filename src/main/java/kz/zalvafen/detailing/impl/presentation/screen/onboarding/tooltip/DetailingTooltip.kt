/*
 * Supplies the detailing screen's onboarding tooltip pieces. TooltipContent renders the shared
 * tooltip body for one DetailingTooltipDvo and turns its main and close buttons into
 * DetailingAction events. getTooltipBuilder supplies the fixed arrow, corner, padding and overlay
 * settings for the tooltip.
 */
package kz.zalvafen.detailing.impl.presentation.screen.onboarding.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.domain.tooltips.ArrowOrientationRules
import kz.zalvafen.core.ui.compose.widget.tooltip.DefaultTooltipContent
import kz.zalvafen.core.ui.compose.widget.tooltip.TooltipBuilder
import kz.zalvafen.detailing.impl.presentation.model.DetailingTooltipDvo
import kz.zalvafen.detailing.impl.presentation.screen.details.DetailingAction

/**
 * Both callbacks send the same tooltipDvo back, so the action handler can tell which tooltip was
 * pressed.
 */
@Composable
fun TooltipContent(
    tooltipDvo: DetailingTooltipDvo,
    onAction: (DetailingAction) -> Unit,
) {
    DefaultTooltipContent(
        item = tooltipDvo.tooltipItem,
        onButtonClicked = {
            onAction(DetailingAction.OnTooltipButtonClicked(tooltipDvo))
        },
        onCloseButtonClicked = {
            onAction(DetailingAction.OnTooltipCloseButtonClicked(tooltipDvo))
        },
        modifier = Modifier,
    )
}

@Composable
fun getTooltipBuilder(): TooltipBuilder {
    // remember keeps one TooltipBuilder for the life of the calling composition, so recomposition
    // reuses it instead of building a new one; there is no key because every value is a constant.
    return remember {
        TooltipBuilder(
            arrow = TooltipBuilder.Arrow(
                size = 8,
                orientationRules = ArrowOrientationRules.ALIGN_ANCHOR
            ),
            tooltip = TooltipBuilder.Tooltip(
                cornerRadius = 16f,
                padding = 16
            ),
            overlay = TooltipBuilder.Overlay(
                padding = 16f
            )
        )
    }
}
