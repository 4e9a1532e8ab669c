/*
 * Draws the international-calls country screen as stateless Compose UI: everything shown comes
 * from InternationalCallsUiState, and every gesture the screen handles is sent as an
 * InternationalCallsAction to the single onAction callback. The search text, loading status and
 * lists therefore change only when the caller sends back a new state. A scaffold puts a toolbar on
 * top and, below it, a search field followed by LCEStateWidget. Its content block chooses between
 * an empty-result message, the search-result list, and the default content: an optional banner,
 * popular countries as two-column plates, then the full country list. Pulling down and the retry
 * button both send the same refresh action.
 */
package kz.zalvafen.international.calls.impl.presentation.screen.calls

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.content.DataContent
import kz.zalvafen.core.ui.compose.widget.data.DataWidget
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.international.calls.impl.R
import kz.zalvafen.roaming.api.domain.model.Country
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Used both to split popular countries into rows and to pad a short last row with filler spacers,
 * so these two steps always agree on the column count.
 */
private const val MAX_ROW_ITEMS = 2
/**
 * Number of placeholder cards drawn while loading; the count is fixed and does not depend on how
 * many countries will arrive.
 */
private const val SHIMMER_ITEMS_COUNT = 5

/**
 * The pull-refresh state, modifier and indicator used below are Material experimental APIs, so
 * this opt-in is required for the function to compile without warnings.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun InternationalCallsScreen(
    uiState: InternationalCallsUiState,
    onAction: (InternationalCallsAction) -> Unit,
) {
    // The scaffold and the toolbar share the same background color, and the toolbar has zero
    // elevation, so the top bar blends into the content area.
    Scaffold(
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        topBar = {
            ToolbarWidget(
                title = stringResource(id = R.string.intcalls_title),
                modifier = Modifier.testTagAsId(tag = "InternationalCallsScreenToolbarWidget"),
                onBackClick = remember(onAction) {
                    { onAction(InternationalCallsAction.OnBackPressed) }
                },
                actions = {
                    IconWidget(
                        painter = rememberVectorPainter(image = Icons.Outlined.Info),
                        modifier = Modifier.testTagAsId(tag = "InternationalCallsScreenInfoIcon"),
                        background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                        colorFilter = ColorFilter.tint(
                            color = LocalAppThemeV3.color.iconViewIconDefault,
                        ),
                        onClick = remember(uiState, onAction) {
                            {
                                // With a null url, tapping the icon does nothing and no action is
                                // sent. The lambda is remembered with uiState as a key, so it is
                                // rebuilt when the state changes and reads the current url.
                                if (uiState.url != null) {
                                    // The url is passed on unchanged; opening it is left to
                                    // whoever handles the action.
                                    onAction(
                                        InternationalCallsAction.OnConditionClicked(url = uiState.url)
                                    )
                                }
                            }
                        },
                    )
                },
                elevation = 0.dp,
                backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
                contentColor = LocalAppThemeV3.color.textBaseDefault,
            )
        },
        content = { paddingValues ->
            val pullRefreshState = rememberPullRefreshState(
                refreshing = uiState.lceState == LCEState.Loading,
                onRefresh = remember(onAction) {
                    {
                        // Sends the same action as the retry button in LCEStateWidget. The
                        // spinner's refreshing flag is read from lceState rather than set locally,
                        // so it shows only once the caller moves the state to Loading.
                        onAction(InternationalCallsAction.OnPullToRefresh)
                    }
                },
            )
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .pullRefresh(pullRefreshState)
                    .testTagAsId(tag = "InternationalCallsScreenBox")
                    .background(LocalAppThemeV3.color.backgroundBaseConstant),
            ) {
                // The search field sits above LCEStateWidget in the same column, so it stays
                // visible and usable during loading and error states as well as content.
                Column {
                    // The field is controlled: it displays uiState.searchText, so typed characters
                    // appear only after the handler of OnSearchTextChanged puts the new text back
                    // into the state.
                    SearchWidget(
                        placeholder = stringResource(id = R.string.intcalls_search_placeholder),
                        value = uiState.searchText,
                        modifier = Modifier
                            .testTagAsId(tag = "InternationalCallsScreenSearchWidget"),
                        onFocused = remember(onAction) {
                            { onAction(InternationalCallsAction.OnSearchFocused) }
                        },
                        onValueChange = remember(onAction) {
                            { text: String ->
                                onAction(InternationalCallsAction.OnSearchTextChanged(text))
                            }
                        },
                    )

                    // The loading slot gets the shimmer placeholder below. Any button in the
                    // status view sends the refresh action, whichever Button value is passed in.
                    LCEStateWidget(
                        state = uiState.lceState,
                        loadingContent = { LoadingStateContent() },
                        onButtonClick = remember(onAction) {
                            { _: LCEState.Status.Button ->
                                onAction(InternationalCallsAction.OnPullToRefresh)
                            }
                        },
                    ) {
                        // The branch depends on the text first: with non-empty text and no matches
                        // the empty message shows; with non-empty text and matches the search list
                        // shows. With empty text the default content shows, even if itemsSearching
                        // still holds old results.
                        if (uiState.searchText.isNotEmpty() && uiState.itemsSearching.isEmpty()) {
                            EmptyContent()
                        } else if (uiState.searchText.isNotEmpty() &&
                            uiState.itemsSearching.isNotEmpty()
                        ) {
                            // Only the search matches are listed here; the banner and the popular
                            // section appear only in the default branch.
                            SearchContentWidget(
                                state = uiState,
                                modifier = Modifier
                                    .testTagAsId(tag = "InternationalCallsScreenSearchContentWidget"),
                            )
                        } else {
                            // Only this branch receives onAction, because the banner is the one
                            // clickable element inside the lists.
                            ContentWidget(
                                state = uiState,
                                modifier = Modifier
                                    .testTagAsId(tag = "InternationalCallsScreenContentWidget"),
                                onAction = onAction,
                            )
                        }
                    }
                }
                // Declared after the Column inside the Box, so it draws on top of the content at
                // the top centre. It uses the same Loading check as the pull state, so the
                // indicator and the gesture state match.
                PullRefreshIndicator(
                    refreshing = uiState.lceState == LCEState.Loading,
                    state = pullRefreshState,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .testTagAsId("InternationalCallsScreenPullRefreshIndicator"),
                )
            }
        },
    )
}

/**
 * Builds the default list from up to three optional parts, in this order: banner, popular plates,
 * full list. A part with no data is left out, together with its title.
 */
