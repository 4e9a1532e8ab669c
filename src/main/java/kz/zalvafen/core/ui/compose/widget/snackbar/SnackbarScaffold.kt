/*
 * Passes every slot of the material Scaffold through and changes only the defaults: empty top bar,
 * bottom bar and floating button, the design system's snackbar host, and the theme's base
 * background. The host reads snackbars from the same scaffoldState, so a caller that supplies its
 * own state must post snackbars to that state for them to appear.
 */
package kz.zalvafen.core.ui.compose.widget.snackbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

/**
 * A material Scaffold whose snackbars are drawn as the design system's SnackbarWidget. Show one
 * with scaffoldState.snackbarHostState.showSnackbar(message, actionLabel = type.name).
 */
@Composable
fun SnackbarScaffold(
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    topBar: @Composable () -> Unit = ComposableSingletonsSnackbarScaffoldKt.emptySlot1,
    bottomBar: @Composable () -> Unit = ComposableSingletonsSnackbarScaffoldKt.emptySlot2,
    snackbarHost: @Composable (SnackbarHostState) -> Unit = ComposableSingletonsSnackbarScaffoldKt.snackbarHost,
    floatingActionButton: @Composable () -> Unit = ComposableSingletonsSnackbarScaffoldKt.emptySlot3,
    backgroundColor: Color = LocalAppThemeV3.color.backgroundBaseDefault,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Scaffold hands content the padding taken up by the bars; content that ignores this padding
    // is drawn under the top and bottom bars.
    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        backgroundColor = backgroundColor,
        content = content,
    )
}
