/*
 * Holds fixed composable lambdas for the favorites list screen: a divider row and a pagination
 * loader row, written as LazyItemScope extensions so they can be handed to a lazy list as item
 * content, plus a preview that builds a sample FavoriteListUiState and renders FavoriteListScreen
 * with it.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.mfs.common.domain.model.operation.FinanceOperationType
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.Favorite

internal object ComposableSingletonsFavoriteListScreenKt {
    /**
     * Draws a 1 dp tall, full-width white box; as a val on an object, the same lambda instance is
     * returned each time it is read.
     */
    internal val dividerItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(Color.White)
        )
    }

    internal val paginationLoaderItem: @Composable LazyItemScope.() -> Unit = {
        PaginationLoader()
    }

    /**
     * Sample state pairs LCEState.Content with two favorites of different FinanceOperationType
     * values and sets hasNextPage to true; onAction is a remembered no-op, so the screen renders
     * but ignores every action.
     */
    internal val favoriteListPreview: @Composable () -> Unit = {
        val content = LCEState.Content
        val favorites = immutableListOf(
            Favorite(
                id = 1,
                title = "Steam",
                iin = "+7 (700) 000 00 00",
                iconUrl = String.empty,
                colorHex = String.empty,
                type = FinanceOperationType.PAYMENT
            ),
            Favorite(
                id = 2,
                title = "Olimpbet",
                iin = "user@mail.example",
                iconUrl = String.empty,
                colorHex = String.empty,
                type = FinanceOperationType.TRANSFER
            )
        )
        val state = FavoriteListUiState(
            content = content,
            favorites = favorites,
            hasNextPage = true,
            isRefreshEnabled = true
        )
        val onAction = remember { { _: FavoriteListAction -> } }

        FavoriteListScreen(
            uiState = state,
            onAction = onAction
        )
    }
}
