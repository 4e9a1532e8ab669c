/*
 * Renders the offers history screen as a stateless composable driven by OffersHistoryUiState,
 * turning every user gesture into an OffersHistoryAction passed to one onAction callback. A
 * toolbar and a filter row sit above an LCE switch that picks shimmer placeholders, an error view
 * with retry, or a pull-to-refresh list of history blocks. The screen holds no state of its own
 * and shows whatever uiState the caller supplies next, so every visible change must come from
 * updated state.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.history

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.offers.impl.R
import kz.zalvafen.gamification.offers.impl.domain.model.history.OffersHistoryBlock
import kz.zalvafen.gamification.offers.impl.presentation.widget.ErrorEffectWidget
import kz.zalvafen.core.ui.compose.widget.pullRefreshBox.PullRefreshBox
import kz.zalvafen.gamification.offers.impl.presentation.widget.ShimmerEffectWidget

@Composable
internal fun OffersHistoryScreen(
    uiState: OffersHistoryUiState,
    onAction: (OffersHistoryAction) -> Unit
) {
    // System back and the toolbar back arrow both send OnCloseClicked, so the action receiver
    // handles closing in one place.
    BackHandler { onAction(OffersHistoryAction.OnCloseClicked) }
    Column {
        ToolbarWidget(
            modifier = Modifier.testTagAsId("OffersHistoryScreenToolbarWidget"),
            title = stringResource(R.string.foryou_offers_history),
            onBackClick = {
                onAction(OffersHistoryAction.OnCloseClicked)
            },
            elevation = 0.dp)

        // The effect value that OfferFilter passes is ignored here, and any tap on the row is
        // forwarded as OnFilterClick.
        OfferFilter(uiState) {
            onAction(OffersHistoryAction.OnFilterClick)
        }

        // Retry from the error view and pull-to-refresh from the content both emit
        // OnRefreshOffers. The refresh indicator comes from lceState being Loading rather than
        // from a separate flag.
        LCEStateWidget(
            state = uiState.lceState,
            loadingContent = {
                ShimmerEffectWidget(uiState.shimmerList)
            },
            errorContent = {
                ErrorEffectWidget(onButtonClick = {
                    onAction(OffersHistoryAction.OnRefreshOffers)
                })
            },
            content = {
                PullRefreshBox(
                    isRefreshing = uiState.lceState == LCEState.Loading,
                    modifier = Modifier.testTagAsId("OffersHistoryScreenPullRefreshBox"),
                    onRefresh = {
                        onAction(OffersHistoryAction.OnRefreshOffers)
                    }
                ) {
                    OffersHistoryList(uiState,onAction)
                }

            }
        )

    }
}
/**
 * Lays out the history blocks as a scrolling list and turns each row tap into an OnOfferClicked
 * action.
 */
@Composable
private fun OffersHistoryList(state: OffersHistoryUiState,onAction: (OffersHistoryAction) -> Unit){

    // The horizontal paddingL on this column insets both the top spacer and every row.
    Column (modifier = Modifier.fillMaxSize().padding(horizontal = LocalAppTheme.spacing.paddingL)) {
        Spacer(modifier = Modifier.height(LocalAppTheme.spacing.paddingXL))
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // No key is given, so rows are identified by position. An empty histories list shows
            // only the spacer. Each tap passes the block's offerId and type into OnOfferClicked.
            items(state.histories) { block ->
                OffersItem(block) { offerId , type ->
                    onAction(OffersHistoryAction.OnOfferClicked(offerId, type))
                }
            }
        }
    }
}

/**
 * Draws the tappable filter summary row and reports a tap as OpenFilterBottomSheet through
 * onEffect.
 */
@Composable
private fun OfferFilter(
    state: OffersHistoryUiState,
    onEffect: (OffersHistoryEffect) -> Unit,
) {
    // Modifier order matters here. The first padding is an outer margin outside the clickable
    // area. The clip comes before background and clickableRipple, so both the fill and the ripple
    // follow the rounded corners. The last padding is inner spacing inside the tappable surface.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .testTagAsId("offerHistoryScreenFilterRow")
            .padding(
                start = LocalAppTheme.spacing.paddingL,
                top = LocalAppTheme.spacing.paddingL,
                end = LocalAppTheme.spacing.paddingL
            )
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalAppTheme.spacing.paddingM))
            .background(color = LocalAppTheme.colors.colorBorderTertiary)
            .clickableRipple(onClick = {
                onEffect(
                    OffersHistoryEffect.OpenFilterBottomSheet
                )
            })
            .padding(
                horizontal = LocalAppTheme.spacing.paddingL,
                vertical = LocalAppTheme.spacing.paddingM
            ),
    ) {
        // Both icons have a null content description, so accessibility services read only the
        // text.
        Icon(
            painter = painterResource(id = R.drawable.ic_foryou_filter_list),
            contentDescription = null,
            modifier = Modifier.testTagAsId("OffersHistoryScreenFilterIcon")
        )
        Spacer(modifier = Modifier.width(LocalAppTheme.spacing.paddingL))
        // A blank or whitespace-only title falls back to the default filter label. Because of
        // weight(1f), the text takes the remaining width and pushes the arrow icon to the row's
        // end.
        Text(
            text = state.title.ifBlank { stringResource(R.string.foryou_offers_history_filter) },
            modifier = Modifier
                .weight(1f)
                .testTagAsId("OffersHistoryScreenFilterText")
        )
        Spacer(modifier = Modifier.width(LocalAppTheme.spacing.paddingL))
        Icon(
            painter = painterResource(id = R.drawable.ic_foryou_arrow_down),
            contentDescription = null,
            modifier = Modifier.testTagAsId("OffersHistoryScreenFilterArrowIcon")
        )
    }
}


@Composable
private fun OffersHistoryPreview() {
    // Renders the screen with a default-constructed state and a no-op action handler, so no
    // interaction has any effect.
    val uiState = OffersHistoryUiState()
    OffersHistoryScreen(uiState, {})
}

/**
 * Shows one history block as a full-width rounded card with its short title and a partner icon
 * that Coil loads asynchronously from partnerIcon.
 */
@Composable
private fun OffersItem(
    item: OffersHistoryBlock,
    onClick: (Int, String) -> Unit
) {
    // The vertical padding comes before background, so it becomes a gap between cards rather than
    // space inside them. The clip comes before clickableRipple, so the ripple stays within the
    // same rounded shape.
    RightIconWrapper(
        modifier = Modifier
            .fillMaxWidth()
            .testTagAsId("offerHistoryScreenRightIconWrapper")
            .padding(vertical = LocalAppTheme.spacing.paddingS)
            .background(
                color = LocalAppTheme.colors.colorBorderTertiary,
                shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM)
            )
            .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
            .clickableRipple(onClick = {
                onClick(
                    item.offerId,
                    item.type
                )
            }),
        item = DataContentItem(item.shortTitle),
        startContent = {
            it.Icon(painter = rememberAsyncImagePainter(item.partnerIcon))
        },
    )
}