@Composable
private fun ContentWidget(
    state: InternationalCallsUiState,
    onAction: (InternationalCallsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembering the list state keeps the scroll position when the screen recomposes with a new
    // uiState.
    val lazyColumnState = rememberLazyListState()
    LazyColumn(
        modifier = modifier.padding(top = LocalAppThemeV3.spacing.brandSpace100),
        state = lazyColumnState,
    ) {
        // The banner is a single lazy item added only when banner is non-null.
        if (state.banner != null) {
            // Padding comes before clip and the click modifier, so the rounded corners and the
            // ripple apply to the inset image and not to the padded area.
            item {
                // FillWidth scales the image to the available width, so its height follows the
                // image's aspect ratio.
                AsyncImage(
                    model = state.banner.imageUrl,
                    contentDescription = state.banner.name,
                    modifier = Modifier
                        .testTagAsId(tag = "InternationalCallsScreenBanner")
                        .fillMaxSize()
                        .padding(
                            start = LocalAppThemeV3.spacing.brandSpace400,
                            end = LocalAppThemeV3.spacing.brandSpace400,
                            top = LocalAppThemeV3.spacing.brandSpace300,
                        )
                        .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusCard))
                        .clickableRipple(
                            onClick = remember(onAction, state) {
                                { onAction(InternationalCallsAction.OnBannerClick(state.banner.serviceId)) }
                            },
                        ),
                    contentScale = ContentScale.FillWidth,
                )
            }
        }

        // Skipping the section when the list is empty also drops its title item, so no header is
        // drawn without rows under it.
        if (state.initPopularItems.isNotEmpty()) {
            popularItemsSection(list = state.initPopularItems)
        }

        // The same rule applies to the full list: no items means no title.
        if (state.initPrimaryItems.isNotEmpty()) {
            primaryItemsSection(list = state.initPrimaryItems)
        }
    }
}

