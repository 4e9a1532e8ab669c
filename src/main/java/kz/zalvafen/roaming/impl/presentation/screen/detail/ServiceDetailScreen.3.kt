package kz.zalvafen.roaming.impl.presentation.screen.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.extension.testTagAsId

// Scrollable body of the service detail screen: banner, chips, price header,
// resources, description, widgets and the condition button.
@Composable
private fun ServiceDetailDataStateContent(
    state: ServiceDetailUiState,
    listState: LazyListState,
    onAction: (ServiceDetailAction) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        state = listState,
        modifier = modifier
            .fillMaxSize()
            .background(LocalAppThemeV3.color.backgroundBaseConstant),
    ) {
        item {
            BannerWidget(
                topBarDvo = state.topBarDvo,
                operatorType = state.operatorType,
                modifier = Modifier.testTagAsId("ServiceDetailScreenBannerWidget")
            )
        }
        item {
            // The item is always emitted, with a spacer of the same spacing token when chips are
            // hidden, so the item count and the indices of later items in listState stay the same
            // either way.
            if (state.isScrollInfoVisible) {
                ChipsListWidget(
                    items = state.scrollInfoItems,
                    selected = state.selectedScrollInfo,
                    operatorType = state.operatorType,
                ) { onAction(ServiceDetailAction.OnServiceClicked(it)) }
            } else {
                Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
            }
        }
        item {
            PriceHeaderWidget(
                state = state
            )
        }
        item {
            Spacer(
                modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400)
            )
        }
        item {
            ResourceWidget(
                state = state
            )
        }
        item {
            Spacer(
                modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400)
            )
        }
        // Link clicks become actions for the caller to handle. Links get the accent color with no
        // underline, set apart from the tertiary body text.
        item {
            HtmlText(
                html = state.description,
                spanStyle = SpanStyle(
                    textDecoration = TextDecoration.None,
                    color = LocalAppThemeV3.color.textAccentDefault,
                ),
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                color = LocalAppThemeV3.color.textBaseTertiary,
                onLinkClick = { link -> onAction(ServiceDetailAction.OnLinkClicked(link = link)) },
                modifier = Modifier
                    .testTagAsId("ServiceDetailScreenDescriptionHtmlText")
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            )
        }
        // This item is added only when there are widgets. Otherwise the top padding would leave an
        // empty gap, and every index after this point shifts by one.
        if (state.widgets.isNotEmpty()) {
            item {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .testTagAsId("ServiceDetailScreenWidgetVerticalContent")
                        .padding(top = LocalAppThemeV3.spacing.brandSpace400),
                ) {
                    // All widgets share one lazy item, so they compose together in list order
                    // rather than one by one as they scroll into view.
                    for (dvo in state.widgets) {
                        WidgetVerticalContent(
                            dvo = dvo,
                            onAction = onAction
                        )
                    }
                }
            }
        }
        item {
            ConditionButtonWidget(
                conditionText = state.conditionText,
                operatorType = state.operatorType,
                onClick = { onAction(ServiceDetailAction.OnConditionButtonClicked(state.activateType)) },
                modifier = Modifier.testTagAsId("ServiceDetailScreenConditionButtonWidget"),
            )
        }
    }
}
