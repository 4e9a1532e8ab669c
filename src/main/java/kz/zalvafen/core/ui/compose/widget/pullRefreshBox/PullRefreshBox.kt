package kz.zalvafen.core.ui.compose.widget.pullRefreshBox

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * A box whose content can be pulled down to refresh: the pull calls [onRefresh], and the spinner
 * at the top stays while [isRefreshing] is true.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefreshBox(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = onRefresh,
    )
    // clipToBounds keeps the indicator from drawing above the box while it slides in from the top.
    Box(
        modifier = modifier
            .clipToBounds()
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier
                .testTagAsId("PullRefreshBoxIndicator")
                .align(Alignment.TopCenter),
            backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
            contentColor = LocalAppThemeV3.color.iconBaseSecondary,
        )
    }
}
