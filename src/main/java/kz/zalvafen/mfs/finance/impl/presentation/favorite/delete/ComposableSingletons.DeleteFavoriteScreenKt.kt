package kz.zalvafen.mfs.finance.impl.presentation.favorite.delete

import androidx.compose.runtime.Composable

// Delete favorite screen with an action handler that ignores every action.
internal val deleteFavoriteScreenContent: @Composable () -> Unit = {
    DeleteFavoriteScreen(onAction = {})
}
