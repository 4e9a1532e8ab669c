/*
 * Renders a paged history list as a Compose screen. The paging flow in the UI state is collected
 * into LazyPagingItems and turned into a loading/error/content state, which LCEStateWidget uses to
 * choose between a shimmer placeholder, an error view whose button retries loading, and the list
 * itself. The list draws each loaded entry and adds a spinner row while the next page is loading.
 * The back arrow in the toolbar is forwarded to the caller as an action, and no other state is
 * held here.
 */
package kz.talrevia.alga.impl.presentation.screen.history

import kz.talrevia.alga.impl.presentation.widget.history.AlgaHistoryItemWidget
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import kz.talrevia.alga.impl.R
import kz.talrevia.alga.impl.domain.model.history.AlgaHistoryInfo
import kz.zalvafen.core.domain.error.DataConnectionError
import kz.zalvafen.core.domain.error.DataConnectionErrorCode
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.LoadingStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.utils.ext.paging.state
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Экран истории Alga.
 *
 * Отображает список в виде [LazyColumn], поведение которого зависит от текущего состояния
 * загрузки (loading, error, content).
 *
 * @param uiState UI-состояние экрана.
 * @param onAction Обработчик действий пользователя.
 */
@Composable
internal fun AlgaHistoryScreen(
    uiState: AlgaHistoryUiState,
    onAction: (AlgaHistoryAction) -> Unit,
) {
    // Collecting here ties the paging flow to this composition, so every page load or load-state
    // change recomposes the screen and the list below.
    val pagingItems = uiState.pagingData.collectAsLazyPagingItems()

    // The state helper receives a fixed TIMEOUT connection error as its error value, so the error
    // shown does not depend on the actual exception behind a failed load.
    val lceState = pagingItems.state(
        LCEState.Error(DataConnectionError(DataConnectionErrorCode.TIMEOUT)),
    )

    Scaffold(
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.alga_history_header),
                modifier = Modifier.testTagAsId("AlgaHistoryScreenToolbarWidget"),
                onBackClick = { onAction(AlgaHistoryAction.OnBackClick) },
                elevation = 0.dp,
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // The retry button calls pagingItems.retry(), which asks Paging to repeat the
                // failed loads rather than rebuilding the flow. The content lambda is composed
                // only in the content state.
                LCEStateWidget(
                    state = lceState,
                    loadingContent = { AlgaHistoryShimmerWidget() },
                    onButtonClick = { pagingItems.retry() },
                ) {
                    AlgaHistoryContent(pagingItems)
                }
            }
        }
    )
}

/**
 * Shimmer-заглушка контента истории.
 *
 * Используется как плейсхолдер на время загрузки.
 *
 * @param modifier Модификатор контейнера.
 */
@Composable
fun AlgaHistoryShimmerWidget(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .testTagAsId("AlgaHistoryScreenShimmerWidget")
            .padding(LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        horizontalAlignment = Alignment.Start,
    ) {
        // Always draws HISTORY_SHIMMER_ITEM_COUNT rows of 70 dp each, whatever the page size or
        // the number of real entries, so the placeholder keeps a stable height.
        repeat(HISTORY_SHIMMER_ITEM_COUNT) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                    .shimmerEffect(),
            )
        }
    }
}

/**
 * Number of placeholder rows shown by AlgaHistoryShimmerWidget, for example 9 rows × 70 dp plus
 * eight gaps of brandSpace200.
 */
private const val HISTORY_SHIMMER_ITEM_COUNT: Int = 9

@Composable
private fun AlgaHistoryContent(
    pagingItems: LazyPagingItems<AlgaHistoryInfo.History>,
) {
    LazyColumn(
        modifier = Modifier
            .testTagAsId("AlgaHistoryScreenContent")
            .fillMaxSize(),
        contentPadding = PaddingValues(vertical = LocalAppThemeV3.spacing.brandSpace400),
    ) {
        // An item can be null when Paging uses placeholders for entries that are not loaded yet.
        // Null slots draw nothing, so they take up no height.
        items(pagingItems) { item ->
            if (item != null) {
                AlgaHistoryItemWidget(item)
            }
        }

        // Reading the append state inside the list builder makes the list rebuild whenever the
        // next-page load starts or finishes. Only the Loading state adds a trailing row.
        val appendState = pagingItems.loadState.append

        // Индикатор подгрузки следующей страницы
        if (appendState is LoadState.Loading) {
            // The spinner is a separate last item, so it appears below the loaded entries and goes
            // away once the page arrives.
            item {
                HistoryPageLoadingItem()
            }
        }
    }
}

@Composable
fun HistoryPageLoadingItem() {
    Box(
        modifier = Modifier
            .testTagAsId("AlgaHistoryScreenHistoryPageLoadingItem")
            .fillMaxSize()
            .padding(LocalAppThemeV3.spacing.brandSpace400),
        contentAlignment = Alignment.Center,
    ) {
        // The spinner has brandSize500 and sits inside a brandSize800 circle with a constant
        // background, so it keeps a ring of padding inside the badge.
        LoadingStateWidget(
            modifier = Modifier
                .size(LocalAppThemeV3.sizing.brandSize800)
                .clip(CircleShape)
                .background(LocalAppThemeV3.color.backgroundBaseConstant),
            size = LocalAppThemeV3.sizing.brandSize500,
            color = LocalAppThemeV3.color.iconBaseSecondary,
            strokeWidth = LocalAppThemeV3.sizing.brandSize050,
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun AlgaHistoryScreenPreview() {
    TalreviaAppThemeV3 {

    }
}
