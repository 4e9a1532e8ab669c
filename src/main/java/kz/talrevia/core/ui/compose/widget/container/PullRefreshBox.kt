/*
 * Wraps content in a clipped box that reacts to pull-to-refresh gestures and overlays a
 * top-centred indicator during a drag or refresh. The caller owns the refreshing flag and
 * callback, and the flag is mirrored into local state before it reaches the pull-refresh state.
 */
package kz.talrevia.core.ui.compose.widget.container

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.tooling.preview.Preview
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme

/**
 * Drag progress above this value means the user is pulling.
 */
private const val NOT_PROGRESS_VALUE = 0

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefreshBox(
    modifier: Modifier = Modifier,
    refreshing: Boolean,
    onRefresh: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
) {
    // Local copy of the refreshing flag, synced from an effect rather than read directly
    val isRefreshingWorkaround = remember {
        mutableStateOf(refreshing)
    }

    // Runs again on each change of refreshing, so the mirror updates after composition rather than
    // during it.
    LaunchedEffect(refreshing) {
        isRefreshingWorkaround.value = refreshing
    }
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshingWorkaround.value,
        onRefresh = onRefresh,
    )

    Box(
        modifier = modifier
            .clipToBounds()
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        content()
        // The indicator is composed only while a pull is in progress or the mirrored flag is set;
        // at rest it is left out.
        if (pullRefreshState.progress > NOT_PROGRESS_VALUE || isRefreshingWorkaround.value) {
            PullRefreshIndicator(
                refreshing = refreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = LocalAppTheme.colors.colorIconSecondary
            )
        }
    }
}

@Preview
@Composable
fun PullRefreshBoxPreview() {
    AppTheme {
        // With the default no-op onRefresh, the preview shows only the refreshing indicator.
        PullRefreshBox(
            refreshing = true
        ) {
            // DO NOTHING
        }
    }
}
