/*
 * Renders the tariff selection screen in Jetpack Compose from a single TariffListUiState and
 * reports back, retry, tab and card-button taps upward as TariffListAction values through
 * onAction, keeping only the list scroll position locally. TariffListScreen lets the LCE widget
 * choose between the loading shimmer and its content, and that content is either the empty state
 * or the list. The list path runs from TariffListContent (category chips) into
 * TariffListContainer, a lazy list with a fixed strip drawn over its top. The list renders offers
 * or tariff cards plus options, depending on the selected tab. Each tariff card is built from a
 * header, an optional body and an optional footer, and only the footer button emits a card action.
 */
package kz.talrevia.tariff.impl.presentation.screen.list

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import kz.talrevia.core.ui.compose.ext.parse
import kz.talrevia.tariff.impl.R
import kz.talrevia.tariff.impl.domain.model.AvailableTariffs
import kz.talrevia.tariff.impl.presentation.model.list.TariffListTabDvo
import kz.talrevia.tariff.impl.presentation.screen.list.model.AvailableTariffCardDvo
import kz.talrevia.tariff.impl.presentation.screen.list.widget.PriceInfoBlock
import kz.talrevia.tariff.impl.presentation.screen.list.widget.PromotionBlock
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.chips.ChipsGroup
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Tab code that marks the offers category; only a chip whose code equals it gets the sale icon.
 */
private const val OFFERS = "offers"
/**
 * Alpha of the black top stop in the shadow gradient under the chips; the gradient fades from it
 * to transparent.
 */
private const val SHADOW_ALPHA = 0.2f
/**
 * Number of 200 dp shimmer placeholders shown while loading.
 */
private const val SHIMMER_ITEM_COUNT = 3

/**
 *   UI Contract:
 *   - State: [TariffListUiState]
 *   - Actions: [TariffListAction]
 *
 *   @see TariffListUiState
 *   @see TariffListAction
 */
@Composable
fun TariffListScreen(
    uiState: TariffListUiState,
    onAction: (TariffListAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // The snackbar host is passed into the scaffold state, so a caller that supplies its own
    // SnackbarHostState can show messages on this screen; otherwise the default one is remembered
    // only for this composition.
    SnackbarScaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = rememberScaffoldState(
            snackbarHostState = snackbarHostState
        ),
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("TariffListScreenToolbarWidget"),
                title = stringResource(R.string.tariff_selection),
                onBackClick = {
                    onAction(TariffListAction.OnBackClick)
                },
                elevation = 0.dp
            )
        }
    ) { paddings ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings)
                .testTagAsId("TariffListScreenLCEStateWidget"),
            contentAlignment = Alignment.TopStart
        ) {
            // The LCE widget decides what to show from uiState.lceState; its button callback is
            // the retry path and sends OnRefreshPageAfterError, while loadingContent shows the
            // shimmer column.
            LCEStateWidget(
                state = uiState.lceState,
                onButtonClick = {
                    onAction(TariffListAction.OnRefreshPageAfterError)
                },
                loadingContent = {
                    TariffListLoadingColumn()
                },
                content = {
                    if (uiState.emptyInfo != null) {
                        // A non-null emptyInfo takes precedence over the list, even if tabs or
                        // cards are also present in the state.
                        TariffEmptyListContent(uiState.emptyInfo)
                    } else {
                        // Only reached when emptyInfo is null; the whole state is forwarded
                        // because the list needs tabs, selected tab, options and scroll state
                        // together.
                        TariffListContent(
                            state = uiState,
                            onAction = onAction
                        )
                    }
                }
            )
        }
    }
}

/**
 * Full-screen empty state: an SVG illustration from info.image, then a centred title and subtitle,
 * all centred vertically in the available space.
 */
