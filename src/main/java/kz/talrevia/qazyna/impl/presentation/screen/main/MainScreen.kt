/*
 * Renders the main screen as one vertically scrolling column of sections taken from MainUiState.
 * Each section type has its own composable that shows a shimmer while the section is loading and
 * its content once it has loaded. Most loaded sections are wrapped in SectionWidget, which adds
 * the optional title, the card background and shape, and an optional go-to button. The content
 * widgets come from providers resolved through Koin, and user taps leave this code only as
 * MainAction values passed to the dispatch callback. Content works out which section is the last
 * visible one and passes that flag down as each section's rounding or shimmer flag.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.layout.onGloballyPositioned
import kz.zalvafen.gamification.offers.api.domain.model.Vas
import kz.zalvafen.gamification.offers.api.presentation.widget.VasItemWidgetProvider
import kz.zalvafen.gamification.offers.api.domain.model.OfferItem
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.global.GlobalOffersWidgetProvider
import kz.talrevia.qazyna.impl.domain.model.Qino
import kz.talrevia.qazyna.impl.presentation.screen.qino.widget.QinoVerticalWidget
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import kz.zalvafen.gamecenter.api.presentation.widget.AiGamesWidgetProvider
import kz.zalvafen.gamification.offers.api.presentation.widget.BannersWidgetProvider
import org.koin.compose.currentKoinScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.mutableStateOf
import kz.zalvafen.gamification.offers.api.domain.model.Offers
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.personal.PersonalOffersWidgetProvider
import org.koin.compose.koinInject
import androidx.compose.material.Text
import kz.talrevia.qazyna.impl.R
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType

// This part of the file holds the main screen's content column, which lays out each
// section in order, and the placeholder shimmers for the VAS and horizontal content.
@Composable
internal fun Content(
    state: MainUiState,
    dispatch: (MainAction) -> Unit,
    translit: String,
) {
    // verticalScroll on a plain Column composes every visible section at once rather than lazily.
    // Horizontal lists inside the sections are LazyRows, so they scroll on the other axis.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .testTagAsId("MainScreenContent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Sections in an error or empty state are not shown
        val sections = remember(state.sections) {
            // Keyed on state.sections, so the filtered list is only rebuilt when the sections list
            // changes. The order of the remaining sections is the order in which they are drawn.
            state.sections.filterNot {
                it.state is MainUiState.Section.SectionState.Error ||
                    it.state is MainUiState.Section.SectionState.Empty
            }
        }
        // isLast is measured against the filtered list, so it marks the last visible section. For
        // example, [Vas, Banners(Error), Qino] filters to [Vas, Qino], and Qino at index 1 equals
        // lastIndex, so it gets isLast = true.
        sections.forEachIndexed { index, section ->
            val isLast = index == sections.lastIndex
            // The branch is chosen by the list element's type, but the widget receives the
            // matching typed field of state (for example state.qinoSection), cast to that type.
            // The cast throws if that field holds a different section type. The VAS branch is the
            // only one that takes no isLast flag.
            when (section) {
                is MainUiState.Section.VasSection -> VasSectionWidget(
                    state.vasSection as MainUiState.Section.VasSection,
                    dispatch
                )

                is MainUiState.Section.Banners -> BannersSectionWidget(
                    state.bannersSection as MainUiState.Section.Banners,
                    dispatch,
                    isLast
                )
                is MainUiState.Section.QinoSection -> QinoSectionWidget(
                    state.qinoSection as MainUiState.Section.QinoSection,
                    dispatch,
                    isLast
                )
                is MainUiState.Section.GlobalOffersSection -> GlobalOffersSectionWidget(
                    state.globalOffersSection as MainUiState.Section.GlobalOffersSection,
                    dispatch,
                    isLast,
                    translit
                )
                is MainUiState.Section.PersonalOffersSection -> PersonalOffersSectionWidget(
                    state.personalOffersSection as MainUiState.Section.PersonalOffersSection,
                    dispatch,
                    isLast,
                    translit
                )
                is MainUiState.Section.Events -> EventsSectionWidget(
                    state.eventsSection as MainUiState.Section.Events,
                    dispatch,
                    isLast
                )
                is MainUiState.Section.QazynaSection -> QazynaSectionWidget(
                    state.qazynaSection as MainUiState.Section.QazynaSection,
                    dispatch,
                    isLast
                )
                is MainUiState.Section.GameCenterSection -> GameCenterBannerWidget(
                    state.gameCenterBannerSection as MainUiState.Section.GameCenterSection,
                    dispatch,
                    isLast
                )
                is MainUiState.Section.AiGamesSection -> AiGamesSectionWidget(
                    state.aiGamesSection as MainUiState.Section.AiGamesSection,
                    dispatch,
                    isLast
                )
            }
        }
    }
}

/**
 * Loading placeholder for the VAS row: three fixed 140 by 96 dp rounded shimmer cards, 8 dp apart,
 * inset from the start edge.
 */
