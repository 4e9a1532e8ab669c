/*
 * Builds composable lambdas for previewing PullRefreshBox: the row lambda feeds a ten-row lazy
 * list, which becomes the content of a full-size box on the theme's light fill color. The box is
 * held in its not-refreshing state with a remembered no-op refresh callback. Each lambda is a val
 * on this object, so it is created once and the same instance is reused.
 */
package kz.zalvafen.core.ui.compose.widget.pullRefreshBox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme

/**
 * ListItem is an experimental Material API, so the object opts in.
 */
@OptIn(ExperimentalMaterialApi::class)
internal object `ComposableSingletons$PullRefreshBoxWidgetKt` {
    // Single list row showing its index
    internal val indexListItem: @Composable LazyItemScope.(Int) -> Unit =
        { index ->
            ListItem {
                // LazyColumn passes zero-based positions, so the rows read "item 0" through "item
                // 9".
                Text("item $index")
            }
        }

    // Ten rows filling the pull-to-refresh box
    internal val tenItemList: @Composable BoxScope.() -> Unit =
        {
            LazyColumn(Modifier.fillMaxSize()) {
                // The same stored row lambda is used for all ten positions.
                items(10, itemContent = indexListItem)
            }
        }

    // Idle pull-to-refresh box on the light fill background
    internal val idlePullRefreshBoxPreview: @Composable () -> Unit =
        {
            val onRefresh = remember { {} }
            PullRefreshBox(
                isRefreshing = false,
                onRefresh = onRefresh,
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalAppTheme.colors.colorFillLight),
                content = tenItemList
            )
        }

}