@Composable
private fun TariffEmptyListContent(info: AvailableTariffs.EmptyInfo) {
    Box(
        Modifier
            .fillMaxSize()
            .testTagAsId("TariffEmptyListContent"),
        contentAlignment = Alignment.Center
    ) {
        Column(
            Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Coil loads info.image through an explicit SVG decoder factory, so the request
            // expects vector data; the image is decorative and has no content description.
            Image(
                modifier = Modifier
                    .testTagAsId("TariffEmptyListContentImage")
                    .size(154.dp),
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(info.image)
                        .decoderFactory(SvgDecoder.Factory())
                        .build()
                ),
                contentDescription = null
            )
            // Only the title has vertical padding, which spaces it from the image above and the
            // subtitle below; the subtitle has horizontal padding only.
            Text(
                text = info.title,
                Modifier
                    .fillMaxWidth()
                    .testTagAsId("TariffEmptyListContentTitle")
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace300
                    ),
                color = LocalAppThemeV3.color.textBaseDefault,
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.typography.titleBrandMedium
            )
            Text(
                text = info.subtitle,
                Modifier
                    .fillMaxWidth()
                    .testTagAsId("TariffEmptyListContentSubtitle")
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400
                    ),
                color = LocalAppThemeV3.color.textBaseSecondary,
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.typography.bodyRegularLarge
            )
        }
    }
}

/**
 * Stacks the category chips above the list. The chips row is left out entirely when there are no
 * tabs, and the container below then also skips its top spacer and overlay strip, since they check
 * the same condition.
 */
@Composable
private fun TariffListContent(
    state: TariffListUiState,
    onAction: (TariffListAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .testTagAsId("TariffListContent")
    ) {
        if (state.tabs.isNotEmpty()) {
            // Horizontally scrollable chip row; the brandSpace400 spacers before and after the
            // chips give the first and last chip the same side inset as the horizontal padding of
            // the cards.
            ChipsGroup(
                modifier = Modifier
                    .testTagAsId("TariffListFilterChipsGroup")
                    .fillMaxWidth()
                    .background(LocalAppThemeV3.color.backgroundBaseConstant),
                isScrollable = true,
                content = {
                    Spacer(modifier = Modifier.size(LocalAppThemeV3.spacing.brandSpace400))
                    state.tabs.forEach { tab ->
                        val isSelected = tab == state.selectedTab
                        // Selection is decided by == against state.selectedTab, so it follows the
                        // equality of the tab type. A click only sends OnCategoryClicked, and the
                        // highlight moves once the caller supplies a new selectedTab.
                        ChipWidget(
                            tab.title,
                            isSelected,
                            {
                                onAction(TariffListAction.OnCategoryClicked(tab))
                            },
                            Modifier
                                .testTagAsId("ChipsGroupChipWidget+${tab.title}")
                                .semantics {
                                    // Exposes the selected flag to accessibility services and UI
                                    // tests, matching the visual selection argument.
                                    selected = isSelected
                                },
                            false,
                            if (tab.code == OFFERS) painterResource(id = R.drawable.ic_sale) else null
                        )
                    }
                    Spacer(modifier = Modifier.size(LocalAppThemeV3.spacing.brandSpace400))
                }
            )
        }
        // Rendered whether or not chips exist; the container repeats the tabs check for its spacer
        // item and overlay.
        TariffListContainer(state, onAction)
    }
}

/**
 * Loading placeholder: SHIMMER_ITEM_COUNT rounded blocks in a scrollable column with brandSpace400
 * side padding.
 */
@Composable
internal fun TariffListLoadingColumn(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .testTagAsId("TariffListLoadingColumn")
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
    ) {
        repeat(SHIMMER_ITEM_COUNT) {
            // Bottom padding comes before height, so each slot is 200 dp of shimmer plus a
            // brandSpace800 gap. Clip comes before shimmerEffect, so the shimmer stays inside the
            // rounded shape.
            Spacer(
                modifier = Modifier
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace800)
                    .fillMaxWidth()
                    .height(200.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                    .shimmerEffect(),
            )
        }
    }
}

/**
 * Hosts the lazy list with the fixed strip under the chips on top of it. Later children of a Box
 * are drawn above earlier ones, so the strip covers list content that scrolls beneath it.
 */
