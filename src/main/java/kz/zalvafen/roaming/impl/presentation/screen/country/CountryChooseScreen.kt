/*
 * Renders a country picker driven entirely by a CountryChooseState, reporting every user
 * interaction as a CountryChooseAction through one onAction callback and keeping no state of its
 * own. CountryChooseScreen stacks a toolbar, a search field, an optional row of filter chips and a
 * loading/error/content wrapper. The content switches between an empty-result message, a single
 * search-result list and the default popular and primary sections. Both lists are built by the
 * LazyListScope extension CountryList, which adds optional header and alert rows ahead of the
 * country rows. Typed text, the selected filter and the chosen country become visible only after
 * the caller updates the state and recomposes this screen.
 */
package kz.zalvafen.roaming.impl.presentation.screen.country

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.alert.AlertWidget
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.chips.ChipsRow
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.roaming.api.domain.model.Country
import kz.zalvafen.roaming.impl.R
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Screen entry point; every callback only forwards an action, so navigation, filtering and
 * searching are left to whoever handles onAction.
 */
@Composable
fun CountryChooseScreen(
    uiState: CountryChooseState,
    onAction: (CountryChooseAction) -> Unit,
) {
    // rememberNestedScrollInteropConnection lets a View-based parent that supports nested
    // scrolling react to scrolling inside the lazy lists below.
    Scaffold(
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        topBar = {
            ToolbarWidget(
                title = String.empty,
                modifier = Modifier
                    .testTagAsId("CountryChooseScreenTopBar"),
                navigationIcon = painterResource(id = kz.zalvafen.core.ui.R.drawable.ic_close_dark),
                onBackClick = {
                    onAction(CountryChooseAction.OnCloseClicked)
                },
                elevation = 0.dp,
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues = paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The field is controlled: its value is uiState.searchText, so a typed character
            // appears only once the handler of OnSearchTextChanged writes it back into the state.
            SearchWidget(
                placeholder = uiState.searchPlaceholder.toStringCompose(),
                text = uiState.searchText,
                onFocused = { onAction(CountryChooseAction.OnSearchFocused) },
                modifier = Modifier
                    .testTagAsId("CountryChooseScreenSearchWidget"),
                onSearchTextChanged = { searchText -> onAction(CountryChooseAction.OnSearchTextChanged(searchText)) },
            )
            // The chip row is left out entirely when there are no filters; a chip is highlighted
            // when it equals selectedFilter, and if no entry equals it, no chip is highlighted.
            if (uiState.filters.isNotEmpty()) {
                ChipsRow(
                    scrollable = true,
                ) {
                    // The leading spacer supplies the start inset for the first chip, while each
                    // chip adds its own end padding, so chips are spaced evenly after it.
                    Spacer(modifier = Modifier.size(LocalAppThemeV3.current.spacing.brandSpace400))
                    // The chip label and its test tag both come from price.value, so two filters
                    // with the same value would share a tag.
                    uiState.filters.forEach { price ->
                        ChipWidget(
                            name = price.value,
                            selected = price == uiState.selectedFilter,
                            onClick = { onAction(CountryChooseAction.OnFilterSelected(price)) },
                            modifier = Modifier
                                .padding(end = LocalAppTheme.current.spacing.paddingS)
                                .padding(vertical = LocalAppThemeV3.current.spacing.brandSpace300)
                                .testTagAsId("CountryChooseScreenFilter${price.value}"),
                        )
                    }
                }
            }

            // LCEStateWidget picks what to show from lceState: LoadingWidget while loading, a
            // button that sends OnRefreshClicked, or the trailing content lambda.
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = { LoadingWidget() },
                onButtonClick = { onAction(CountryChooseAction.OnRefreshClicked) },
            ) {
                // Branches are checked in order. For example, searchText "ab" with no matches
                // shows EmptyContent, and "ab" with three matches shows those three. An empty
                // searchText falls to the default sections even if itemsSearching still holds
                // earlier results.
                when {
                    uiState.searchText.isNotEmpty() && uiState.itemsSearching.isEmpty() -> {
                        EmptyContent(
                            title = uiState.searchResultEmptyTitle.toStringCompose(),
                            description = uiState.searchResultEmptyDescription.toStringCompose(),
                            modifier = Modifier.testTagAsId("CountryChooseScreenEmptyContent")
                        )
                    }
                    uiState.searchText.isNotEmpty() && uiState.itemsSearching.isNotEmpty() -> {
                        SearchContentWidget(
                            state = uiState,
                            onAction = onAction,
                            modifier = Modifier.testTagAsId("CountryChooseScreenSearchContentWidget")
                        )
                    }
                    else -> {
                        ContentWidget(
                            state = uiState,
                            onAction = onAction,
                            modifier = Modifier.testTagAsId("CountryChooseScreenContentWidget")
                        )
                    }
                }
            }
        }
    }
}

/**
 * Search input wrapped in an elevated Surface; it hides the default outline by making every border
 * colour Unspecified and reports focus and text changes upward.
 */
