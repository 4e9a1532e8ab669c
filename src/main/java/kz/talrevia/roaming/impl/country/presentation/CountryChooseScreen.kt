/*
 * Renders a country picker: a toolbar with a close icon, a search field, and below it one of
 * several bodies chosen from the current CountryChooseState. State comes from the controller's
 * state flow. User input goes back through handler functions that take a remembered coroutine
 * scope and the controller and return the callbacks. The body is a shimmer placeholder while
 * loading, nothing on error, an empty-result message, a flat list of search matches, or the full
 * list split into popular and available sections. All lists are built through one LazyListScope
 * helper that adds an optional title row and one clickable row per country.
 */
package kz.talrevia.roaming.impl.country.presentation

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kz.talrevia.core.ui.compose.base.rememberViewInteropNestedScrollConnection
import kz.talrevia.core.ui.compose.ext.shimmerEffect
import kz.talrevia.core.ui.compose.mvi.UiDController
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.talrevia.core.ui.compose.theme.LegacyAppTheme
import kz.talrevia.core.ui.compose.utils.ImmutableList
import kz.talrevia.roaming.impl.country.domain.models.Country
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Fraction of the available height taken by the empty-result block: with 800dp available it gets
 * 480dp, and its content is centred inside that.
 */
private const val MAX_HEIGHT_FRACTION_60 = .6f
/**
 * Number of shimmer placeholder rows drawn while the country list loads.
 */
private const val REPEAT_COUNT = 20

@Composable
fun CountryChooseScreen(
    controller: UiDController<CountryChooseAction, CountryChooseState, CountryChooseEffect, CountryChooseReducer>
) {
    // One scope is remembered for this composition and shared by the close and search-text
    // handlers.
    val coroutineScope = rememberCoroutineScope()
    // Collected with the lifecycle, so the flow is only observed while the screen is at least
    // started, and each new state recomposes the body.
    val uiState by controller.state.collectAsStateWithLifecycle()
    // Nested-scroll events from the lists below pass through the connection from
    // rememberViewInteropNestedScrollConnection.
    Scaffold(
        modifier = Modifier.nestedScroll(rememberViewInteropNestedScrollConnection()),
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("CountryChooseScreenTopBar"),
                title = String.empty,
                iconLeft = painterResource(kz.talrevia.core.ui.R.drawable.ic_close_cross_black),
                onClickBackLeft = closeClickHandler(coroutineScope, controller),
                elevation = 0.dp
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The search field stays visible in every state, including loading and error, because
            // it sits above the when block rather than inside it.
            SearchWidget(
                modifier = Modifier.testTagAsId("CountryChooseScreenSearchWidget"),
                searchPlaceholder = uiState.searchPlaceholder,
                text = uiState.searchText,
                onTextChanged = searchTextChangeHandler(coroutineScope, controller)
            )
            // Branches are tested in order, so the first match wins. Loading beats everything,
            // error beats any list, and an empty item list shows the empty message even when
            // search text is present.
            when {
                uiState.isLoading -> {
                    LoadingWidget(modifier = Modifier.testTagAsId("CountryChooseScreenLoadingWidget"))
                }

                // In the error state the body below the search field is left empty.
                uiState.isError -> {}

                // This empty-message branch is for the case where there are no countries at all,
                // regardless of the search text.
                uiState.items.isEmpty() -> {
                    EmptyContent(
                        modifier = Modifier.testTagAsId("CountryChooseScreenEmptyContent"),
                        searchResultEmptyTitle = uiState.searchResultEmptyTitle,
                        searchResultEmptyDescription = uiState.searchResultEmptyDescription
                    )
                }

                (uiState.searchText.isNotEmpty() && uiState.itemsSearching.isEmpty()) -> {
                    // Typed text with no matches reuses the same empty title and description as an
                    // empty item list.
                    EmptyContent(
                        modifier = Modifier.testTagAsId("CountryChooseScreenEmptyContent"),
                        searchResultEmptyTitle = uiState.searchResultEmptyTitle,
                        searchResultEmptyDescription = uiState.searchResultEmptyDescription
                    )
                }

                (uiState.searchText.isNotEmpty() && uiState.itemsSearching.isNotEmpty()) -> {
                    // Shown only when the search text is non-empty and there are matches; in that
                    // case the popular/alphabetical sections are not drawn.
                    SearchContentWidget(
                        modifier = Modifier.testTagAsId("CountryChooseScreenSearchContentWidget"),
                        uiState = uiState,
                        controller = controller
                    )
                }

                else -> {
                    // Reached when the search text is empty and items exist; it shows the initial
                    // sectioned lists rather than itemsSearching.
                    ContentWidget(
                        modifier = Modifier.testTagAsId("CountryChooseScreenContentWidget"),
                        uiState = uiState,
                        controller = controller
                    )
                }
            }
        }
    }
}

/**
 * Stateless text field: the current text comes from state and every edit, including clearing, is
 * reported through onTextChanged. The field never stores its own copy of the text.
 */