@Composable
private fun TariffListContainer(
    state: TariffListUiState,
    onAction: (TariffListAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {

        // The list state is restored after recreation through LazyListState.Saver.
        // state.scrollState only seeds it on first composition, and later changes to that field
        // are ignored because no key is given.
        val listState = rememberSaveable(saver = LazyListState.Saver) { state.scrollState }

        // The shadow under the chips appears once the list is scrolled past its first item
        val showShadow by remember {
            // derivedStateOf makes readers recompose only when the boolean flips, not on every
            // scroll offset. For example, index 0 gives false, and index 1, reached once the first
            // item has left the top, gives true.
            derivedStateOf {
                listState.firstVisibleItemIndex > 0
            }
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .testTagAsId("TariffListScreenLazyColumn"),
            state = listState,
            contentPadding = PaddingValues(vertical = LocalAppThemeV3.spacing.brandSpace400)
        ) {
            // Spacer item with the chip background colour that extends the area below the overlay
            // at rest; when tabs exist it is the first item, so scrolling it out is what turns the
            // shadow on.
            if (state.tabs.isNotEmpty()) {
                item {
                    Spacer(
                        modifier = Modifier
                            .testTagAsId("ChipShadowSpacer")
                            .fillMaxWidth()
                            .height(LocalAppThemeV3.spacing.brandSpace400)
                            .background(LocalAppThemeV3.color.backgroundBaseConstant)
                    )
                }
            }
            // Content depends on the subtype of the selected tab; a null tab leaves only the
            // spacer, or nothing at all when there are no tabs.
            when (val currentTab = state.selectedTab) {
                is TariffListTabDvo.OfferCategory -> {
                    val offers = currentTab.offers
                    // Offer rows come from OfferCardContent, whose result is invoked with the item
                    // scope and index for each position.
                    items(offers.size) { index ->
                        OfferCardContent(offers, onAction)(this, index)
                    }
                }

                is TariffListTabDvo.TariffCategory -> {
                    // Tariff cards come first and use their list index as test tag, so tags follow
                    // position rather than tariff id.
                    val cards = currentTab.cards
                    items(cards.size) { index ->
                        TariffCardItem(
                            dvo = cards[index],
                            onAction = onAction,
                            modifier = Modifier.testTagAsId(index.toString())
                        )
                    }

                    // Options are appended after the cards and only for a tariff category; an
                    // offers tab never shows them, even when state.options is not empty.
                    if (state.options.isNotEmpty()) {
                        state.options.let { options ->
                            items(options.size) { index ->
                                OptionItemContent(options, onAction)(this, index)
                            }
                        }
                    }
                }

                null -> Unit
            }
        }
        // Overlay drawn only when chips exist, matching the spacer item at the top of the list.
        if (state.tabs.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("TariffListScreenShadowContainer")
            ) {
                // Opaque strip as tall as the list's top content padding, hiding items as they
                // scroll into the top brandSpace400 of the container.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(LocalAppThemeV3.spacing.brandSpace400)
                        .background(LocalAppThemeV3.color.backgroundBaseConstant)
                )
                // Gradient shadow, brandSpace200 tall, from SHADOW_ALPHA black to transparent,
                // shown only while showShadow is true.
                if (showShadow) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(LocalAppThemeV3.spacing.brandSpace200)
                            .background(
                                Brush.verticalGradient(
                                    colors = listOf(
                                        Color.Black.copy(alpha = SHADOW_ALPHA),
                                        Color.Transparent
                                    )
                                )
                            )
                    )
                }
            }
        }
    }
}

/**
 * One tariff card. The outer column carries the parsed feature colour and the optional feature
 * title band, and the inner column, with its own default background and the same corner radius,
 * sits under that band, so the feature colour shows as a header strip. Both paddings are applied
 * before the background, so the bottom gap between cards and the side insets stay outside the
 * coloured shape.
 */
