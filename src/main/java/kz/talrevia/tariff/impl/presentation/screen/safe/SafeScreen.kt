/*
 * Draws the savings screen from a SafeUiState and sends only two user intents, back and retry, out
 * through onAction, so it keeps no state of its own. LCEStateWidget reads uiState.lceState and
 * picks what goes under the toolbar: shimmer placeholders while loading, or the content list. The
 * content is a lazy list with an optional description row (an SVG icon loaded by Coil plus text),
 * an optional summary of the saved amount, and then one block per history year with a month and
 * value row for each saving. A preview builds sample state inside the app theme.
 */
package kz.talrevia.tariff.impl.presentation.screen.safe

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import kz.talrevia.tariff.impl.R
import kz.talrevia.tariff.impl.domain.model.SafeDetails
import kz.talrevia.tariff.impl.presentation.screen.safe.model.DescriptionInfoUiModel
import kz.talrevia.tariff.impl.presentation.screen.safe.model.HistoryUiModel
import kz.talrevia.tariff.impl.presentation.screen.safe.model.ResourceInfoUiModel
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Stateless entry point: the toolbar back arrow sends SafeAction.OnBackClick and the LCE widget's
 * button sends SafeAction.OnRefreshPageAfterError. Any reload or navigation depends on whoever
 * handles onAction.
 */
@Composable
fun SafeScreen(uiState: SafeUiState, onAction: (SafeAction) -> Unit) {
    // The Scaffold's paddingValues are applied to the Box below, so the body starts beneath the
    // toolbar instead of being drawn under it. The toolbar elevation is 0 so no shadow separates
    // it from the background.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.safe_header),
                modifier = Modifier.testTagAsId("SafeScreenToolbar"),
                onBackClick = { onAction(SafeAction.OnBackClick) },
                elevation = 0.dp
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth(),
        ) {
            // The whole uiState goes to the content lambda, while the loading lambda ignores it.
            // Only lceState decides which lambda runs.
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = {
                    SafeScreenLoadingStateWidget()
                },
                onButtonClick = { onAction(SafeAction.OnRefreshPageAfterError) },
                content = {
                    SafeScreenContent(state = uiState)
                }
            )
        }
    }
}

/**
 * Internal rather than private, so it can be used elsewhere in the module, for example in tests,
 * with its own test tag.
 */
@Composable
internal fun SafeScreenLoadingStateWidget(modifier: Modifier = Modifier) {
    // verticalScroll lets the stacked placeholders run past the screen height without being cut
    // off. The horizontal padding and spacedBy gap match SafeScreenContent, so the real content
    // lands roughly where the placeholders were.
    Column(
        modifier = modifier
            .testTagAsId("SafeScreenLoadingStateWidget")
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        horizontalAlignment = Alignment.Start,
    ) {
        // SHIMMER_ITEM_COUNT is 5, so indexes 0 to 4 are drawn. Only indexes greater than
        // SECOND_SHIMMER_INDEX (1) are tall. Indexes 0 and 1 get the short brandSize1200 height,
        // like the icon row and the summary row, and indexes 2, 3 and 4 get 172.dp, like history
        // blocks.
        repeat(SHIMMER_ITEM_COUNT) { index ->
            val height = if (index > SECOND_SHIMMER_INDEX) 172.dp else LocalAppThemeV3.sizing.brandSize1200
            // clip comes before shimmerEffect, so the shimmer drawn by the later modifier is
            // confined to the rounded shape.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                    .shimmerEffect(),
            )
        }
    }
}

/**
 * Lays the rows out in a fixed order: description, resource summary, then one entry per history
 * element. The history items have no keys, so a row's identity is its position in the list.
 */
@Composable
private fun SafeScreenContent(state: SafeUiState, modifier: Modifier = Modifier) {
    LazyColumn(
        modifier = modifier
            .testTagAsId("SafeScreenContentLazyColumn")
            .fillMaxSize(),
        contentPadding = PaddingValues(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        content = {
            item {
                // The item slot is always emitted. When descriptionInfo is null it simply draws
                // nothing, and the same holds for resourceInfo below.
                state.descriptionInfo?.let { SafeDescriptionWidget(model = it) }
            }
            item {
                state.resourceInfo?.let { SafeResourceInfoWidget(model = it) }
            }
            items(state.history) { item ->
                HistoryItem(model = item)
            }
        }
    )
}

/**
 * Icon on the left, description on the right, centred vertically in one row.
 */
@Composable
private fun SafeDescriptionWidget(model: DescriptionInfoUiModel, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("SafeDescriptionWidgetRow"),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Read in composition because ImageRequest.Builder needs a Context, and the read is not
        // allowed inside the builder chain.
        val context = LocalContext.current
        // SvgDecoder.Factory lets Coil decode the vector data behind model.icon, such as the .svg
        // URL in the preview. contentDescription is null, so accessibility services treat the icon
        // as decorative.
        Image(
            painter = rememberAsyncImagePainter(
                model = ImageRequest
                    .Builder(context)
                    .data(model.icon)
                    .decoderFactory(SvgDecoder.Factory())
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier
                .testTagAsId("SafeDescriptionWidgetIcon")
                .size(LocalAppThemeV3.sizing.brandSize1200)
        )
        // weight(1f) gives the text all the width left after the fixed-size icon and the spacing,
        // so long descriptions wrap instead of pushing the icon off screen.
        Text(
            text = model.description,
            modifier = Modifier
                .testTagAsId("SafeDescriptionWidgetText")
                .fillMaxWidth()
                .weight(1f),
            color = LocalAppThemeV3.color.textBaseTertiary,
            style = LocalAppThemeV3.typography.bodyAccentSmall
        )
    }
}

/**
 * A title and value on one line, with a smaller subtitle underneath in a tertiary colour.
 */
@Composable
private fun SafeResourceInfoWidget(model: ResourceInfoUiModel, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("SafeDescriptionWidgetColumn"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("SafeDescriptionWidgetRow"),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weighted title fills the leftover width, which pushes the value to the right
            // edge. With the preview data, "Вы сберегли" sits on the left and "1 543 ₸" on the
            // right.
            Text(
                text = model.title,
                modifier = Modifier
                    .testTagAsId("SafeResourceInfoWidgetTitle")
                    .fillMaxWidth()
                    .weight(1f),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyAccentLarge
            )
            // Not weighted, so the value keeps its natural width and is measured before the
            // weighted title gets the rest.
            Text(
                text = model.value,
                modifier = Modifier
                    .testTagAsId("SafeResourceInfoWidgetValue"),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyAccentLarge
            )
        }
        // A direct child of the Column, so it sits under the whole title row and aligns to the
        // start.
        Text(
            text = model.subtitle,
            modifier = Modifier
                .testTagAsId("SafeResourceInfoWidgetSubtitle"),
            color = LocalAppThemeV3.color.textBaseTertiary,
            style = LocalAppThemeV3.typography.bodyRegularSmall
        )
    }
}

