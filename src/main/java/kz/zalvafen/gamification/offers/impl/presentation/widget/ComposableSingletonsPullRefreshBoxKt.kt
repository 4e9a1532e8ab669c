/*
 * Preview-only composable showing PullRefreshBox in its idle, non-refreshing state, filling the
 * screen on the theme's light fill colour with a no-op refresh callback.
 */
package kz.zalvafen.gamification.offers.impl.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ListItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme

@AppThemePreview
@Composable
private fun PullRefreshBoxPreview() {
    PreviewContainer {
        PullRefreshBox(
            isRefreshing = false,
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppTheme.colors.colorFillLight),
            onRefresh = {}
        ) {
            // The content is a scrollable list, so the preview shows the box wrapping something
            // that can be pulled.
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // Builds ten rows; index runs from 0 to 9, so the labels read "item 0" through
                // "item 9".
                items(10) { index ->
                    ListItem {
                        Text("item $index")
                    }
                }
            }
        }
    }
}