@Composable
internal fun TariffCardItem(
    dvo: AvailableTariffCardDvo,
    onAction: (TariffListAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier
            .testTagAsId("TariffCardItem+${dvo.tariffId}")
            .fillMaxWidth()
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace800)
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .background(
                color = Color.parse(dvo.feature?.color),
                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200)
            )
    ) {
        // The feature band is a single centred line, cut with an ellipsis when too long, and is
        // drawn only when the feature has a title.
        dvo.feature?.title?.let { title ->
            Text(
                title,
                Modifier
                    .fillMaxWidth()
                    .testTagAsId("TariffCardItemText")
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace200
                    ),
                color = LocalAppThemeV3.color.textBaseConstant,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppThemeV3.typography.bodyAccentMedium
            )
        }
        Column(
            Modifier.fillMaxWidth()
                .background(
                    LocalAppThemeV3.color.backgroundBaseDefault,
                    RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200)
                )
                .padding(LocalAppThemeV3.spacing.brandSpace400),
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400)
        ) {
            // The header is always shown. Body and footer appear only when description and button
            // are present, and spacedBy inserts brandSpace400 only between children that are
            // actually emitted.
            TariffCardHeader(dvo)
            dvo.description?.let {
                TariffCardBody(it)
            }
            dvo.button?.let { button ->
                TariffCardFooter(
                    tariffId = dvo.tariffId,
                    button = button,
                    onAction = onAction
                )
            }
        }
    }
}

/**
 * Title and optional subtitle on the left, price area on the right. The weighted column is
 * measured after the price block, so the price keeps its natural width and the texts take what
 * remains.
 */
@Composable
private fun TariffCardHeader(dvo: AvailableTariffCardDvo, modifier: Modifier = Modifier) {
    Row(
        modifier
            .fillMaxWidth()
            .testTagAsId("TariffCardHeader")
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            Text(
                text = dvo.title,
                Modifier
                    .fillMaxWidth()
                    .testTagAsId("TariffCardHeaderText"),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.titleBrandSmall
            )
            // Subtitle is drawn only when present, 6 dp below the title in the tertiary text
            // colour.
            dvo.subtitle?.let { subtitle ->
                Text(
                    text = subtitle,
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp)
                        .testTagAsId("TariffCardHeaderSubtitle"),
                    color = LocalAppThemeV3.color.textBaseTertiary,
                    style = LocalAppThemeV3.typography.bodyRegularSmall
                )
            }
        }
        // Copying the properties to locals lets the null checks below smart-cast. The when takes
        // the first non-null in a fixed priority: priceInfo, then promotion, then noPrice, then
        // the plain price. For example, a card with both priceInfo and promotion shows only
        // PriceInfoBlock.
        val priceInfo = dvo.priceInfo
        val promotion = dvo.promotion
        val noPrice = dvo.noPrice
        when {
            // dvo.price is passed together with priceInfo, so the block receives both values.
            priceInfo != null -> PriceInfoBlock(dvo.price, priceInfo)
            promotion != null -> PromotionBlock(promotion.newPrice, promotion.oldPrice)
            // The noPrice text replaces any price and is shown as an orange badge.
            noPrice != null -> BadgeWidget(noPrice, type = BadgeType.Orange)
            else -> {
                Text(
                    text = dvo.price,
                    color = LocalAppThemeV3.color.textBaseDefault,
                    textAlign = TextAlign.End,
                    style = LocalAppThemeV3.typography.titleBrandMedium
                )
            }
        }
    }
}

/**
 * Card body in a fixed order: divider, optional title, optional HTML subtitle, one row per
 * resource, then the optional services block, with brandSpace400 between the children present.
 */
@Composable
private fun TariffCardBody(
    description: AvailableTariffCardDvo.Description,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("TariffCardBody"),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Read once here so the link callback below uses this composition's URI handler; subtitle
        // links open through it and do not pass through onAction.
        val uriHandler = LocalUriHandler.current
        DividerWidget()
        description.title?.let { title ->
            Text(
                text = title,
                Modifier
                    .fillMaxWidth()
                    .testTagAsId("TariffCardBodyTitleText"),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyAccentLarge
            )
        }
        description.subtitle?.let { subtitle ->
            HtmlText(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("TariffCardBodySubtitleText"),
                text = subtitle,
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                onLinkClick = { link -> uriHandler.openUri(link) }
            )
        }
        // An empty resources list adds no rows.
        description.resources.forEach {
            TariffCardResourceItem(it)
        }
        description.services?.let {
            TariffCardServicesBlock(it)
        }
    }
}

