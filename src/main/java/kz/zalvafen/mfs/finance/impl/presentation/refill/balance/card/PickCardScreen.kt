/*
 * Draws a card-picker panel from a PickCardUiState and reports every user choice back through a
 * single onAction callback rather than changing any state itself. PickCardScreen hands its state
 * and callback to PickCardContent, which stacks a handle bar, a title row with a close button, a
 * list of saved cards and a fixed add-new-card row. Each card row and the add row turn taps into
 * PickCardAction values, so the caller must own the state and react to close, card and new-card
 * actions. Two previews render the screen under different app themes.
 */
package kz.zalvafen.mfs.finance.impl.presentation.refill.balance.card

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.common.presentation.model.card.CardUi
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Public entry point with no state of its own; whatever the caller passes as uiState is drawn as
 * given, and nothing changes until the caller handles an action and supplies new state.
 */
@Composable
fun PickCardScreen(uiState: PickCardUiState, onAction: (PickCardAction) -> Unit) {
    PickCardContent(uiState, onAction)
}

@Composable
private fun PickCardContent(state: PickCardUiState, onAction: (PickCardAction) -> Unit) {
    // Only the top corners are rounded and the bottom padding uses the larger margin3XL token, so
    // the panel reads as a sheet rising from the bottom edge.
    Column(
        modifier = Modifier
            .background(
                LocalAppTheme.colors.colorFillLight,
                RoundedCornerShape(
                    topStart = LocalAppTheme.sizing.sizeXS,
                    topEnd = LocalAppTheme.sizing.sizeXS
                )
            )
            .padding(horizontal = LocalAppTheme.spacing.paddingL)
            .padding(
                top = LocalAppTheme.spacing.paddingL,
                bottom = LocalAppTheme.spacing.margin3XL
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 5dp spacer and the 36x5dp pill below it form a centred handle bar above the title.
        Spacer(modifier = Modifier.height(5.dp))

        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(LocalAppTheme.colors.gray5, RoundedCornerShape(100.dp))
                .align(Alignment.CenterHorizontally)
        )
        // The title is centred in the full-width Box and the close button is pinned to CenterEnd,
        // so the title stays centred whatever the button's width.
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
        ) {
            Text(
                modifier = Modifier
                    .testTagAsId("PickCardScreenTitle")
                    .align(Alignment.Center),
                text = stringResource(R.string.mfs_pick_card),
                style = LocalAppTheme.typographies.mediumMedium
            )
            Box(
                modifier = Modifier
                    .size(30.dp)
                    .align(Alignment.CenterEnd)
                    .background(LocalAppTheme.colors.colorFillSecondary, RoundedCornerShape(100.dp))
            ) {
                // clickable comes after size(16.dp), so only the 16dp icon takes taps, not the
                // whole 30dp circle around it.
                Image(
                    modifier = Modifier
                        .testTagAsId("PickCardScreenCloseIcon")
                        .size(16.dp)
                        .align(Alignment.Center)
                        .clickable(
                            onClick = {
                                onAction(PickCardAction.OnCloseIconClicked)
                            }
                        ),
                    painter = painterResource(id = R.drawable.ic_mfs_close_gray),
                    contentDescription = null
                )
            }
        }
        LazyColumn(
            modifier = Modifier.testTagAsId("PickCardScreenCardList"),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // One row plus a divider is emitted per card in state.cards; with an empty list
            // nothing is drawn here and the add-new-card row sits directly under the title.
            items(state.cards) {
                // Inside this lambda, it is the CardUi that CardItem passes to onClick, which is
                // this row's own card, so OnCardSelected carries the tapped card.
                CardItem(ui = it, onClick = { onAction(PickCardAction.OnCardSelected(it))})
                DividerWidget()
            }
        }

        // The add-new-card row is outside the LazyColumn, so it is always shown once, below the
        // list, whatever the number of cards.
        NewCardItem(onClick = { onAction(PickCardAction.OnNewCardSelected) })

    }
}

/**
 * Row for one saved card; a tap anywhere in the row, except its outer padding, calls onClick with
 * this card.
 */
@Composable
fun CardItem(ui: CardUi, onClick: (CardUi) -> Unit) {
    // clickable is applied after the 16dp horizontal padding, so that padding lies outside the
    // tappable area.
    Row(
        modifier = Modifier
            .testTagAsId("CardItem")
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable { onClick(ui) },
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same credit-card drawable is used while loading, when the load fails and when
        // imageLink is null, so the row always shows an icon.
        Image(
            modifier = Modifier
                .testTagAsId("CardItemImage")
                .size(24.dp),
            painter = rememberAsyncImagePainter(
                ImageRequest
                    .Builder(LocalContext.current)
                    .data(ui.imageLink)
                    .placeholder(R.drawable.ic_mfs_creditcard_filled)
                    .error(R.drawable.ic_mfs_creditcard_filled)
                    .fallback(R.drawable.ic_mfs_creditcard_filled)
                    .build()
            ),
            contentDescription = null
        )

        // weight(1f) lets the masked number take the leftover width, which pushes the chevron to
        // the right edge.
        Text(
            modifier = Modifier
                .testTagAsId("CardItemText")
                .weight(1f),
            text = ui.cardMask,
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.mediumRegular
        )

        Image(
            modifier = Modifier.padding(horizontal = 12.dp),
            painter = painterResource(id = R.drawable.ic_mfs_chevron_right_grey),
            contentDescription = null
        )

    }
    // This spacer sits after the Row, so it adds 12dp below every card row, on top of the 12dp
    // spacedBy gap set by the list.
    Spacer(Modifier.height(12.dp))
}

/**
 * Tap target for adding a card; the callback gets no argument, and the default empty lambda makes
 * a tap do nothing.
 */
@Composable
private fun NewCardItem(onClick: () -> Unit = {}) {
    // Its 18dp horizontal and 12dp vertical padding come before clickable, so that margin does not
    // respond to taps.
    Row(
        modifier = Modifier
            .testTagAsId("NewCardItem")
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 12.dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier
                .testTagAsId("NewCardItemImage")
                .size(24.dp),
            painter = painterResource(id = R.drawable.ic_mfs_credit_card_new_v2),
            contentDescription = null
        )

        Text(
            modifier = Modifier
                .testTagAsId("NewCardItemText")
                .weight(1f),
            text = stringResource(R.string.mfs_add_new_card),
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.mediumRegular
        )

        Image(
            modifier = Modifier.padding(horizontal = 12.dp),
            painter = painterResource(id = R.drawable.ic_mfs_chevron_right_grey),
            contentDescription = null
        )
    }
}

@Preview
@Composable
private fun Tele2PickCardScreenPreview() {
    // Three cards with identical masks but distinct ids are enough to show the list's spacing and
    // dividers.
    val list = listOf(
        CardUi("1", "4561 **** **** ****", ""),
        CardUi("2", "4561 **** **** ****", ""),
        CardUi("3", "4561 **** **** ****", "")
    )
    Tele2AppTheme {
        val state = PickCardUiState(immutableListOf(list))
        // The empty trailing lambda ignores all actions, so taps in the preview have no effect.
        PickCardScreen(state) { }
    }
}

@Preview
@Composable
private fun TalreviaPickCardScreenPreview() {
    TalreviaAppTheme {
        // An empty card list previews the case where only the header and the add-new-card row
        // appear.
        val state = PickCardUiState(immutableListOf(listOf()))
        PickCardScreen(state) { }
    }
}