/**
 * Adds items to the lazy list rather than drawing anything itself: one title item, then one lazy
 * item per row of countries.
 */
private fun LazyListScope.popularItemsSection(list: ImmutableList<Country>) {
    // popularTitle is passed as the item's content, so the header is one lazy item of its own.
    item(content = popularTitle)

    // chunked gives rows of at most MAX_ROW_ITEMS, and only the last row can be shorter. For
    // example, 5 countries give rows of 2, 2 and 1.
    val rows: List<List<Country>> = list.chunked(size = MAX_ROW_ITEMS)

    // Each row, together with its trailing spacer, is one lazy item, so the gap between rows
    // scrolls with the row above it.
    itemsIndexed(rows) { index, row ->

        CountryRow(row = ImmutableList(row))

        // The gap is added after every row except the last. With 3 rows, lastIndex is 2, so the
        // spacer appears after rows 0 and 1 only.
        if (index < rows.lastIndex) {
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
        }
    }
}

/**
 * Lays out one row of plates in equal-width columns, spaced evenly and aligned to the top.
 */
@Composable
private fun CountryRow(row: ImmutableList<Country>) {
    // The spacedBy gap is placed between children, and that includes the filler spacers added
    // below, so a short row keeps the same column positions as a full one.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        verticalAlignment = Alignment.Top,
    ) {
        // Each plate gets weight 1, so full rows split the width evenly among MAX_ROW_ITEMS
        // plates.
        row.forEach { country ->
            CountryPlateItem(
                country = country,
                modifier = Modifier.weight(weight = 1f),
            )
        }

        // Добавляем spacer если строка заполнена не полностью
        if (row.size < MAX_ROW_ITEMS) {
            // Adds one weighted spacer for each missing slot. For a one-country last row this adds
            // one spacer, so the single plate takes half the width instead of stretching across
            // the row.
            repeat(MAX_ROW_ITEMS - row.size) {
                Spacer(modifier = Modifier.weight(weight = 1f))
            }
        }
    }
}

/**
 * Adds a title item and then one lazy item per country, in the order of the list.
 */
private fun LazyListScope.primaryItemsSection(list: ImmutableList<Country>) {
    item(content = allTitle)

    // No key is given, so lazy items are tracked by their position in the list.
    items(
        items = list,
    ) { country ->
        CountryItem(country = country)
    }
}

/**
 * Shown only when the search text is non-empty and has no matches. The column fills the available
 * space and centres its contents vertically.
 */
@Composable
private fun EmptyContent() {
    Column(
        modifier = Modifier
            .testTagAsId(tag = "InternationalCallsScreenEmptyContent")
            .fillMaxSize()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // Size is applied before padding, so the bottom padding is taken from inside the fixed
        // size: the glyph is drawn smaller than the size value rather than being pushed down.
        Icon(
            modifier = Modifier
                .testTagAsId(tag = "InternationalCallsScreenEmptyContentIcon")
                .align(alignment = Alignment.CenterHorizontally)
                .size(size = LocalAppThemeV3.sizing.brandSize1800)
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace400),
            imageVector = Icons.Default.Search,
            contentDescription = null,
            tint = LocalAppThemeV3.color.emptyStateIconDefault,
        )

        // The title is centred horizontally on its own, while the column's default alignment is
        // Start.
        Text(
            modifier = Modifier
                .testTagAsId(tag = "InternationalCallsScreenEmptyContentTitle")
                .align(alignment = Alignment.CenterHorizontally)
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300,
                ),
            text = stringResource(R.string.no_country),
            color = LocalAppThemeV3.color.emptyStateTextTitle,
            style = LocalAppThemeV3.typography.titleBrandMedium,
        )

        // This text keeps the column's Start alignment as a layout child but centres its own lines
        // through textAlign.
        Text(
            modifier = Modifier
                .testTagAsId(tag = "InternationalCallsScreenEmptyContentDescription")
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            text = stringResource(R.string.no_country_description),
            textAlign = TextAlign.Center,
            color = LocalAppThemeV3.color.emptyStateTextSubTitle,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
        )
    }
}

