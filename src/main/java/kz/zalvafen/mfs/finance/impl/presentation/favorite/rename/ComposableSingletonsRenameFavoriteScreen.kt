/*
 * Holds a composable that draws the rename screen with a fixed sample title and a handler that
 * ignores every action.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.rename

import androidx.compose.runtime.Composable

internal object ComposableSingletonsRenameFavoriteScreen {

    val lambda: @Composable () -> Unit = @Composable {
        RenameFavoriteScreen(
            uiState = RenameFavoriteUiState(
                title = "Steam"
            ),
            onAction = {}
        )
    }
}
