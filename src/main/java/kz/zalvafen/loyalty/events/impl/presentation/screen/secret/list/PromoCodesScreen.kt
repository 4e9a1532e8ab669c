/*
 * Renders the promo codes list. The Scaffold, its top bar and the back handler wrap a state widget
 * driven by uiState.lceState, and that widget's content is a two-column grid of promo code cards.
 * All user input leaves through onAction as a PromoCodesAction (close, refresh or item click). The
 * caller therefore owns the state and any navigation, and this code keeps no state of its own.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.secret.list

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.loyalty.events.impl.presentation.screen.secret.widget.PromoCodeWidget
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
internal fun PromoCodesScreen(uiState: PromoCodesUiState, onAction: (PromoCodesAction) -> Unit) {
    // Sends the system back gesture to the same close action, so the caller decides how to leave
    // the screen.
    BackHandler { onAction(PromoCodesAction.OnCloseClicked) }
    Scaffold(
        topBar = ComposableSingletonsPromoCodesScreenKt.toolbar,
        backgroundColor = LocalAppThemeV3.color.backgroundBaseDefault,
    ) {
        // Applying the Scaffold's inner padding keeps the content below the top bar.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .testTagAsId(tag = "PromoCodesScreenLCEState")
                .padding(paddingValues = it)
        ) {
            // The widget's button is wired to the refresh action, and the grid is passed as its
            // content lambda.
            LCEStateWidget(
                state = uiState.lceState,
                onButtonClick = { onAction(PromoCodesAction.OnRefreshClicked) },
            ) {
                Content(state = uiState, onAction = onAction)
            }
        }
    }
}

@Composable
private fun Content(state: PromoCodesUiState, onAction: (PromoCodesAction) -> Unit) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(count = 2),
        modifier = Modifier.testTagAsId(tag = "PromoCodesScreenLazyVerticalGrid"),
        contentPadding = PaddingValues(all = LocalAppThemeV3.spacing.brandSpace400),
        horizontalArrangement = Arrangement.spacedBy(space = LocalAppThemeV3.spacing.brandSpace200)
    ) {
        // The span of 2 equals the fixed column count, so the title sits alone on the first row
        // and the cards start on the next row.
        item(span = { GridItemSpan(currentLineSpan = 2) }, content = ComposableSingletonsPromoCodesScreenKt.allPromoCodesTitle)
        // Each card reports only its eventCode when clicked. With two columns, five items fill
        // three rows and leave the last row half empty, and the fixed 166.dp height keeps the rows
        // aligned.
        items(items = state.items) { event ->
            PromoCodeWidget(
                promocode = event,
                onClick = { onAction(PromoCodesAction.OnItemClicked(eventCode = event.eventCode)) },
                modifier = Modifier
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace200)
                    .fillMaxWidth()
                    .height(166.dp),
                backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
                subTitleColor = LocalAppThemeV3.color.textBaseDefault
            )
        }
    }
}

@Preview
@Composable
private fun PromoCodesScreenPreview() {
    Tele2AppThemeV3 {
    }
}