@Composable
private fun SearchWidget(
    searchPlaceholder: String,
    text: String,
    modifier: Modifier = Modifier,
    onTextChanged: (String) -> Unit
) {
    // The Surface gives the field a 4dp elevation and 9dp horizontal inset, separating it from the
    // list beneath.
    Surface(
        modifier = modifier.padding(horizontal = 9.dp),
        elevation = 4.dp
    ) {
        // Single-line, so the field does not grow vertically as text is entered.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("CountryChooseScreenSearchViewOutlinedTextField"),
            value = text,
            onValueChange = { onTextChanged(it) },
            textStyle = LegacyAppTheme.legacyTypographies.body2Medium.copy(
                color = LegacyAppTheme.legacyColors.colorTextTertiary
            ),
            placeholder = {
                Text(text = searchPlaceholder)
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = "Search icon",
                )
            },
            trailingIcon = {
                // Clears the search text
                if (text.isNotEmpty()) {
                    // Clearing sends an empty string through the same callback as typing, so the
                    // controller sees it as an ordinary text change. The icon then disappears once
                    // the state's text becomes empty.
                    Icon(
                        modifier = Modifier.clickable { onTextChanged(String.empty) },
                        imageVector = ImageVector.vectorResource(kz.talrevia.core.ui.R.drawable.ic_cross_fill),
                        contentDescription = "Close cross icon",
                    )
                }
            },
            singleLine = true,
            shape = RoundedCornerShape(2.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = Color.Unspecified,
                unfocusedBorderColor = Color.Unspecified,
                disabledBorderColor = Color.Unspecified,
                errorBorderColor = Color.Unspecified
            )
        )
    }
}

/**
 * Not a composable itself but an extension on LazyListScope, so it appends items into whichever
 * LazyColumn calls it. Several calls in one column stack as consecutive sections.
 */
private fun LazyListScope.CountryList(
    title: String = String.empty,
    list: ImmutableList<Country>,
    onItemClicked: (Country) -> Unit
) {
    // A title row is added only for a non-empty title; the search list passes none, so it shows
    // countries without a header.
    if (title.isNotEmpty()) {
        // The title is its own lazy item, so it scrolls away together with the rows that follow
        // it.
        item {
            Text(
                modifier = Modifier
                    .testTagAsId("CountryChooseScreenCountryListTitle + $title")
                    .padding(horizontal = LocalAppTheme.spacing.paddingL)
                    .padding(
                        top = LocalAppTheme.spacing.paddingL,
                        bottom = LocalAppTheme.spacing.paddingM
                    ),
                text = title,
                style = LocalAppTheme.typographies.smallRegular,
                color = LocalAppTheme.colors.colorTextTertiary
            )
        }
    }
    // One row per country in list order. The test tag is the literal prefix plus " + " and the
    // country code.
    items(list) { country ->
        CountryItem(
            modifier = Modifier.testTagAsId("CountryChooseScreenCountryItem + ${country.countryCode}"),
            item = country,
            onClick = { onItemClicked(country) }
        )
    }
}

/**
 * One tappable row for a country: the whole padded row is the click target, not just the text.
 */
@Composable
private fun CountryItem(
    item: Country,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // clickable is applied before padding, so the ripple and touch area include the 16dp and 14dp
    // padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The flag is loaded asynchronously from item.icon at 24dp with a crossfade. Its content
        // description is the country name.
        AsyncImage(
            modifier = Modifier
                .testTagAsId("CountryChooseScreenCountryItemAsyncImage + ${item.icon}")
                .size(24.dp),
            model = ImageRequest.Builder(LocalContext.current)
                .data(item.icon)
                .crossfade(true)
                .build(),
            contentDescription = item.name,
        )
        // weight(1f) gives the name all the row width left after the 24dp icon, so long names wrap
        // rather than pushing the row wider.
        Text(
            modifier = Modifier
                .testTagAsId("CountryChooseScreenCountryItemName + ${item.name}")
                .weight(1f)
                .padding(horizontal = 12.dp),
            text = item.name,
            style = LegacyAppTheme.legacyTypographies.body1Medium,
            color = LegacyAppTheme.legacyColors.textPrimary,
        )
    }
}

/**
 * Placeholder shown while loading. Each row is 14dp top and bottom padding plus a 20dp box, i.e.
 * 48dp. With REPEAT_COUNT of 20 and the 33dp top spacer, that totals 993dp.
 */
@Composable
private fun LoadingWidget(modifier: Modifier = Modifier) {
    // A plain Column, not a lazy or scrolling one, so rows beyond the screen height are laid out
    // but clipped.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 33dp spacer pushes the first placeholder row down.
        Spacer(Modifier.height(33.dp))
        // Each repetition draws a circular 20dp shimmer, a 45dp gap, a shimmer bar filling the
        // remaining width, and a 13dp trailing gap.
        repeat(REPEAT_COUNT) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp, vertical = 14.dp),
                verticalAlignment = Alignment.Top
            ) {
                // clip runs before shimmerEffect, so the shimmer is drawn inside the circle.
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CircleShape)
                        .shimmerEffect()
                )
                Spacer(Modifier.width(45.dp))
                // weight(1f) stretches the bar across whatever width the circle and both spacers
                // leave.
                Box(
                    modifier = Modifier
                        .height(20.dp)
                        .weight(1f)
                        .clip(RectangleShape)
                        .shimmerEffect()
                )
                // The 13dp trailing spacer keeps the bar's right edge off the row's end padding.
                Spacer(Modifier.width(13.dp))
            }
        }
    }
}

