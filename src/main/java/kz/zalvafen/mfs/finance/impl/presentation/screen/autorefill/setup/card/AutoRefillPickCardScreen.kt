/*
 * Shows the saved payment cards as a list to pick one for auto-refill, with a final row for adding
 * a new card. It is drawn on a panel with rounded top corners and a small handle bar.
 * AutoRefillPickCardScreen reads only uiState.cards and keeps no state of its own. Each card
 * becomes a CardItem row whose tap sends OnCardSelected with that card. The NewCardItem row always
 * comes last and sends OnNewCardSelected. All choices go out through onAction, so the caller
 * decides what a selection does.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.common.presentation.model.card.CardUi
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Stateless entry point: the rows come from uiState.cards in list order. If that list is empty,
 * the sheet still shows the title and the new-card row.
 */
@Composable
fun AutoRefillPickCardScreen(
    uiState: AutoRefillPickCardUiState,
    onAction: (AutoRefillPickCardAction) -> Unit,
) {
    // The background is applied before the padding, so the colour and the rounded top corners
    // cover the padded area too. The two padding calls add up: 400 spacing on the sides, 400 on
    // top and 600 at the bottom.
    Column(
        modifier = Modifier
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.borderRadius.brandBorderRadius200,
                    topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius200
                )
            )
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .padding(top = LocalAppThemeV3.spacing.brandSpace400, bottom = LocalAppThemeV3.spacing.brandSpace600)
            .testTagAsId("AutoRefillPickCardScreen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Ползунок-разделитель
        Spacer(Modifier.height(5.dp))
        // A 36 by 5 dp bar. The 100 dp corner radius is more than half its height, so both ends
        // are fully rounded. The align call centres it even though the column aligns its children
        // to the start.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(
                    color = LocalAppThemeV3.color.borderBaseTertiary,
                    shape = RoundedCornerShape(100.dp)
                )
                .align(Alignment.CenterHorizontally)
        )

        // This padding adds to the column's own padding, so the title sits further in than the
        // card rows below it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppThemeV3.spacing.brandSpace400),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                modifier = Modifier.testTagAsId("AutoRefillPickCardScreenTitle"),
                text = stringResource(id = R.string.mfs_auto_refill_payment_methods_title),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.titleBrandSmall
            )
        }
        // The spacedBy gap also sits between the last saved card and the new-card row, because
        // that row is another item in the same list.
        LazyColumn(
            modifier = Modifier.testTagAsId("AutoRefillPickCardScreenCardList"),
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300)
        ) {
            // Each lambda passes the card back as it, so the action carries the exact CardUi that
            // was drawn in the row.
            items(
                items = uiState.cards
            ) { card ->
                CardItem(
                    ui = card,
                    onCardClick = {
                        onAction(AutoRefillPickCardAction.OnCardSelected(it))
                    }
                )
            }
            // Added after all saved cards, so adding a new card is the last choice whether the
            // list has many cards or none.
            item {
                NewCardItem(
                    onClick = { onAction(AutoRefillPickCardAction.OnNewCardSelected) }
                )
            }
        }
    }
}

/**
 * One saved card: the title is the card mask, cut to a single line with an ellipsis. The row hands
 * its own ui object to onCardClick, so the parent does not need to look up which card was tapped.
 */
@Composable
private fun CardItem(
    ui: CardUi,
    onCardClick: (CardUi) -> Unit,
) {
    // The card image is loaded from imageLink with Coil. The same credit-card drawable is shown
    // while it loads, when the load fails, and when the data is null.
    BannerWrapper(
        modifier = Modifier.testTagAsId("AutoRefillPickCardItem"),
        item = DataContentItem(
            title = DataContentDefaults.TextItem(
                text = ui.cardMask,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            ),
        ),
        color = BannerWrapperDefaults.Color.Inverse,
        content = {
            RightIcon(
                onClick = { onCardClick(ui) },
                startContent = {
                    Icon(
                        rememberAsyncImagePainter(
                            ImageRequest.Builder(LocalContext.current)
                                .data(ui.imageLink)
                                .placeholder(R.drawable.ic_mfs_creditcard_filled)
                                .error(R.drawable.ic_mfs_creditcard_filled)
                                .fallback(R.drawable.ic_mfs_creditcard_filled)
                                .build()
                        )
                    )
                },
            )
        },
    )
}

/**
 * Same banner layout as CardItem, but with a fixed string title and a static icon instead of a
 * loaded image. The default onClick does nothing.
 */
@Composable
private fun NewCardItem(
    onClick: () -> Unit = {},
) {
    BannerWrapper(
        modifier = Modifier.testTagAsId("AutoRefillPickCardNewCardItem"),
        item = DataContentItem(
            title = DataContentDefaults.TextItem(
                text = stringResource(id = R.string.mfs_auto_refill_payment_method_empty_title),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        ),
        color = BannerWrapperDefaults.Color.Inverse,
        content = {
            RightIcon(
                onClick = { onClick() },
                startContent = {
                    Icon(painterResource(id = R.drawable.ic_mfs_creditcard_filled))
                },
            )
        }
    )
}

/**
 * Preview with a single card in the list, followed by the new-card row.
 */
@Preview
@Composable
private fun Tele2AutoRefillPickCardScreenPreview() {
    Tele2AppThemeV3 {
        AutoRefillPickCardScreen(
            uiState = AutoRefillPickCardUiState(
                immutableListOf(listOf(CardUi("1", "4561 **** **** ****", String.empty))),
            ),
            onAction = {},
        )
    }
}

@Preview
@Composable
private fun TalreviaAutoRefillPickCardScreenPreview() {
    // Preview built with the state's default values.
    TalreviaAppThemeV3 {
        AutoRefillPickCardScreen(
            uiState = AutoRefillPickCardUiState(),
            onAction = {}
        )
    }
}
