/*
 * Wraps a paged screen body in a loading, content or error switcher that is driven by the paging
 * items' load state. A back press goes to onBack, the widget's button retries the paging load, and
 * the caller's content is handed to the widget as its content slot.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.theme

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.LoadingStateWidget
import kz.zalvafen.core.ui.utils.ext.paging.state

@Composable
internal fun PagerContent(
    lazyPagingItems: LazyPagingItems<*>,
    onBack: () -> Unit,
    content: @Composable () -> Unit,
    emptyLCEState: LCEState,
    modifier: Modifier = Modifier,
    loading: @Composable () -> Unit = { LoadingStateWidget() },
) {
    // Intercepts the system back press while this composable is in composition, so it does not
    // fall through to default navigation.
    BackHandler(onBack = onBack)
    // Derives the LCE state from the paging items, passing emptyLCEState for the extension to use.
    val state = lazyPagingItems.state(emptyLCEState)

    Box(modifier = modifier) {
        LCEStateWidget(
            state = state,
            loadingContent = loading,
            onButtonClick = remember(lazyPagingItems) { { lazyPagingItems.retry() } },
            content = { content() },
        )
    }
}
