package kz.zalvafen.core.ui.compose.widget.lce

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * The loading part that LCEStateWidget shows when the caller gives none: the theme's spinner in
 * the middle of the content area.
 */
@Composable
fun DefaultLoadingStateWidget(
    modifier: Modifier = Modifier,
) {
    LoadingStateWidget(
        modifier = modifier.testTagAsId("DefaultLoadingStateWidget"),
    )
}