/**
 * Lists only itemsSearching, with no banner, titles or plates. It uses the same CountryItem row as
 * the full list, so results look like full-list entries.
 */
@Composable
private fun SearchContentWidget(
    state: InternationalCallsUiState,
    modifier: Modifier = Modifier,
) {
    // This list has no remembered state of its own, unlike ContentWidget's list.
    LazyColumn(
        modifier = modifier
            .padding(top = LocalAppThemeV3.spacing.brandSpace100),
    ) {
        items(
            items = state.itemsSearching,
        ) { country ->
            CountryItem(country = country)
        }
    }
}

/**
 * Public, and shared by the full list and the search results. It shows the country's name as the
 * title, its price as the value, and its icon cropped into a rounded 48dp image.
 */
@Composable
fun CountryItem(
    country: Country,
) {
    // Both paddings come before clip and background, so the colored rounded card sits inside them.
    // The bottom padding leaves a visible gap between consecutive cards.
    DataWidget(
        modifier = Modifier
            .testTagAsId(tag = "InternationalCallsScreenItemDataWidget + ${country.name}")
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace200)
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusCard))
            .background(LocalAppThemeV3.color.bannerWrapperBackgroundInverse),
        item = DataContentItem(title = country.name, value = country.price),
        startContent = {
            AsyncImage(
                modifier = Modifier
                    .testTagAsId(tag = "InternationalCallsScreenItemAsyncImage + ${country.name}")
                    .clip(shape = RoundedCornerShape(size = 25.dp))
                    .size(size = 48.dp),
                contentDescription = null,
                model = country.icon,
                contentScale = ContentScale.Crop,
            )
        },
    )
}

/**
 * One popular-country plate. The caller's modifier comes first, so the weight from CountryRow
 * applies before the plate's own clipping and background.
 */
@Composable
private fun CountryPlateItem(
    country: Country,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background, so the fill follows the rounded corners. The padding is on the
    // inner column, so it falls inside the colored area.
    Box(
        modifier = modifier
            .testTagAsId(tag = "InternationalCallsScreenPlateItemBox + ${country.name}")
            .clip(shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusCard))
            .background(color = LocalAppThemeV3.color.backgroundBaseDefault),
    ) {
        // Icon, gap, then name and price are stacked vertically inside the plate.
        Column(
            modifier = Modifier
                .testTagAsId(tag = "InternationalCallsScreenPlateItemColumn + ${country.name}")
                .padding(LocalAppThemeV3.spacing.brandSpace400),
        ) {
            // Uses the same 48dp rounded crop as the icon in CountryItem, so icons look alike in
            // both layouts.
            AsyncImage(
                modifier = Modifier
                    .testTagAsId(tag = "InternationalCallsScreenPlateItemAsyncImage + ${country.name}")
                    .clip(RoundedCornerShape(size = 25.dp))
                    .size(size = 48.dp),
                contentDescription = null,
                model = country.icon,
                contentScale = ContentScale.Crop,
            )

            // A fixed gap separates the icon from the text below it.
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

            // The title is styled through a span built from the bodyAccentLarge typography values,
            // since the text is passed as an annotated string rather than with a text style.
            DataContent(
                modifier = Modifier
                    .testTagAsId("InternationalCallsScreenPlateItemDataContent + ${country.name}")
                    .wrapContentWidth(),
                title = DataContentDefaults.TextItem(
                    text = buildAnnotatedString {
                        // Only size, weight, family and letter spacing are copied from the
                        // typography, plus the title color. Other style fields such as line height
                        // are not carried over.
                        withStyle(
                            style = SpanStyle(
                                color = LocalAppThemeV3.color.dataContentTextTitle,
                                fontSize = LocalAppThemeV3.typography.bodyAccentLarge.fontSize,
                                fontWeight = LocalAppThemeV3.typography.bodyAccentLarge.fontWeight,
                                fontFamily = LocalAppThemeV3.typography.bodyAccentLarge.fontFamily,
                                letterSpacing = LocalAppThemeV3.typography.bodyAccentLarge.letterSpacing,
                            ),
                        ) {
                            // Long names are cut to one line with an ellipsis by the maxLines and
                            // overflow settings below.
                            append(country.name)
                        }
                    },
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                ),
                description = DataContentDefaults.TextItem(
                    text = country.price.orEmpty(),
                ),
            )
        }
    }
}

