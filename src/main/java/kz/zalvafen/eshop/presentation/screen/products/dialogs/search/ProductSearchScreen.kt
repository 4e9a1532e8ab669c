/*
 * Renders a product search screen that holds no state of its own: all data comes in through
 * ProductSearchUiState, and every user event goes out as a ProductSearchAction through onAction,
 * so the caller owns the state and reacts to the actions. ProductSearchScreen builds a scaffold
 * with SearchTopBar on top, a progress line while isLoading, and Content inside LCEStateWidget.
 * Content picks either the not-found placeholder or ProductsGrid, depending on whether products is
 * empty. ProductsGrid watches the scroll position and sends OnLoadMore near the end of the list.
 * It relies on the caller to update isLoading and hasLoadedAll so the request is not repeated.
 */
package kz.zalvafen.eshop.presentation.screen.products.dialogs.search

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.pullRefreshBox.PullRefreshBox
import kz.zalvafen.core.ui.compose.widget.search.SearchField
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.screen.products.catalogue.widget.EshopProductCardWidget

// Пороговое кол-во строк до конца списка, при котором запускается догрузка
private const val LOAD_MORE_ROWS_THRESHOLD = 5
// Доля высоты экрана для блока «ничего не найдено»
private const val PARENTS_MAX_HEIGHT = 0.65f

/**
 * Used both as the grid's column count and in the load-more threshold, so changing it changes
 * both; with 2 columns the threshold is 5 * 2 = 10 items.
 */
private const val SEARCH_GRID_COLUMNS_COUNT = 2

/**
 * The default snackbar host state is created and remembered inside the screen, so a caller that
 * wants to show snackbars has to pass in its own instance.
 */
@Composable
fun ProductSearchScreen(
    uiState: ProductSearchUiState,
    onAction: (ProductSearchAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // System back sends the same action as the toolbar arrow, so closing the screen is handled in
    // one place by the caller.
    BackHandler {
        onAction(ProductSearchAction.OnBackButtonClicked)
    }
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            SearchTopBar(uiState, onAction)
        },
    ) { paddings ->
        Column(modifier = Modifier.padding(paddings)) {
            // The progress line is drawn above the LCE widget, in addition to it; the same
            // isLoading flag also blocks load-more in ProductsGrid.
            if (uiState.isLoading) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .testTagAsId("ProductSearchScreenProgressIndicator")
                        .fillMaxWidth(),
                    color = LocalAppThemeV3.color.brandColorAccent,
                    backgroundColor = LocalAppThemeV3.color.backgroundBaseTertiary,
                    strokeCap = StrokeCap.Butt
                )
            }
            //Взависимости от lce state
            LCEStateWidget(
                state = uiState.lceState,
            ) {
                // Content is drawn only inside the body lambda of LCEStateWidget, so what shows
                // for other lce states is up to that widget.
                Content(uiState, onAction)
            }
        }
    }
}

/**
 * Builds the toolbar row: back arrow, query field, and a clear icon that appears only while the
 * query is not empty.
 */
@Composable
private fun SearchTopBar(
    uiState: ProductSearchUiState,
    onAction: (ProductSearchAction) -> Unit,
) {
    //Строка поиска
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("ProductSearchScreenToolbarRow"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconWidget(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
            modifier = Modifier.testTagAsId("ProductSearchScreenTopbarBackIcon"),
            onClick = { onAction(ProductSearchAction.OnBackButtonClicked) }
        )

        // The field shows uiState.query and sends each change as OnSearchQueryChanged, so the text
        // only changes once the caller writes the new query back into the state. The search key
        // resends the current query through the same action, since there is no separate submit
        // action. As the only weighted child in the row, the field takes all width left after the
        // icons, and the 0.7f fraction has no effect.
        SearchField(
            value = uiState.query,
            onValueChange = { onAction(ProductSearchAction.OnSearchQueryChanged(it)) },
            modifier = Modifier
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace800
                )
                .weight(0.7f),
            placeholder = {
                Text(
                    text = stringResource(id = R.string.product_search_hint)
                )
            },
            textStyle = LocalAppThemeV3.typography.titleRegular,
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(
                onSearch = {
                    onAction(ProductSearchAction.OnSearchQueryChanged(uiState.query))
                }
            ),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                textColor = LocalAppThemeV3.color.textBaseDefault,
                backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
                cursorColor = LocalAppThemeV3.color.brandColorAccent,
                focusedIndicatorColor = Color.Unspecified,
                unfocusedIndicatorColor = Color.Unspecified,
                placeholderColor = LocalAppThemeV3.color.textDisabledDefault
            )
        )

        // For an empty query the clear icon is left out of the row, and the weighted field grows
        // into its space.
        if (uiState.query.isNotEmpty()) {
            IconWidget(
                painter = painterResource(id = R.drawable.ic_eshop_close),
                background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                modifier = Modifier.testTagAsId("ProductSearchScreenTopbarCloseIcon"),
                onClick = { onAction(ProductSearchAction.OnClearSearchQueryClicked) }
            )
        }
    }
}

@Composable
private fun Content(
    uiState: ProductSearchUiState,
    onAction: (ProductSearchAction) -> Unit
) {
    // An empty products list shows the placeholder for any query, including an empty one.
    if (uiState.products.isEmpty()) {
        // fillMaxHeight(PARENTS_MAX_HEIGHT) gives the box 65% of the height available to it, so
        // the placeholder is centered in that part and not in the whole area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(PARENTS_MAX_HEIGHT)
                .testTagAsId("ProductSearchScreenProductNotFoundBox"),
            contentAlignment = Alignment.Center,
        ) {
            ProductNotFound()
        }
    } else {
        ProductsGrid(
            uiState = uiState,
            onAction = onAction
        )
    }
}

