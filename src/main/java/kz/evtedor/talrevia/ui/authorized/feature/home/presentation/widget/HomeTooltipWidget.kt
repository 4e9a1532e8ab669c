/*
 * Wraps a piece of home screen content in a tooltip that appears only while this widget is active
 * and its tooltip is the one currently selected. Its button and close clicks go to the screen as
 * actions that carry this tooltip, and its layout comes from one remembered builder.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.HomeAction
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.HomeTooltipDvo
import kz.zalvafen.core.domain.tooltips.ArrowOrientationRules
import kz.zalvafen.core.ui.compose.widget.tooltip.DefaultTooltipContent
import kz.zalvafen.core.ui.compose.widget.tooltip.TooltipBuilder
import kz.zalvafen.core.ui.compose.widget.tooltip.TooltipWidget

private const val TOOLTIP_OVERLAY_CORNER_RADIUS = 24f

@Composable
fun HomeTooltipWidget(
    dvo: HomeTooltipDvo?,
    isActive: Boolean,
    tooltip: HomeTooltipDvo,
    onAction: (HomeAction) -> Unit,
    content: @Composable () -> Unit,
) {
    // dvo is the selected tooltip. Because tooltip cannot be null, a null dvo never matches and
    // the tooltip stays hidden.
    val showTooltip = dvo == tooltip && isActive

    // Both click lambdas are remembered with onAction and tooltip as keys, so they are rebuilt
    // only when one of those changes.
    TooltipWidget(
        content = content,
        tooltipContent = {
            DefaultTooltipContent(
                item = tooltip.tooltipItem,
                onButtonClicked = remember(onAction, tooltip) {
                    { onAction(HomeAction.OnHintButtonClicked(tooltip)) }
                },
                onCloseButtonClicked = remember(onAction, tooltip) {
                    { onAction(HomeAction.OnHintCloseButtonClicked(tooltip)) }
                },
                modifier = Modifier.fillMaxWidth()
            )
        },
        shouldShowTooltip = showTooltip,
        builder = getTooltipBuilder(),
    )
}

/**
 * remember has no keys, so the builder is created once while this call stays in the composition
 * and then reused on every recomposition. Every setting in it is a constant.
 */
@Composable
private fun getTooltipBuilder(): TooltipBuilder = remember {
    TooltipBuilder(
        arrow = TooltipBuilder.Arrow(
            orientationRules = ArrowOrientationRules.ALIGN_ANCHOR,
        ),
        tooltip = TooltipBuilder.Tooltip(
            // The builder takes one padding for all sides of the tooltip.
            padding = 16,
        ),
        overlay = TooltipBuilder.Overlay(
            cornerRadius = TOOLTIP_OVERLAY_CORNER_RADIUS,
        ),
    )
}