/**
 * One history year: the year label first, then one SavingItem per entry in model.savings, in list
 * order.
 */
@Composable
private fun HistoryItem(model: HistoryUiModel, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("HistoryItemColumn"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The test tag includes the year text, so "2024" becomes "HistoryItemYear2024" and tests
        // can target one year block. The bottom padding separates the label from the first saving.
        Text(
            text = model.year,
            modifier = Modifier
                .testTagAsId("HistoryItemYear${model.year}")
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace100)
                .fillMaxWidth(),
            color = LocalAppThemeV3.color.textBaseTertiary,
            style = LocalAppThemeV3.typography.bodyRegularSmall
        )
        // Only the first saving gets zero top padding. Every later one gets brandSpace300, so the
        // gap appears only between rows. In the preview, 2024's Декабрь sits right under the year
        // label, while Ноябрь and Октябрь are each spaced from the row above. An empty savings
        // list draws just the year.
        model.savings.forEachIndexed { index, saving ->
            SavingItem(
                saving = saving,
                modifier = Modifier.padding(top = if (index == SAVING_FIRST_ITEM_INDEX) 0.dp else LocalAppThemeV3.spacing.brandSpace300),
            )
        }
    }
}

/**
 * Takes the domain model SafeDetails.History.Saving directly rather than a UI model, and shows its
 * month and value strings as they are.
 */
@Composable
private fun SavingItem(saving: SafeDetails.History.Saving, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .testTagAsId("SavingItem")
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weighted like the resource title, so the month fills the left side and the value is
        // pushed to the end. The tag embeds the month, for example "SavingItemMonthДекабрь".
        Text(
            text = saving.month,
            modifier = Modifier
                .testTagAsId("SavingItemMonth${saving.month}")
                .fillMaxWidth()
                .weight(1f),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyRegularMedium
        )
        // The positive text colour is applied whatever the string holds, including "0 ₸". The tag
        // embeds the raw value text, spaces and currency sign included, for example
        // "SavingItemValue1 543 ₸".
        Text(
            text = saving.value,
            modifier = Modifier
                .testTagAsId("SavingItemValue${saving.value}"),
            color = LocalAppThemeV3.color.textPositiveDefault,
            style = LocalAppThemeV3.typography.bodyAccentMedium
        )
    }
}

/**
 * Renders SafeScreen with hand-built state. lceState is not set here, so what the preview shows
 * depends on SafeUiState's default for it.
 */
@Preview
@Composable
private fun SafeScreenPreview() {
    TalreviaAppThemeV3 {
        // The history covers two years to exercise the spacing rules: 2024 with three savings and
        // 2023 with a single one, which gets no top padding.
        SafeScreen(
            uiState = SafeUiState(
                descriptionInfo = DescriptionInfoUiModel(
                    icon = "https://static.example/img/channels/rowheader.svg",
                    description = "Здесь ты можешь отследить, сколько сэ\nкономишь",
                ),
                resourceInfo = ResourceInfoUiModel(
                    title = "Вы сберегли",
                    value = "1 543 ₸",
                    subtitle = "Из доступных 3 000 ₸",
                ),
                history = ImmutableList(
                    listOf(
                        HistoryUiModel(
                            year = "2024",
                            savings = ImmutableList(
                                listOf(
                                    SafeDetails.History.Saving(
                                        month = "Декабрь",
                                        value = "1 543 ₸",
                                    ),
                                    SafeDetails.History.Saving(
                                        month = "Ноябрь",
                                        value = "1 000 ₸",
                                    ),
                                    SafeDetails.History.Saving(
                                        month = "Октябрь",
                                        value = "0 ₸",
                                    )
                                )
                            )
                        ),
                        HistoryUiModel(
                            year = "2023",
                            savings = ImmutableList(
                                listOf(
                                    SafeDetails.History.Saving(
                                        month = "Декабрь",
                                        value = "100 ₸",
                                    )
                                )
                            )
                        )
                    )
                ),
            ),
            onAction = {}
        )
    }
}

/**
 * Number of placeholder boxes in the loading layout.
 */
private const val SHIMMER_ITEM_COUNT = 5
/**
 * Placeholders at indexes above this value use the tall 172.dp height.
 */
private const val SECOND_SHIMMER_INDEX = 1
/**
 * The saving at this index is drawn without top padding.
 */
private const val SAVING_FIRST_ITEM_INDEX = 0
