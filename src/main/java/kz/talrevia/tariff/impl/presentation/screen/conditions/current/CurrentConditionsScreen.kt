/*
 * Renders the screen that shows the current tariff conditions. It draws only what
 * CurrentConditionsUiState holds and keeps no state of its own. Every user action, including back,
 * retry, bottom-bar buttons, option rows and the condition row, goes out through the single
 * onAction callback as a CurrentConditionsAction. LCEStateWidget chooses what fills the Scaffold
 * body: the scrolling content, or the shimmer placeholders while loading. Its button is wired to
 * OnRefreshPage. The private composables below each draw one section of that content in a fixed
 * top-to-bottom order.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.current

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import kz.talrevia.tariff.impl.R
import kz.talrevia.tariff.impl.domain.model.TariffConditions
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.CurrentConditionsBottomBarDvo
import kz.talrevia.tariff.impl.presentation.screen.conditions.widget.ConditionsResourceBlock
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Number of shimmer placeholder boxes drawn while loading; with each box 100dp tall plus
 * brandSpace400 below it, six boxes roughly fill a phone screen.
 */
private const val SHIMMER_ITEM_COUNT = 6

/**
 * Entry composable for the screen; the caller owns state and reacts to actions, so both the system
 * back gesture and the toolbar arrow emit the same OnBackClick and are handled in one place.
 */
@Composable
fun CurrentConditionsScreen(
    state: CurrentConditionsUiState,
    onAction: (CurrentConditionsAction) -> Unit,
) {
    // Intercepts system back so it goes through onAction instead of the default back dispatch;
    // without it, the gesture would skip whatever the caller does on OnBackClick.
    BackHandler { onAction.invoke(CurrentConditionsAction.OnBackClick) }

    // Scaffold paddingValues are passed to both the content and the loading state so neither
    // slides under the toolbar or the bottom bar.
    Scaffold(
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("CurrentConditionsScreenToolbarWidget"),
                title = stringResource(id = R.string.conditions_header),
                onBackClick = { onAction.invoke(CurrentConditionsAction.OnBackClick) },
                elevation = 0.dp,
            )
        },
        bottomBar = {
            if (state.bottomBar.buttons.isNotEmpty()) {
                // The bar is composed only when there is at least one button, so an empty list
                // leaves no padded, coloured strip at the bottom.
                CurrentConditionsBottomBar(
                    dvo = state.bottomBar,
                    onAction = onAction,
                )
            }
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
    ) { paddingValues ->
        LCEStateWidget(
            state = state.lceState,
            onButtonClick = { onAction.invoke(CurrentConditionsAction.OnRefreshPage) },
            content = { CurrentConditionsContentState(state = state, onAction = onAction, modifier = Modifier.padding(paddingValues)) },
            loadingContent = { CurrentConditionsLoadingState(modifier = Modifier.padding(paddingValues)) },
        )
    }
}

/**
 * Stacks the buttons vertically in list order, brandSpace200 apart, on the same background colour
 * as the page. Each click sends the whole button object, so the receiver can read its action and
 * other fields.
 */
@Composable
private fun CurrentConditionsBottomBar(
    dvo: CurrentConditionsBottomBarDvo,
    onAction: (CurrentConditionsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .testTagAsId("CurrentConditionsBottomBarColumn")
            .fillMaxWidth()
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .padding(
                top = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace200,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        horizontalAlignment = Alignment.Start,
    ) {
        // The test tag appends button.action so each button gets its own id; two buttons with the
        // same action would share a tag.
        dvo.buttons.forEach { button ->
            MainButton(
                modifier = Modifier.testTagAsId("ConditionsBottomBarButton+${button.action}"),
                text = button.text,
                type = button.type,
                onClick = { onAction.invoke(CurrentConditionsAction.OnBottomBarButtonClick(button)) },
            )
        }
    }
}

/**
 * Placeholder shown while conditions load; it scrolls and uses the same horizontal padding as the
 * real content, so the layout does not jump when data arrives.
 */
@Composable
private fun CurrentConditionsLoadingState(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .testTagAsId("CurrentConditionsLoadingStateColumn")
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState())
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // index goes into the test tag so each shimmer box can be found separately, as
        // ...ShimmerBox+0 through ...ShimmerBox+5.
        repeat(SHIMMER_ITEM_COUNT) { index ->
            Box(
                modifier = Modifier
                    .testTagAsId("CurrentConditionsLoadingStateShimmerBox+$index")
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
                    .fillMaxWidth()
                    .height(100.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                    .shimmerEffect(),
            )
        }
    }
}

/**
 * Lays out the loaded conditions in a fixed order: header, optional price option, divider,
 * resource blocks, additional options, then the optional condition row. The whole column scrolls
 * as one.
 */
@Composable
private fun CurrentConditionsContentState(
    state: CurrentConditionsUiState,
    onAction: (CurrentConditionsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .testTagAsId("CurrentConditionsContentStateColumn")
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CurrentConditionsCommonInfo(
            title = state.title,
            subtitle = state.subtitle,
            fee = state.fee,
        )

        // The price row needs both the image and the text; if either is null, a brandSpace400
        // spacer takes its place so the divider still has a gap below the header.
        if (state.priceOptionImage != null && state.priceOptionText != null) {
            PriceOptionItem(
                image = state.priceOptionImage,
                text = state.priceOptionText,
            )
        } else {
            // The spacer is sized in both directions, but only its height matters inside the
            // Column.
            Spacer(modifier = Modifier.size(LocalAppThemeV3.spacing.brandSpace400))
        }

        DividerWidget()

        // Fixed gap between the divider and the first resource block or option.
        Spacer(modifier = Modifier.size(LocalAppThemeV3.spacing.brandSpace200))

        // Blocks and options render in list order, and empty lists render nothing. No keys are
        // used, so items are matched by position on recomposition.
        state.resourceBlocks.forEach { block ->
            ConditionsResourceBlock(resourcesInfo = block)
        }

        state.options.forEach { option ->
            AdditionalOptionBlock(
                option = option,
                onAction = onAction,
            )
        }

        // The condition row appears only when the state carries a condition, and it is always
        // last.
        state.condition?.let { condition -> TariffCondition(condition = condition, onAction = onAction) }
    }
}