/**
 * Message shown both when there are no countries and when a search has no matches; both cases pass
 * the same title and description.
 */
@Composable
private fun EmptyContent(
    searchResultEmptyTitle: String,
    searchResultEmptyDescription: String,
    modifier: Modifier = Modifier
) {
    // Height is a fraction of the space under the search field, and Arrangement.Center vertically
    // centres the icon and texts within that part.
    Column(
        modifier = modifier
            .fillMaxHeight(MAX_HEIGHT_FRACTION_60)
            .fillMaxWidth()
            .padding(horizontal = LocalAppTheme.spacing.paddingL),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The bottom padding sits inside the size modifier, so it shrinks the drawn icon rather
        // than adding space below it.
        Icon(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(LocalAppTheme.sizing.size2XL)
                .padding(bottom = LocalAppTheme.spacing.marginL),
            tint = LocalAppTheme.colors.colorIconSecondary,
            imageVector = Icons.Default.Search,
            contentDescription = "Search empty icon"
        )
        // The title is centred horizontally on its own, while the column's children otherwise
        // start-align.
        Text(
            modifier = Modifier
                .testTagAsId("CountryChooseScreenEmptyContentTitle")
                .align(Alignment.CenterHorizontally)
                .padding(
                    horizontal = LocalAppTheme.spacing.paddingL,
                    vertical = LocalAppTheme.spacing.marginM
                ),
            text = searchResultEmptyTitle,
            style = LocalAppTheme.typographies.brandH2,
            color = LocalAppTheme.colors.colorText
        )
        // The description fills as wide as its text allows and centres its lines with
        // TextAlign.Center instead of align().
        Text(
            modifier = Modifier
                .testTagAsId("CountryChooseScreenEmptyContentDescription")
                .padding(horizontal = LocalAppTheme.spacing.paddingL),
            text = searchResultEmptyDescription,
            style = LocalAppTheme.typographies.mediumRegular,
            color = LocalAppTheme.colors.colorTextSecondary,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Initial sectioned list: popular countries first, then available ones, both inside one LazyColumn
 * so they scroll together.
 */
@Composable
private fun ContentWidget(
    uiState: CountryChooseState,
    controller: UiDController<CountryChooseAction, CountryChooseState, CountryChooseEffect, CountryChooseReducer>,
    modifier: Modifier = Modifier
) {
    // Scope for the click handlers of both sections; it is remembered separately from the
    // screen-level scope.
    val coroutineScope = rememberCoroutineScope()
    LazyColumn(
        modifier = modifier
            .testTagAsId("CountryChooseScreenContentWidgetLazyColumn")
            .fillMaxSize()
    ) {
        // An empty section is skipped entirely, so its title never appears without rows under it.
        if (uiState.initPopularItems.isNotEmpty()) {
            // Each section gets its own handler (popular here, available below), so a tap is
            // reported through a callback specific to the section it came from.
            CountryList(
                title = uiState.popularCountriesTitle,
                list = uiState.initPopularItems,
                onItemClicked = popularCountryClickHandler(coroutineScope, controller)
            )
        }
        // The alphabetical section is also skipped when empty; with both empty the LazyColumn
        // shows nothing.
        if (uiState.initAlphabeticalItems.isNotEmpty()) {
            CountryList(
                title = uiState.availableCountriesTitle,
                list = uiState.initAlphabeticalItems,
                onItemClicked = availableCountryClickHandler(coroutineScope, controller)
            )
        }
    }
}

/**
 * Flat list of search matches, without a title and with its own click handler.
 */
@Composable
private fun SearchContentWidget(
    uiState: CountryChooseState,
    controller: UiDController<CountryChooseAction, CountryChooseState, CountryChooseEffect, CountryChooseReducer>,
    modifier: Modifier = Modifier
) {
    val coroutineScope = rememberCoroutineScope()
    // Unlike the full list, this column is not given fillMaxSize and is offset from the field by
    // the theme's medium size.
    LazyColumn(
        modifier = modifier
            .testTagAsId("CountryChooseScreenSearchContentWidgetLazyColumn")
            .padding(top = LocalAppTheme.sizing.sizeM)
    ) {
        // CountryList is called without a title, so the default empty string suppresses the header
        // row.
        CountryList(
            list = uiState.itemsSearching,
            onItemClicked = searchCountryClickHandler(coroutineScope, controller)
        )
    }
}

@Composable
@Preview
private fun CountryChooseScreenPreview() {
    AppTheme {
        CountryChooseScreenPreview()
    }
}