@Composable
private fun ProductsGrid(
    uiState: ProductSearchUiState,
    onAction: (ProductSearchAction) -> Unit
) {
    // This same instance is passed to LazyVerticalGrid below; shouldLoadMore reads its layoutInfo,
    // so the two must stay linked.
    val gridState = rememberLazyGridState()

    //Актуальное состояние для derivedStateOf
    val latestState by rememberUpdatedState(uiState)

    // derivedStateOf reruns when layoutInfo or latestState change, but it notifies readers only
    // when the Boolean result flips, so scrolling does not recompose on every frame. Reading
    // uiState through rememberUpdatedState keeps this remembered lambda from seeing only the first
    // uiState.
    val shouldLoadMore by remember {
        derivedStateOf {
            // When no item is laid out yet, lastVisibleIndex falls back to 0.
            val layoutInfo = gridState.layoutInfo
            //Индекс последнего видимого элемента
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0

            // totalItemsCount includes the header item at index 0, so it is one more than the
            // number of products.
            val totalItemCount = layoutInfo.totalItemsCount

            //Это условие проверяет, есть ли ещё данные для загрузки, и запускает догрузку,
            // если пользователь доскроллил до предела, когда осталось ровно столько элементов,
            // насколько заранее нужно запускать подгрузку.
            with(latestState) {
                // Example: 30 products give 31 items, and loading starts once the last visible
                // index reaches 31 - 10 = 21. With 8 products (9 items) the bound is -1, so the
                // check is true right away unless hasLoadedAll or isLoading is set. totalItemCount
                // > 0 keeps an empty grid from triggering it.
                if (!hasLoadedAll && !isLoading && totalItemCount > 0 && lastVisibleIndex >= totalItemCount - LOAD_MORE_ROWS_THRESHOLD * SEARCH_GRID_COLUMNS_COUNT) {
                    true
                } else {
                    false
                }
            }
        }
    }

    // Keyed on the Boolean, the effect reruns only when shouldLoadMore changes, so OnLoadMore is
    // sent once per false-to-true flip. When the caller sets isLoading the flag turns false. If
    // the list is still near the end after loading stops, it flips back to true and asks again.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore) {
            onAction(ProductSearchAction.OnLoadMore)
        }
    }

    //Контент
    PullRefreshBox(
        modifier = Modifier
            .testTagAsId("ProductSearchScreenPullRefreshBox")
            .fillMaxSize(),
        isRefreshing = uiState.isRefreshing,
        onRefresh = { onAction(ProductSearchAction.OnRefresh) }
    ) {
        // The grid has one header item spanning every column, followed by one cell per product.
        LazyVerticalGrid(
            columns = GridCells.Fixed(count = SEARCH_GRID_COLUMNS_COUNT),
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("ProductSearchScreenContent"),
            state = gridState,
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200)
        ) {
            //Общее кол-во найденных записей
            item(span = { GridItemSpan(maxLineSpan) }) {
                // Shows the total-count text from the state, converted with toStringCompose; it is
                // not computed from the size of products.
                Text(
                    modifier = Modifier
                        .padding(
                            top = LocalAppThemeV3.spacing.brandSpace300
                        )
                        .testTagAsId("ProductSearchScreenTotalCount"),
                    text = uiState.totalText.toStringCompose(),
                    color = LocalAppThemeV3.color.textBaseTertiary,
                    style = LocalAppThemeV3.typography.bodyRegularSmall
                )
            }

            // Product clicks are turned into OnProductClicked carrying only dvo.id; the fixed
            // source string tells the card which screen it is shown on.
            items(uiState.products) { product ->
                EshopProductCardWidget(
                    product = product,
                    onAction = { dvo -> onAction(ProductSearchAction.OnProductClicked(dvo.id)) },
                    source = "ProductSearchScreen"
                )
            }
        }
    }
}

/**
 * Placeholder drawn by Content when there are no products: search icon, title and hint, stacked
 * and centered horizontally.
 */
@Composable
private fun ProductNotFound() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("ProductSearchScreenProductNotFoundColumn"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconWidget(
            painter = painterResource(id = R.drawable.ic_search),
            background = IconBackground.NoBackground(NoBackgroundIconSize.XXLarge),
            colorFilter = ColorFilter.tint(color = LocalAppThemeV3.color.iconBaseSecondary),
            modifier = Modifier.testTagAsId("ProductSearchScreenProductNotFoundIcon")
        )

        // Fixed gap between the icon and the title, added on top of the title's own vertical
        // padding.
        Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

        Text(
            modifier = Modifier
                .padding(
                    vertical = LocalAppThemeV3.spacing.brandSpace300
                )
                .testTagAsId("ProductSearchScreenProductNotFoundTitle"),
            text = stringResource(id = R.string.product_search_not_found),
            color = LocalAppThemeV3.color.textBaseDefault,
            textAlign = TextAlign.Center,
            style = LocalAppThemeV3.typography.titleBrandMedium
        )

        Text(
            modifier = Modifier
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400
                )
                .testTagAsId("ProductSearchScreenProductNotFoundSubTitle"),
            text = stringResource(id = R.string.product_search_not_found_hint),
            color = LocalAppThemeV3.color.textBaseSecondary,
            textAlign = TextAlign.Center,
            style = LocalAppThemeV3.typography.bodyRegularLarge
        )
    }
}