@Composable
private fun VasShimmerWidget() {
    Row(
        modifier = Modifier
            .padding(start = LocalAppThemeV3.spacing.brandSpace400),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .width(140.dp)
                .height(96.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .shimmerEffect(),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Box(
            modifier = Modifier
                .width(140.dp)
                .height(96.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .shimmerEffect(),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Box(
            modifier = Modifier
                .width(140.dp)
                .height(96.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .shimmerEffect(),
        )
    }
}

/**
 * Shared loading placeholder for horizontal sections (AI games, global offers, Qino). It reuses
 * the VAS shimmer cards inside ShimmerSectionWidget, and callers pass their isLast flag as
 * isLoading.
 */
@Composable
internal fun HorizontalContentShimmerWidget(isLoading: Boolean) {
    ShimmerSectionWidget(isLoading) {
        VasShimmerWidget()
    }
}

/**
 * AI games section. While loading it shows the horizontal shimmer. Once it has content it shows
 * the provider's widget inside a SectionWidget with no title and no button. If aiGames is null, or
 * the state is anything else, nothing is drawn. The isDarkTheme argument receives Content's isLast
 * flag.
 */
@Composable
private fun AiGamesSectionWidget(
    section: MainUiState.Section.AiGamesSection,
    onAction: (MainAction) -> Unit,
    isDarkTheme: Boolean
) {
    when (section.state) {
        is MainUiState.Section.SectionState.Loading -> {
            HorizontalContentShimmerWidget(isLoading = isDarkTheme)
        }

        is MainUiState.Section.SectionState.Content -> {
            // Content with null aiGames draws nothing at all, not even the section background.
            if (section.aiGames != null) {
                // The provider is looked up from the current Koin scope inside remember(scope), so
                // the lookup runs once per scope rather than on every recomposition.
                SectionWidget(
                    roundedTop = isDarkTheme,
                    content = {
                        val scope = currentKoinScope()
                        val aiGamesWidgetProvider = remember(scope) { scope.get<AiGamesWidgetProvider>() }

                        aiGamesWidgetProvider.AiGamesWidget(
                            block = section.aiGames,
                            onGameClick = { game ->
                                onAction(MainAction.OnAiGameClicked(game))
                            },
                            modifier = Modifier
                        )
                    },
                    onGoToClick = null,
                    title = null,
                )
            }
        }

        else -> Unit
    }
}

/**
 * Banners section. While loading it shows BannerContentShimmerWidget. With content it shows the
 * banners provider widget in an untitled SectionWidget with no button. Unlike the AI games and
 * Qino sections, there is no null check on the content here.
 */
@Composable
private fun BannersSectionWidget(
    banners: MainUiState.Section.Banners,
    onAction: (MainAction) -> Unit,
    isDarkTheme: Boolean
) {
    when (banners.state) {
        is MainUiState.Section.SectionState.Loading -> {
            // The isLast flag from Content reaches the banner shimmer as isFirst.
            BannerContentShimmerWidget(isFirst = isDarkTheme)
        }

        is MainUiState.Section.SectionState.Content -> {
            SectionWidget(
                roundedTop = isDarkTheme,
                content = {
                    val scope = currentKoinScope()
                    val bannersWidgetProvider = remember(scope) { scope.get<BannersWidgetProvider>() }

                    bannersWidgetProvider.BannersWidget(
                        banners = banners.banners,
                        onBannerClick = { banner ->
                            onAction(MainAction.OnBannerItemClicked(banner))
                        },
                        modifier = Modifier
                    )
                },
                onGoToClick = null,
                title = null,
            )
        }

        else -> Unit
    }
}

/**
 * VAS row. It is drawn directly on the default background with no SectionWidget card, so it never
 * gets a title, a rounded card or a go-to button.
 */
@Composable
private fun VasSectionWidget(
    section: MainUiState.Section.VasSection,
    onAction: (MainAction) -> Unit
) {
    when (section.state) {
        is MainUiState.Section.SectionState.Loading -> {
            VasShimmerWidget()
        }

        is MainUiState.Section.SectionState.Content -> {
            // The padding on this row differs from the shimmer's start padding (brandSpace300
            // inside the list on both ends versus brandSpace400 before the first shimmer card).
            LazyRow(
                modifier = Modifier
                    .background(LocalAppThemeV3.color.backgroundBaseDefault)
                    .padding(top = LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId("VasSectionWidgetLazyRow")
                    .fillMaxWidth(),
                contentPadding = PaddingValues(
                    start = LocalAppThemeV3.spacing.brandSpace300,
                    end = LocalAppThemeV3.spacing.brandSpace300
                ),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each item resolves its own provider and dispatches OnVasItemClicked for its Vas;
                // see VasItemWidget.
                items(section.vasList) { vas ->
                    VasItemWidget(
                        vas = vas,
                        onAction = onAction
                    )
                }
            }
        }

        else -> Unit
    }
}

/**
 * Personal offers section. While loading it shows the vertical shimmer. With content and a
 * non-null offer it shows a titled SectionWidget without a button, holding a two-column grid.
 * segmentName is the translit string from Content and is forwarded as the source screen.
 */
@Composable
private fun PersonalOffersSectionWidget(
    section: MainUiState.Section.PersonalOffersSection,
    onAction: (MainAction) -> Unit,
    isDarkTheme: Boolean,
    segmentName: String
) {
    when (section.state) {
        is MainUiState.Section.SectionState.Loading -> {
            VerticalContentShimmerWidget(isFirst = isDarkTheme)
        }

        is MainUiState.Section.SectionState.Content -> {
            if (section.offer != null) {
                // The title comes from the Offers object itself, so the section header changes
                // with the loaded data.
                SectionWidget(
                    roundedTop = isDarkTheme,
                    onGoToClick = null,
                    title = section.offer.title,
                    content = {
                        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

                        PersonalOffersWidget(
                            offers = section.offer,
                            onAction = onAction,
                            sourceScreen = segmentName
                        )
                    }
                )
            }
        }

        else -> Unit
    }
}

/**
 * Lays out the offers in a FlowRow capped at two items per row, with each cell weighted equally. A
 * click dispatches OnOfferItemClicked with true as the third argument; the global offers cards
 * pass false there.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun PersonalOffersWidget(
    offers: Offers,
    onAction: (MainAction) -> Unit,
    sourceScreen: String,
) {
    val colors = LocalAppThemeV3.color
    val shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100)
    FlowRow(
        modifier =
            Modifier
                .testTagAsId("MainScreenPersonalOffersItems")
                .fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        maxItemsInEachRow = 2,
    ) {
        offers.offers.forEachIndexed { index, offerItem ->
            // Two-column checkerboard of the two background colors
            val color =
                remember(index, colors) {
                    // With two columns, index / 2 is the row and index % 2 is the column. Index 0
                    // gives 0 (magenta), 1 gives 1 (purple), 2 gives 1 (purple), and 3 gives 2
                    // (magenta), which yields rows [magenta, purple], [purple, magenta].
                    if ((index / 2 + index % 2) % 2 == 0) {
                        colors.coreTeleportColorMagenta2
                    } else {
                        colors.coreTeleportColorPurple2
                    }
                }
            Box(
                modifier =
                    Modifier
                        .weight(1f),
            ) {
                // koinInject resolves the provider inside each cell. The other sections instead
                // use currentKoinScope().get inside remember.
                val personalOffersWidgetProvider = koinInject<PersonalOffersWidgetProvider>()
                personalOffersWidgetProvider(
                    offerItem = offerItem,
                    onClick = {
                        onAction(MainAction.OnOfferItemClicked(offerItem, sourceScreen, true))
                    },
                    clipShape = shape,
                    containerColor = color,
                )
            }
        }
        // With an odd count the last item sits alone in its row. The weighted Spacer takes the
        // other half of that row, so the item stays the same width as the others. For example,
        // with 3 items the third shares its row with the Spacer.
        val itemsCount = offers.offers.size
        if (itemsCount % 2 != 0) {
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Global offers section. While loading it shows the horizontal shimmer. With content and non-null
 * offers it shows a titled SectionWidget holding a horizontal row of equal-height cards.
 * isSectionHorizontal receives Content's isLast flag and is used both for the shimmer and as
 * roundedTop.
 */
@Composable
private fun GlobalOffersSectionWidget(
    section: MainUiState.Section.GlobalOffersSection,
    onAction: (MainAction) -> Unit,
    isSectionHorizontal: Boolean,
    sourceScreen: String,
) {
    if (section.state is MainUiState.Section.SectionState.Loading) {
        HorizontalContentShimmerWidget(isSectionHorizontal)
    } else if (section.state is MainUiState.Section.SectionState.Content && section.offers != null) {
        // Holds the tallest card height measured so far, in pixels, and is shared by every
        // GlobalOffersItem in this row. remember has no keys, so the value survives recomposition
        // and is not reset when the offers change while the section stays on screen.
        val widthMap = remember { mutableStateOf<Int?>(null) }
        val title = section.offers.title
        // Arguments are passed by position: roundedTop, content, onGoToClick (null, so no button),
        // title.
        SectionWidget(
            isSectionHorizontal,
            {
                Spacer(
                    modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400),
                )
                val contentPadding = PaddingValues(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                val offers = section.offers.offers

                LazyRow(
                    modifier =
                        Modifier
                            .fillMaxWidth(),
                    contentPadding = contentPadding,
                    horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
                ) {
                    // Items are emitted by count, and each card receives the whole list plus its
                    // index along with the shared height state.
                    items(
                        count = offers.size,
                        itemContent = { index ->
                            GlobalOffersItem(offers, index, onAction, sourceScreen, widthMap)
                        },
                    )
                }
            },
            null,
            title,
        )
    }
}

/**
 * Qino section. While loading it shows the horizontal shimmer. With content and a non-null qino it
 * shows a titled SectionWidget with a banner row and a go-to button labelled by
 * R.string.qazyna_28. Content with a null qino makes the let yield nothing, so nothing is drawn.
 */
@Composable
private fun QinoSectionWidget(
    section: MainUiState.Section.QinoSection,
    onAction: (MainAction) -> Unit,
    isVisible: Boolean,
) {
    val qinoSectionState = section.state
    val qinoSection = section.qino

    when (qinoSectionState) {
        is MainUiState.Section.SectionState.Loading -> HorizontalContentShimmerWidget(isVisible)
        is MainUiState.Section.SectionState.Content -> qinoSection?.let {
            // The row's bottom padding is 0 because SectionWidget already adds vertical padding,
            // and a spacer appears before the button.
            SectionWidget(
                roundedTop = isVisible,
                content = {
                    LazyRow(
                        modifier = Modifier
                            .testTagAsId("QinoSectionWidgetLazyRow")
                            .fillMaxWidth(),
                        contentPadding = PaddingValues(
                            start = LocalAppThemeV3.spacing.brandSpace400,
                            top = LocalAppThemeV3.spacing.brandSpace400,
                            end = LocalAppThemeV3.spacing.brandSpace400,
                            bottom = 0.dp,
                        ),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        content = {
                            items(qinoSection.banners) { banner ->
                                QinoBannerItem(
                                    item = banner,
                                    onAction = onAction,
                                )
                            }
                        },
                    )
                },
                onGoToClick = { onAction(MainAction.OnMoreQinoClicked) },
                title = qinoSection.title,
                buttonTextRes = R.string.qazyna_28,
            )
        }
        else -> Unit
    }
}

/**
 * Section header text, inset horizontally by brandSpace400 to line up with the padded rows below
 * it.
 */
@Composable
private fun SectionTitle(
    text: String,
) {
    Text(
        modifier = Modifier
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .fillMaxWidth()
            .testTagAsId("MainScreenSectionTitle"),
        text = text,
        color = LocalAppThemeV3.color.textBaseDefault,
        style = LocalAppThemeV3.typography.titleBrandSmall,
    )
}

/**
 * Draws a brandSpace400 gap on the default background, then a strip of the same height in the
 * constant background color with only its top corners rounded by 12 dp.
 */
@Composable
internal fun SeparatorWidget() {
    Column(
        modifier = Modifier.background(LocalAppThemeV3.color.backgroundBaseDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    LocalAppThemeV3.color.backgroundBaseConstant,
                    RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
                )
                .height(height = LocalAppThemeV3.spacing.brandSpace400)
        )
    }
}

/**
 * Common frame for a section. An outer column on the default background with top padding holds an
 * inner column with the title (if given), the content, and a go-to button (if a click handler is
 * given). The inner column is clipped and filled with the constant background only when roundedTop
 * or rounded is true. Content calls this with its isLast flag as roundedTop, so only the last
 * visible section gets top-only rounding.
 */
@Composable
internal fun SectionWidget(
    roundedTop: Boolean,
    content: @Composable ColumnScope.() -> Unit,
    onGoToClick: (() -> Unit)?,
    title: String?,
    rounded: Boolean = true,
    @StringRes buttonTextRes: Int = R.string.go_to_section
) {
    Column(
        modifier = Modifier
            .testTagAsId("MainScreenSectionWidget")
            .fillMaxWidth()
            .background(LocalAppThemeV3.color.backgroundBaseDefault)
            .padding(
                top = LocalAppThemeV3.spacing.brandSpace500
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // roundedTop takes precedence: only the top corners are rounded
        val sectionShape = if (roundedTop) {
            RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp)
        } else if (rounded) {
            RoundedCornerShape(12.dp)
        } else {
            RectangleShape
        }

        // When both roundedTop and rounded are false, the inner column gets no clip, no background
        // and no padding, so the content sits directly on the outer background.
        Column(
            modifier = Modifier
                .testTagAsId("MainScreenSectionContent")
                .fillMaxWidth()
                .then(
                    if (!rounded && !roundedTop) {
                        Modifier
                    } else {
                        Modifier
                            .clip(sectionShape)
                            .background(LocalAppThemeV3.color.backgroundBaseConstant)
                            .padding(
                                vertical = LocalAppThemeV3.spacing.brandSpace400
                            )
                    }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null title adds no header and no space for one.
            title?.let {
                SectionTitle(it)
            }

            content()

            // The button and the spacer before it are added only when onGoToClick is non-null. In
            // the code shown, only the Qino section passes one.
            onGoToClick?.let {
                Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

                SmallButton(
                    text = stringResource(buttonTextRes),
                    onClick = it,
                    modifier = Modifier
                        .testTagAsId("MainScreenGoToSectionButton")
                        .align(Alignment.CenterHorizontally),
                    type = SmallButtonType.Text
                )
            }
        }
    }
}

/**
 * One VAS card. The provider is resolved once per Koin scope, and the click lambda is remembered
 * per onAction and vas, so the provider gets the same lambda instance across recompositions until
 * either of those changes.
 */
@Composable
private fun VasItemWidget(
    vas: Vas,
    onAction: (MainAction) -> Unit,
) {
    val koinScope = currentKoinScope()
    val vasItemWidgetProvider = remember(koinScope) { koinScope.get<VasItemWidgetProvider>() }
    vasItemWidgetProvider.VasItemWidget(
        vas = vas,
        onClick = remember(onAction, vas) { { onAction(MainAction.OnVasItemClicked(vas)) } },
        modifier = Modifier,
        titleColor = LocalAppThemeV3.color.textBaseDefault,
    )
}

/**
 * One card of the global offers row. Every card reports its height into [tallestItemHeight], and
 * all cards take the tallest height seen so far, so the row lines up.
 */
@Composable
private fun GlobalOffersItem(
    offers: List<OfferItem>,
    index: Int,
    onAction: (MainAction) -> Unit,
    toolbarTitle: String,
    tallestItemHeight: MutableState<Int?>,
) {
    // index comes from the LazyRow's count, so it is within range for the same list.
    val item = offers[index]
    val widgetProvider = koinInject<GlobalOffersWidgetProvider>()
    // Density converts the stored pixel height back to dp. For example, 300 px at density 2.0
    // becomes 150.dp.
    val density = LocalDensity.current
    widgetProvider.GlobalOffersWidget(
        offerItem = item,
        onClick = { onAction(MainAction.OnOfferItemClicked(item, toolbarTitle, false)) },
        modifier = Modifier
            .width(200.dp)
            .onGloballyPositioned {
                val height = it.size.height
                // A null value counts as 0, so the first measured height is stored, and after that
                // the value only grows. For example, cards measuring 240, 310 and 280 px move the
                // value from null to 240 to 310, and it stays at 310.
                if (height > (tallestItemHeight.value ?: 0)) {
                    // Writing the shared state recomposes every card that reads it, and each then
                    // applies a fixed height equal to the stored maximum.
                    tallestItemHeight.value = height
                }
            }
            .then(
                tallestItemHeight.value?.let { maxHeight ->
                    Modifier.height(with(density) { maxHeight.toDp() })
                } ?: Modifier
            )
    )
}

/**
 * One Qino banner card. Its click handler is built by QinoBannerClick and remembered per onAction
 * and item, so it is rebuilt only when one of those two changes.
 */
@Composable
private fun QinoBannerItem(
    item: Qino.Banner,
    onAction: (MainAction) -> Unit,
) {
    QinoVerticalWidget(
        item = item,
        onClick = remember(onAction, item) { QinoBannerClick(onAction, item) },
    )
}
