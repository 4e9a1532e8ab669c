package kz.zalvafen.roaming.impl.presentation.screen.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.roaming.impl.presentation.screen.detail.model.ServiceDetailBottomBarDvo

// Forwards a link click from the detail content, tagged with the name of the selected scroll section.
private fun onUrlClicked(url: String, state: ServiceDetailUiState, onAction: (ServiceDetailAction) -> Unit) {
    // With no selected scroll section, a null name is passed along.
    onAction(
        ServiceDetailAction.OnUrlClicked(
            url,
            state.selectedScrollInfo?.name
        )
    )
}

private fun onConditionClicked(state: ServiceDetailUiState, onAction: (ServiceDetailAction) -> Unit) {
    onAction(
        ServiceDetailAction.OnConditionClicked(
            url = state.conditionUrl,
            title = state.conditionText
        )
    )
}

@Composable
private fun PriceHeaderWidget(state: ServiceDetailUiState) {
    Row(
        modifier = Modifier.padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalAlignment = Alignment.CenterVertically
    ) {
        state.price
            ?.let {
                // weight(1f) lets the price take the free width and pushes the badge to the end.
                // Without a price, the badge sits at the start.
                PriceWidget(
                    dvo = it,
                    operatorType = state.operatorType,
                    modifier = Modifier
                        .testTagAsId("ServiceDetailScreenPriceWidget")
                        .weight(1f)
                )
            }

        state.statusText?.let {
            BadgeWidget(
                modifier = Modifier.testTagAsId("ServiceDetailScreenBadgeWidget"),
                text = it,
                type = BadgeType.Green
            )
        }
    }
}

@Composable
private fun ResourceWidget(state: ServiceDetailUiState) {
    // Padding comes after horizontalScroll, so the inset belongs to the scrolled content and moves
    // with the items rather than staying fixed at the viewport edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalAlignment = Alignment.Top,
    ) {
        for ((index, resource) in state.resources.withIndex()) {
            ResourceWidgetItem(
                index = index,
                icon = resource.icon,
                value = resource.text,
                modifier = Modifier.testTagAsId("ServiceDetailScreenResourceWidgetItem_${index}")
            )
            // The spacer follows every item, including the last, so the row always ends with a
            // trailing gap. An empty resources list draws nothing.
            Spacer(modifier = Modifier.width(LocalAppThemeV3.sizing.brandSize600))
        }
    }
}

@Composable
private fun ServiceDetailBottomBar(
    dvo: ServiceDetailBottomBarDvo,
    onAction: (ServiceDetailAction) -> Unit
) {
    Column(
        modifier = Modifier
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .padding(LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("ServiceDetailScreenBottomBar")
    ) {
        // The click lambda is remembered with onAction and dvo as keys, so MainButton gets the
        // same instance across recompositions. dvo must be a key because the lambda reads
        // dvo.action; without it, a changed bottom bar would still send the old action.
        MainButton(
            text = dvo.text,
            onClick = remember(
                key1 = onAction,
                key2 = dvo
            ) {
                {
                    onAction(
                        ServiceDetailAction.OnMainActionButtonClicked(
                            action = dvo.action
                        )
                    )
                }
            },
            modifier = Modifier.testTagAsId("ServiceDetailScreenBottomBarMainButton")
        )
    }
}