@Composable
private fun SearchWidget(
    placeholder: String,
    text: String,
    onFocused: () -> Unit,
    modifier: Modifier = Modifier,
    onSearchTextChanged: (String) -> Unit,
) {
    Surface(
        elevation = 4.dp,
        modifier = modifier
            .padding(horizontal = 9.dp),
        content = {
            OutlinedTextField(
                value = text,
                onValueChange = { value -> onSearchTextChanged(value) },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("CountryChooseScreenSearchViewOutlinedTextField")
                    .onFocusChanged {
                        // onFocusChanged also runs when focus is lost, so this check limits the
                        // callback to gaining focus.
                        if (it.isFocused) {
                            onFocused()
                        }
                    },
                textStyle = LocalAppTheme.current.typographies.mediumMedium
                    .copy(color = LocalAppTheme.current.colors.colorTextTertiary),
                placeholder = {
                    Text(
                        text = placeholder,
                        color = LocalAppTheme.current.colors.colorTextTertiary,
                        style = LocalAppTheme.current.typographies.mediumRegular,
                    )
                },
                leadingIcon = {},
                trailingIcon = {
                    if (text.isNotEmpty()) {
                        // Shown only while there is text; clearing sends an empty string through
                        // the same change callback as typing, so once the state updates, the
                        // content falls back to the default sections.
                        IconButton(
                            onClick = { onSearchTextChanged(String.empty) },
                            modifier = Modifier.testTagAsId("CountryChooseScreenSearchViewTrailingIcon"),
                            content = {},
                        )
                    }
                },
                shape = RoundedCornerShape(2.dp),
                singleLine = true,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = Color.Unspecified,
                    unfocusedBorderColor = Color.Unspecified,
                    disabledBorderColor = Color.Unspecified,
                    errorBorderColor = Color.Unspecified,
                ),
            )
        },
    )
}

/**
 * Emits rows into the caller's LazyColumn rather than building its own list, so calling it twice
 * in one LazyColumn stacks two sections. It is not itself composable, so composable calls happen
 * only inside the item lambdas. With the default empty title and statusText, only the country rows
 * are added.
 */
private fun LazyListScope.CountryList(
    title: String = String.empty,
    statusText: String = String.empty,
    list: ImmutableList<Country>,
    onItemClicked: (Country) -> Unit,
) {
    if (title.isNotEmpty()) {
        item {
            Text(
                text = title,
                modifier = Modifier
                    .testTagAsId("CountryChooseScreenCountryListTitle + $title")
                    .padding(horizontal = LocalAppTheme.current.spacing.paddingL)
                    .padding(
                        top = LocalAppTheme.current.spacing.paddingL,
                        bottom = LocalAppTheme.current.spacing.paddingM,
                    ),
                color = LocalAppTheme.current.colors.colorTextTertiary,
                style = LocalAppTheme.current.typographies.smallRegular,
            )
        }
    }
    // The status alert, when present, sits between the section title and the first country row.
    if (statusText.isNotEmpty()) {
        item {
            AlertWidget(
                painter = painterResource(id = R.drawable.ic_info_outlined_blue),
                text = statusText,
                backgroundColor = LocalAppTheme.current.colors.colorFillInfo,
                modifier = Modifier
                    .testTagAsId("CountryChooseScreenStatusWidgetAlert")
                    .padding(horizontal = LocalAppTheme.current.spacing.paddingL)
                    .clip(
                        shape = RoundedCornerShape(
                            size = LocalAppTheme.current.borderRadius.borderRadiusM,
                        ),
                    ),
                textColor = LocalAppTheme.current.colors.colorText,
            )
        }
    }
    // No key is passed to items, so rows are identified by position and a reordered list is
    // treated as changed content at each index.
    items(list) { country ->
        CountryItem(
            country = country,
            modifier = Modifier
                .testTagAsId("CountryChooseScreenCountryItem + ${country.countryCode}"),
            onClick = { onItemClicked(country) },
        )
    }
}

/**
 * Single country row: a 24dp flag image followed by the name, with the whole row clickable.
 */
@Composable
private fun CountryItem(
    country: Country,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // clickable comes before padding in the chain, so the padded area is part of the touch target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Coil loads the flag from country.icon asynchronously with a crossfade; the country name
        // doubles as the image's content description for accessibility.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(country.icon)
                .crossfade(true)
                .build(),
            contentDescription = country.name,
            modifier = Modifier
                .testTagAsId("CountryChooseScreenCountryItemAsyncImage + ${country.icon}")
                .size(24.dp),
        )
        // weight(1f) gives the name all the width left after the 24dp image, and the horizontal
        // padding separates it from the flag.
        Text(
            text = country.name,
            modifier = Modifier
                .testTagAsId("CountryChooseScreenCountryItemName + ${country.name}")
                .weight(1f)
                .padding(horizontal = 12.dp),
            color = LocalAppTheme.current.colors.colorText,
            style = LocalAppTheme.current.typographies.mediumMedium,
        )
    }
}