/**
 * Placeholder shown in the loading slot of LCEStateWidget. Each fixed-height shimmer card has a
 * 48dp rounded box at the start, matching the size of the country icon in CountryItem.
 */
@Composable
internal fun LoadingStateContent() {
    // The column scrolls vertically, so the fixed set of cards can still be reached on short
    // screens.
    Column(
        modifier = Modifier
            .testTagAsId(tag = "InternationalCallsScreenLoadingStateContent")
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // A top gap before the first card.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))
        // The index is not used; every placeholder card is identical.
        repeat(times = SHIMMER_ITEMS_COUNT) { index ->
            Box(
                modifier = Modifier
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .padding(vertical = LocalAppThemeV3.spacing.brandSpace200)
                    .fillMaxWidth()
                    .height(72.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusCard))
                    .shimmerEffect(),
            ) {
                // Filled with the screen background color, so it shows as a cutout against the
                // shimmer, in the spot where an icon will appear.
                Box(
                    modifier = Modifier
                        .padding(start = LocalAppThemeV3.spacing.brandSpace400)
                        .size(48.dp)
                        .align(Alignment.CenterStart)
                        .clip(RoundedCornerShape(25.dp))
                        .background(LocalAppThemeV3.color.backgroundBaseConstant),
                )
            }
        }
    }
}

/**
 * A single-line search field that reports text changes and focus gains to its callbacks. It shows
 * a clear button only while there is text.
 */
@Composable
private fun SearchWidget(
    placeholder: String,
    value: String,
    onFocused: () -> Unit,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
) {
    // The surface adds a small elevation and a horizontal inset around the field.
    Surface(
        modifier = modifier.padding(horizontal = 9.dp),
        elevation = 2.dp,
    ) {
        // Its border colors are replaced in all four states (focused, unfocused, disabled, error),
        // so the field's outline does not come from the default colors.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId(tag = "InternationalCallsScreenSearchViewOutlinedTextField")
                .onFocusChanged { focusState: FocusState ->
                    if (focusState.isFocused) {
                        // Called only when the field gains focus; losing focus sends nothing.
                        onFocused()
                    }
                },
            value = value,
            textStyle = LocalAppThemeV3.typography.bodyRegularLarge.copy(
                color = LocalAppThemeV3.color.textBaseTertiary,
            ),
            placeholder = {
                Text(
                    text = placeholder,
                    color = LocalAppThemeV3.color.textBaseTertiary,
                    style = LocalAppThemeV3.typography.bodyRegularLarge,
                )
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = null,
                    tint = LocalAppThemeV3.color.textBaseTertiary,
                )
            },
            trailingIcon = {
                if (value.isNotEmpty()) {
                    // Tapping clear goes through the same onValueChange as typing, so the screen
                    // handles clearing as an ordinary text change. Once the state text is empty,
                    // the default content returns and this button disappears.
                    IconButton(
                        modifier = Modifier
                            .testTagAsId(tag = "InternationalCallsScreenSearchViewTrailingIcon"),
                        onClick = remember(onValueChange) {
                            { onValueChange(String.empty) }
                        },
                        content = {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = null,
                            )
                        },
                    )
                }
            },
            singleLine = true,
            onValueChange = onValueChange,
            shape = RoundedCornerShape(size = 2.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = Color.Unspecified,
                unfocusedBorderColor = Color.Unspecified,
                disabledBorderColor = Color.Unspecified,
                errorBorderColor = Color.Unspecified,
            ),
        )
    }
}

/**
 * Preview with search text set and every other field left at its default, and with a callback that
 * ignores all actions.
 */
@Preview
@Composable
private fun InternationalCallsScreenPreview() {
    // The screen reads colors, spacing and typography from LocalAppThemeV3, so it has to be
    // wrapped in a theme that provides them.
    Tele2AppThemeV3 {
        // The content branch shown depends on the default values of the other state fields, such
        // as lceState and itemsSearching.
        InternationalCallsScreen(
            uiState = InternationalCallsUiState(
                searchText = "search",
            ),
            onAction = { },
        )
    }
}
