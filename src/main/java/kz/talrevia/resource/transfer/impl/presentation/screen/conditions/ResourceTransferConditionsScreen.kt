/*
 * Renders the resource transfer conditions screen from a ResourceTransferConditionsUiState and
 * reports every user event through a single action callback. The outer composable builds a
 * Scaffold whose toolbar sends OnBackClick. Inside it, LCEStateWidget receives the lce state, a
 * loading content and a button handler that sends OnRefreshButtonClick, and it wraps the content.
 * The content stacks the options, an optional note, an optional FAQ title and the FAQ items in one
 * scrolling column. This screen holds no expansion state: a click only sends OnFaqItemClick with
 * the item, and the answer appears when the state returns that item with isExpanded set.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.conditions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.rememberAsyncImagePainter
import kz.talrevia.resource.transfer.impl.R
import kz.talrevia.resource.transfer.impl.presentation.model.conditions.ResourceTransferConditionsFaqDvo
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.data.DataWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * The conditions of resource transfer: the options, a note under them and the questions, each of
 * which opens its answer on a click. A failed load offers a refresh.
 */
@Composable
internal fun ResourceTransferConditionsScreen(
    state: ResourceTransferConditionsUiState,
    action: (ResourceTransferConditionsAction) -> Unit,
) {
    // The Scaffold's paddings are applied to the inner Box, so the content starts below the
    // toolbar instead of under it.
    Scaffold(
        modifier = Modifier.testTagAsId("ResourceTransferConditionsScreen"),
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.resource_transfer_conditions_toolbar),
                onBackClick = { action(ResourceTransferConditionsAction.OnBackClick) },
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseDefault,
    ) { paddings ->
        Box(
            modifier = Modifier
                .padding(paddings)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Only the inputs are set here (the lce state, the loading placeholder and the refresh
            // handler). Which of them is shown for a given lceState is decided inside
            // LCEStateWidget.
            LCEStateWidget(
                state = state.lceState,
                loadingContent = ComposableSingletonsResourceTransferConditionsScreen.loadingShimmer,
                onButtonClick = { action(ResourceTransferConditionsAction.OnRefreshButtonClick) },
            ) {
                ResourceTransferConditionsContent(state = state, action = action)
            }
        }
    }
}

/**
 * Every section is placed in one verticalScroll Column instead of a lazy list, so all options and
 * FAQ items are composed at once, however many the state holds.
 */
@Composable
private fun ResourceTransferConditionsContent(
    state: ResourceTransferConditionsUiState,
    action: (ResourceTransferConditionsAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .testTagAsId("ResourceTransferConditionsContent"),
        verticalArrangement = Arrangement.Top,
    ) {
        // Each option becomes a DataWidget row. Its icon is loaded by Coil from option.icon, and
        // because rememberAsyncImagePainter is called inside the loop, each row keeps its own
        // painter.
        state.options.forEach { option ->
            DataWidget(
                item = DataContentItem(title = option.title, subTitle = option.subtitle),
                startContent = { Image(painter = rememberAsyncImagePainter(option.icon)) },
            )
        }
        // When additionalInfo is null, the Text and its brandSpace400 padding are left out
        // entirely, so no empty gap remains. faqTitle below follows the same rule.
        state.additionalInfo?.let { info ->
            Text(
                text = info,
                modifier = Modifier.padding(LocalAppThemeV3.spacing.brandSpace400),
                color = LocalAppThemeV3.color.textBaseSecondary,
                style = LocalAppThemeV3.typography.bodyRegularLarge,
            )
        }
        state.faqTitle?.let { title ->
            Text(
                text = title,
                modifier = Modifier.padding(LocalAppThemeV3.spacing.brandSpace400),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyAccentLarge,
            )
        }
        // The whole item is sent with the click. Whether its answer opens depends on the state
        // that comes back, not on anything stored here.
        state.faq.forEach { item ->
            FaqItem(item = item, onClick = { action(ResourceTransferConditionsAction.OnFaqItemClick(item)) })
        }
    }
}

/**
 * clickableRipple comes before padding, so the click and ripple area covers the full padded block,
 * including the question and any shown answer.
 */
@Composable
private fun FaqItem(
    item: ResourceTransferConditionsFaqDvo,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickableRipple(onClick = onClick)
            .padding(LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("ResourceTransferConditionsFaqItem"),
    ) {
        Text(
            text = item.question,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
        )
        // The answer is composed only while isExpanded is true. When it is false the answer and
        // its brandSpace200 top gap are removed from the layout, and the item shrinks to the
        // question alone.
        if (item.isExpanded) {
            Text(
                text = item.answer,
                modifier = Modifier.padding(top = LocalAppThemeV3.spacing.brandSpace200),
                color = LocalAppThemeV3.color.textBaseSecondary,
                style = LocalAppThemeV3.typography.bodyRegularLarge,
            )
        }
    }
}

/**
 * Shows the screen in the IDE preview inside TalreviaAppThemeV3, with the preview content supplied
 * as conditionsScreenPreview.
 */
@Preview(showBackground = true)
@Composable
private fun ResourceTransferConditionsScreenPreview() {
    TalreviaAppThemeV3(content = ComposableSingletonsResourceTransferConditionsScreen.conditionsScreenPreview)
}