/**
 * Number of placeholder rows the loading skeleton draws.
 */
private const val REPEAT_COUNT = 20

/**
 * Loading skeleton whose rows mirror CountryItem's layout, a round flag spot followed by a name
 * bar, each with a shimmer effect; it is internal so other screens in the module can reuse it.
 */
@Composable
internal fun LoadingWidget(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Fixed top gap before the first placeholder row.
        Spacer(modifier = Modifier.height(33.dp))
        // Rows come from a plain repeat inside a Column, not a lazy list, so all 20 are composed
        // at once regardless of screen height.
        repeat(REPEAT_COUNT) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Clipping to CircleShape before shimmerEffect keeps the shimmer inside the 20dp
                // circle.
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CircleShape)
                        .shimmerEffect()
                )
                Spacer(modifier = Modifier.width(45.dp))
                // weight(1f) stretches the bar across the width left after the circle and the 45dp
                // gap, minus the 13dp trailing spacer.
                Box(
                    modifier = Modifier
                        .height(20.dp)
                        .weight(1f)
                        .clip(RectangleShape)
                        .shimmerEffect()
                )
                Spacer(modifier = Modifier.width(13.dp))
            }
        }
    }
}

/**
 * Message shown when a search finds nothing: a search icon, a title and a description, centred
 * vertically within 60% of the available height.
 */
@Composable
private fun EmptyContent(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxHeight(MAX_HEIGHT_FRACTION_60)
            .fillMaxWidth()
            .padding(horizontal = LocalAppTheme.current.spacing.paddingL),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // Because padding follows size, the bottom margin is taken from inside the 2XL box, so the
        // drawn icon shrinks rather than extra space being added below it.
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null,
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .size(LocalAppTheme.current.sizing.size2XL)
                .padding(bottom = LocalAppTheme.current.spacing.marginL),
            tint = LocalAppTheme.current.colors.colorIconSecondary,
        )
        // The title is centred as a block through align, while the column's own alignment is
        // Start.
        Text(
            text = title,
            modifier = Modifier
                .testTagAsId("CountryChooseScreenEmptyContentTitle")
                .align(alignment = Alignment.CenterHorizontally)
                .padding(
                    horizontal = LocalAppTheme.current.spacing.paddingL,
                    vertical = LocalAppTheme.current.spacing.marginM,
                ),
            color = LocalAppTheme.current.colors.colorText,
            style = LocalAppTheme.current.typographies.brandH2,
        )
        // The description has no align modifier; TextAlign.Center centres its lines only within
        // the text's own measured width.
        Text(
            text = description,
            modifier = Modifier
                .testTagAsId("CountryChooseScreenEmptyContentDescription")
                .padding(horizontal = LocalAppTheme.current.spacing.paddingL),
            color = LocalAppTheme.current.colors.colorTextSecondary,
            textAlign = TextAlign.Center,
            style = LocalAppTheme.current.typographies.mediumRegular,
        )
    }
}

/**
 * Share of available height EmptyContent fills (0.6 means 60%).
 */
private const val MAX_HEIGHT_FRACTION_60 = 0.6f

/**
 * Default content shown when no search text is entered, made of a popular section followed by a
 * primary section.
 */
@Composable
private fun ContentWidget(
    state: CountryChooseState,
    onAction: (CountryChooseAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The titles are resolved here because the LazyColumn builder below is not a composable
    // context.
    val popularCountriesTitle = state.popularCountriesTitle.toStringCompose()
    val primaryCountriesTitle = state.primaryCountriesTitle.toStringCompose()

    LazyColumn(
        modifier = modifier
            .testTagAsId("CountryChooseScreenContentWidgetLazyColumn")
            .fillMaxSize(),
    ) {
        // An empty popular list drops the whole section, including its title.
        if (state.initPopularItems.isNotEmpty()) {
            CountryList(
                title = popularCountriesTitle,
                list = state.initPopularItems,
                onItemClicked = { onAction(CountryChooseAction.OnCountrySelected(it)) },
            )
        }

        // Only this section receives statusText, so the alert disappears whenever initPrimaryItems
        // is empty, even if statusText is set.
        if (state.initPrimaryItems.isNotEmpty()) {
            CountryList(
                title = primaryCountriesTitle,
                statusText = state.statusText,
                list = state.initPrimaryItems,
                onItemClicked = { onAction(CountryChooseAction.OnCountrySelected(it)) },
            )
        }
    }
}

/**
 * Search results as one untitled section with no status alert; unlike ContentWidget, it does not
 * apply fillMaxSize itself.
 */
@Composable
private fun SearchContentWidget(
    state: CountryChooseState,
    onAction: (CountryChooseAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier.testTagAsId("CountryChooseScreenSearchContentWidgetLazyColumn"),
    ) {
        CountryList(
            list = state.itemsSearching,
            onItemClicked = { onAction(CountryChooseAction.OnCountrySelected(it)) },
        )
    }
}

@Composable
@Preview
private fun CountryChooseScreenPreview() {
    Tele2AppThemeV3 {
    }
}
