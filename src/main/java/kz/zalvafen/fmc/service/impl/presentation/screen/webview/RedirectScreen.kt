/*
 * Shows an empty snackbar scaffold on a gray background, so the only visible content is snackbars
 * posted to its host state.
 */
package kz.zalvafen.fmc.service.impl.presentation.screen.webview

import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold

@Composable
fun RedirectScreen(state: SnackbarHostState = remember { SnackbarHostState() }) {
    // Wrapping the passed host state lets a caller holding that state show snackbars in this
    // scaffold.
    val scaffoldState = rememberScaffoldState(snackbarHostState = state)
    SnackbarScaffold(scaffoldState = scaffoldState, backgroundColor = LocalAppThemeV3.color.coreTeleportColorGray1) {}
}