/**
 * One option row: the whole column, including its description and divider, is the click target and
 * sends the option itself in OnAdditionalOptionItemClick.
 */
@Composable
private fun AdditionalOptionBlock(
    option: TariffConditions.Option,
    onAction: (CurrentConditionsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .testTagAsId("AdditionalOptionItemColumn+${option.action}")
            .fillMaxWidth()
            .clickable(onClick = { onAction.invoke(CurrentConditionsAction.OnAdditionalOptionItemClick(option)) }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // startContent is null when option.icon is null, so the row shows no leading icon.
        // Otherwise the icon is loaded from the URL string through Coil.
        RightIconWrapper(
            modifier = Modifier.testTagAsId("AdditionalOptionItemRightIconWrapper"),
            item = DataContentItem(option.title),
            startContent = option.icon?.let { iconUrl ->
                { startContent ->
                    val context = LocalContext.current
                    // SvgDecoder.Factory is set because the icon may be an SVG, which Coil's
                    // default decoders do not handle. LocalContext is read inside the lambda
                    // because ImageRequest.Builder needs a Context.
                    startContent.Icon(
                        painter = rememberAsyncImagePainter(
                            ImageRequest.Builder(context)
                                .data(iconUrl)
                                .decoderFactory(SvgDecoder.Factory())
                                .build()
                        ),
                    )
                }
            },
            rightIcon = {
                Icon(
                    modifier = Modifier.size(LocalAppThemeV3.sizing.brandSize400),
                )
            },
            style = LocalAppThemeV3.typography.bodyAccentLarge,
        )

        // With no description, a brandSpace200 spacer separates the title from the divider. With
        // one, the text carries its own brandSpace400 bottom padding instead.
        if (option.description == null) {
            Spacer(modifier = Modifier.size(LocalAppThemeV3.spacing.brandSpace200))
        } else {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("AdditionalOptionItemDescription")
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace400),
                text = option.description,
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularSmall,
            )
        }

        // Each option ends with its own divider, so consecutive options are separated without
        // extra logic.
        DividerWidget()
    }
}

/**
 * Header row: the title and subtitle column takes weight 1f, so the fee text is measured first at
 * its natural width and pinned to the right. Long titles wrap rather than push the fee off screen.
 */
@Composable
private fun CurrentConditionsCommonInfo(
    title: String,
    subtitle: String,
    fee: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .testTagAsId("CurrentConditionsCommonInfoRow")
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .padding(top = LocalAppThemeV3.spacing.brandSpace400),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // fillMaxWidth before weight has no extra effect inside a Row, because the weight decides
        // the width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("CurrentConditionsCommonInfoTitle"),
                text = title,
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.titleBrandSmall,
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("CurrentConditionsCommonInfoSubtitle"),
                text = subtitle,
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularSmall,
            )
        }

        // The fee has no width modifier, so it keeps its intrinsic size and is vertically centred
        // against the two-line column.
        Text(
            modifier = Modifier
                .testTagAsId("CurrentConditionsCommonInfoFee"),
            text = fee,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleBrandMedium,
        )
    }
}

/**
 * Price option row: the image string is passed straight to Coil as the data model. Unlike the
 * option icon, no SvgDecoder is added, so only formats Coil decodes by default render.
 */
@Composable
private fun PriceOptionItem(
    image: String,
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .testTagAsId("CurrentConditionsScreenPriceOptionItemRow")
            .fillMaxWidth()
            .padding(LocalAppThemeV3.spacing.brandSpace400),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed 47dp width with theme height and ContentScale.Fit keeps the image's aspect ratio
        // inside a constant box, so the text column starts at the same x for every image.
        Image(
            modifier = Modifier
                .width(47.dp)
                .height(LocalAppThemeV3.sizing.brandSize600)
                .testTagAsId("CurrentConditionsScreenPriceOptionItemImage"),
            painter = rememberAsyncImagePainter(image),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("CurrentConditionsScreenPriceOptionItemText"),
            text = text,
            color = LocalAppThemeV3.color.textBaseTertiary,
            style = LocalAppThemeV3.typography.bodyRegularSmall,
        )
    }
}

/**
 * Single condition row with a bundled drawable icon; a click sends the condition in
 * OnConditionClick.
 */
@Composable
private fun TariffCondition(
    condition: TariffConditions.Condition,
    onAction: (CurrentConditionsAction) -> Unit,
) {
    // The interaction source is remembered so the ripple keeps its press state across
    // recompositions. The clickable comes before testTagAsId in the chain, and both apply to the
    // whole wrapper.
    RightIconWrapper(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onAction.invoke(CurrentConditionsAction.OnConditionClick(condition)) },
            )
            .testTagAsId("CurrentConditionsScreenTariffCondition"),
        item = DataContentItem(condition.text),
        startContent = {
            it.Icon(
                painter = painterResource(id = R.drawable.ic_tariff_condition),
            )
        },
    )
}

