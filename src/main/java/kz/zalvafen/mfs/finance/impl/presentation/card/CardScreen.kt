package kz.zalvafen.mfs.finance.impl.presentation.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyState
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyStateBtnData
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.common.domain.model.card.Card
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
fun CardScreen(state: CardUiState, onAction: (CardAction) -> Unit) {
    Scaffold(
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.mfs_payment_methods),
                onBackClick = { onAction(CardAction.OnBackPressed) }
            )
        },
        backgroundColor = LocalAppTheme.colors.colorBorderInfo
    ) {
        // Branches are checked in order, so isLoading wins even when cards are present. An empty
        // list shows the empty state. The last branch covers every remaining case, because cards
        // must then be non-empty.
        when {
            // The Scaffold's inner padding is passed in raw here, but the other two branches get
            // it wrapped in a Modifier. Either way the content stays clear of the top bar.
            state.isLoading -> LoaderWidget(it)
            state.cards.isEmpty() -> EmptyStateContent(
                modifier = Modifier.padding(it),
                onAction = onAction
            )

            state.cards.isNotEmpty() -> CardListContent(
                modifier = Modifier.padding(it),
                state = state,
                onAction = onAction
            )
        }
    }
}

@Composable
private fun LoaderWidget(values: PaddingValues) {
    // Padding comes after fillMaxSize and before background, so the light fill is drawn only
    // inside the Scaffold's content area, not behind the toolbar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(values)
            .background(LocalAppTheme.colors.colorFillLight),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .testTagAsId("CardScreenLoaderProgress")
                .size(48.dp),
            color = LocalAppTheme.colors.colorIcon
        )
    }
}

@Composable
private fun CardListContent(modifier: Modifier, state: CardUiState, onAction: (CardAction) -> Unit) {
    // The column fills the padded content area, which gives the weighted list below a bounded
    // height to share out.
    Column(
        modifier = modifier.fillMaxSize().background(LocalAppTheme.colors.colorFillLight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The space above the title comes from the theme margin, while the gap under the title is
        // a fixed 16 dp.
        Spacer(modifier = Modifier.height(LocalAppTheme.spacing.marginL))
        Text(
            modifier = Modifier
                .testTagAsId("CardScreenTitle")
                .padding(start = LocalAppTheme.spacing.paddingL),
            text = stringResource(R.string.mfs_linked_cards),
            style = LocalAppTheme.typographies.brandH2,
            color = LocalAppTheme.colors.colorText
        )
        Spacer(Modifier.height(16.dp))
        LazyColumn(
            modifier = Modifier.testTagAsId("CardScreenCardList").weight(1f),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each row's delete lambda captures its own card, so OnDeleteCardClick carries the
            // card that was tapped. No key is given, so rows are tracked by their position in the
            // list.
            items(state.cards) { item ->
                CardItem(
                    card = item,
                    onDeleteClick = { onAction(CardAction.OnDeleteCardClick(item)) }
                )
            }
        }
        // Weighted children in a Column are measured after the unweighted ones. The list therefore
        // gets whatever height the title, spacers and this Box leave over.
        Box(
            modifier = Modifier
                .padding(vertical = LocalAppTheme.spacing.paddingL),
            contentAlignment = Alignment.TopStart
        ) {
            // The align modifier overrides the Box's TopStart alignment, which centres the button
            // horizontally below the list.
            MainButton(
                modifier = Modifier
                    .testTagAsId("CardScreenAddCardBtn")
                    .padding(LocalAppTheme.spacing.paddingL)
                    .align(Alignment.BottomCenter),
                text = stringResource(R.string.mfs_add_card),
                onClick = { onAction(CardAction.OnAddCardClick) }
            )
        }
    }
}

@Composable
private fun EmptyStateContent(modifier: Modifier, onAction: (CardAction) -> Unit) {
    // Centring on both axes puts the empty-state block in the middle of the content area, whatever
    // its height.
    Column(
        modifier = modifier
            .testTagAsId("CardScreenEmptyStateContent")
            .fillMaxSize()
            .background(LocalAppTheme.colors.colorFillLight),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The empty-state button sends OnRefillBtnClick, not OnAddCardClick, so the caller
        // receives the two entry points as separate actions.
        EmptyState(
            modifier = Modifier.testTagAsId("CardScreenEmptyState"),
            title = stringResource(R.string.mfs_no_cards_title),
            subtitle = stringResource(R.string.mfs_no_cards_sub_title),
            icon = {
                Image(
                    modifier = Modifier.size(
                        width = 76.dp,
                        height = 60.dp
                    ),
                    painter = painterResource(id = R.drawable.place_holder_card),
                    contentDescription = "no_products_found"
                )
            },
            buttonData = EmptyStateBtnData(
                text = stringResource(R.string.mfs_no_cards_btn),
                onClick = { onAction(CardAction.OnRefillBtnClick) }
            )
        )
    }
}

/**
 * Draws one linked card as a rounded row with an image, the masked number and a delete icon. Only
 * the delete icon reacts to taps. It reports through onDeleteClick without knowing which card it
 * belongs to, so the caller binds that.
 */
@Composable
internal fun CardItem(card: Card, onDeleteClick: () -> Unit) {
    Card(
        modifier = Modifier
            .testTagAsId("CardScreenCardItem")
            .fillMaxWidth()
            .padding(horizontal = LocalAppTheme.spacing.paddingL),
        shape = RoundedCornerShape(8.dp)
    ) {
        Row(
            modifier = Modifier
                .testTagAsId("CardScreenCardItemRow")
                .fillMaxSize()
                .background(LocalAppTheme.colors.colorFill)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Coil shows the local credit-card icon while the request loads, when it fails, and
            // when imageLink is null. In each of those cases the 24 dp slot holds that icon.
            Image(
                modifier = Modifier
                    .testTagAsId("CardScreenCardItemImage")
                    .size(24.dp),
                painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(card.imageLink)
                        .placeholder(R.drawable.ic_mfs_creditcard_filled)
                        .error(R.drawable.ic_mfs_creditcard_filled)
                        .fallback(R.drawable.ic_mfs_creditcard_filled)
                        .build()
                ),
                contentDescription = null
            )
            // Weight 1 gives the mask all the width left after the two images and the 12 dp gaps,
            // which pushes the delete icon to the row's end edge.
            Text(
                modifier = Modifier
                    .testTagAsId("CardScreenCardItemText")
                    .weight(1f),
                text = card.cardMask,
                color = LocalAppTheme.colors.colorText,
                style = LocalAppTheme.typographies.mediumMedium
            )
            // The clickable modifier sits on the icon itself, so taps elsewhere in the row do
            // nothing.
            Image(
                modifier = Modifier
                    .testTagAsId("CardScreenCardItemDeleteIcon")
                    .clickable(onClick = { onDeleteClick() }),
                painter = painterResource(R.drawable.ic_mfs_delete),
                contentDescription = null
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CardScreenPreview() {
    // Two cards with distinct first arguments but the same mask give the list branch two rows to
    // draw in the preview.
    val list = immutableListOf(
        Card("1", "5356 50** **** 1367", ""),
        Card("2", "5356 50** **** 1367", "")
    )
    Tele2AppTheme {
        CardScreen(
            CardUiState(list)
        ) {}
    }
}

@Preview(showBackground = true)
@Composable
fun NoCardScreenPreview() {
    Tele2AppTheme {
        // The no-argument CardUiState relies on its defaults to decide which branch of
        // CardScreen's when is previewed.
        CardScreen(
            CardUiState()
        ) {}
    }
}
