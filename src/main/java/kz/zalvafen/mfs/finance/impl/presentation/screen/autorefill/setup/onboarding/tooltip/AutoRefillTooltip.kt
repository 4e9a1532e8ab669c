/*
 * Supplies the content and styling for the auto-refill setup onboarding tooltip. TooltipContent
 * renders the shared default tooltip from the model's item and turns its main-button and
 * close-button taps into setup actions. Each action carries the same tooltip model back through
 * onAction. getTooltipBuilder returns the arrow, bubble and overlay configuration.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.onboarding.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kz.zalvafen.core.domain.tooltips.ArrowOrientationRules
import kz.zalvafen.core.ui.compose.widget.tooltip.DefaultTooltipContent
import kz.zalvafen.core.ui.compose.widget.tooltip.DefaultTooltipItem
import kz.zalvafen.core.ui.compose.widget.tooltip.TooltipBuilder
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.autorefill.AutoRefillTooltipDvo
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.AutoRefillSetupAction

@Composable
internal fun TooltipContent(
    tooltipDvo: AutoRefillTooltipDvo,
    onAction: (AutoRefillSetupAction) -> Unit
) {
    val tooltipItem: DefaultTooltipItem = tooltipDvo.tooltipItem
    // Both lambdas capture the whole tooltipDvo rather than only its item, so each action hands
    // the full model back to onAction.
    val onButtonClick = {
        onAction(AutoRefillSetupAction.OnTooltipButtonClicked(tooltipDvo))
    }
    val onCloseClick = {
        onAction(AutoRefillSetupAction.OnTooltipCloseButtonClicked(tooltipDvo))
    }

    DefaultTooltipContent(
        item = tooltipItem,
        onButtonClicked = onButtonClick,
        onCloseButtonClicked = onCloseClick,
        modifier = Modifier
    )
}

@Composable
internal fun getTooltipBuilder(): TooltipBuilder =
    remember {
        // The arrow aligns to the anchor, the bubble has padding 16, corner radius 8 and
        // horizontal margin 16, and the overlay has zero corner radius.
        TooltipBuilder(
            arrow = TooltipBuilder.Arrow(orientationRules = ArrowOrientationRules.ALIGN_ANCHOR),
            tooltip = TooltipBuilder.Tooltip(
                padding = 16,
                cornerRadius = 8f,
                marginHorizontal = 16
            ),
            overlay = TooltipBuilder.Overlay(cornerRadius = 0f)
        )
    }