/**
 * Resource row: a 24 dp SVG icon loaded by Coil from resource.icon, then the title filling the
 * remaining width.
 */
@Composable
private fun TariffCardResourceItem(
    resource: AvailableTariffs.Card.Description.Resource,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("TariffCardResourceItem+${resource.title}"),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val iconSize = 24
        Image(
            modifier = Modifier
                .size(iconSize.dp)
                .testTagAsId("TariffCardResourceItemImage"),
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(resource.icon)
                    .decoderFactory(SvgDecoder.Factory())
                    .build()
            ),
            contentDescription = null
        )
        Text(
            text = resource.title,
            Modifier
                .fillMaxWidth()
                .testTagAsId("TariffCardResourceItemTitleText"),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyRegularMedium
        )
    }
}

/**
 * Services heading followed by a FlowRow of chips. FlowRow needs the experimental layout opt-in
 * and wraps chips onto new lines with brandSpace200 gaps in both directions.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TariffCardServicesBlock(
    services: AvailableTariffCardDvo.Description.Services,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("TariffCardServicesBlock"),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200)
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("TariffCardServicesBlockTitleText"),
            text = services.title,
            color = LocalAppThemeV3.color.textBaseTertiary,
            style = LocalAppThemeV3.typography.bodyRegularMedium
        )

        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("TariffCardServicesBlockFlowRow"),
            horizontalArrangement = Arrangement.spacedBy(
                space = LocalAppThemeV3.spacing.brandSpace200,
                alignment = Alignment.Start
            ),
            verticalArrangement = Arrangement.spacedBy(
                space = LocalAppThemeV3.spacing.brandSpace200,
                alignment = Alignment.Top
            ),
        ) {
            services.items.forEach {
                TariffCardServiceItem(it)
            }
        }
    }
}

/**
 * Service chip: a padded, rounded background with an optional 16 dp SVG icon before the title;
 * without an icon the title fills the chip on its own.
 */
@Composable
private fun TariffCardServiceItem(
    service: AvailableTariffs.Card.Description.Services.Service,
    modifier: Modifier = Modifier,
) {
    // Background is applied before padding, so the constant colour also covers the padded area
    // around icon and title.
    Row(
        modifier = modifier
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200)
            )
            .padding(LocalAppThemeV3.spacing.brandSpace200)
            .testTagAsId("TariffCardServiceItem+${service.title}"),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200)
    ) {
        service.icon?.let { icon ->
            val iconSize = 16
            Image(
                modifier = Modifier
                    .size(iconSize.dp)
                    .testTagAsId("TariffCardServiceItemImage"),
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(icon)
                        .decoderFactory(SvgDecoder.Factory())
                        .build()
                ),
                contentDescription = null
            )
        }
        Text(
            text = service.title,
            Modifier.testTagAsId("TariffCardServiceItemTitleText"),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyRegularSmall
        )
    }
}

/**
 * Footer: a divider and a full-width button. A tap sends OnCardButtonClick with the card's
 * tariffId and the button's action, so the caller learns both which card and which action were
 * chosen.
 */
@Composable
private fun TariffCardFooter(
    tariffId: String,
    button: AvailableTariffCardDvo.Button,
    onAction: (TariffListAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("TariffCardFooter"),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DividerWidget()
        // The test tag includes button.action, so cards with different actions get distinct button
        // tags.
        SmallButton(
            modifier = Modifier
                .testTagAsId("TariffCardFooterSmallButton+${button.action}")
                .fillMaxWidth(),
            text = button.title,
            type = button.type,
            onClick = {
                onAction(TariffListAction.OnCardButtonClick(tariffId, button.action))
            }
        )
    }
}

@Preview
@Composable
private fun TariffListScreenPreview() {
    TalreviaAppThemeV3 {

    }
}
