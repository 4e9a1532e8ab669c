package kz.zalvafen.roaming.impl.presentation.screen.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Height of the full-width header placeholder in the loading skeleton.
 */
private val EXPANDED_TOP_BAR_HEIGHT = 180.dp

@Composable
private fun ServiceDetailContent(
    state: ServiceDetailUiState,
    state1: LazyListState,
    function: (action: ServiceDetailAction)->Unit
) {

    // The spinner stays visible while state.isPullToRefresh is true, so it hides only once that
    // flag is cleared; a pull only dispatches OnRefreshPage.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isPullToRefresh,
        onRefresh = { function(ServiceDetailAction.OnRefreshPage) },
    )
    // pullRefresh on this parent receives nested scroll from the scrollable content inside;
    // clipToBounds keeps the indicator from drawing outside the box.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .testTagAsId("ServiceDetailScreenPullRefreshBox")
            .fillMaxSize()
            .clipToBounds()
            .pullRefresh(pullRefreshState),
    ) {
        ServiceDetailDataStateContent(state, state1, function)
        // Declared after the content so it draws on top; statusBarsPadding keeps it below the
        // status bar.
        PullRefreshIndicator(
            refreshing = state.isPullToRefresh,
            state = pullRefreshState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .statusBarsPadding(),
        )
    }
}


@Composable
private fun LoadingStateContent() {
    // Scrollable so a skeleton taller than the screen is not cut off.
    Column(
        modifier =
            Modifier
                .testTagAsId("ServiceDetailScreenLoadingStateContent")
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier =
                Modifier
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
                    .fillMaxWidth()
                    .height(EXPANDED_TOP_BAR_HEIGHT)
                    .shimmerEffect(),
        )
        // Two placeholder groups, each a half-width title line then a full-width line.
        repeat(2) {
            // clip comes before shimmerEffect so the shimmer is drawn inside the rounded shape.
            Box(
                modifier =
                    Modifier
                        .padding(
                            horizontal = LocalAppThemeV3.spacing.brandSpace400,
                            vertical = 0.dp,
                        ).padding(bottom = LocalAppThemeV3.spacing.brandSpace200)
                        .fillMaxWidth(0.5f)
                        .height(22.dp)
                        .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                        .shimmerEffect(),
            )
            Box(
                modifier =
                    Modifier
                        .padding(
                            horizontal = LocalAppThemeV3.spacing.brandSpace400,
                            vertical = 0.dp,
                        ).padding(bottom = LocalAppThemeV3.spacing.brandSpace500)
                        .fillMaxWidth()
                        .height(22.dp)
                        .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                        .shimmerEffect(),
            )
        }
    }
}
