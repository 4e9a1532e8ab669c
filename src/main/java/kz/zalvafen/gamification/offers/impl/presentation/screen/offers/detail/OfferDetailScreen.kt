/*
 * Renders the offer detail screen from an OfferDetailUiState and sends every user gesture back as
 * an OfferDetailAction through one onAction callback, so these composables keep no screen state
 * beyond scroll positions and a default snackbar host. DetailsScreen puts a toolbar above a
 * snackbar host, and the lceState inside that host picks one of three views: a shimmer
 * placeholder, a retry error view or the real content. Content builds a scrolling column of
 * banner, badges, title, prices, description, expiry data, tappable blocks and an optional loyalty
 * panel. It then lays a bottom panel with the promo code and buttons over that column.
 * LoyaltyContent draws the bonus balance texts and a spend switch whose checked state comes only
 * from the caller.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.offers.detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.data.DataWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarBox
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.offers.api.domain.model.details.OfferDetailsLoyalty
import kz.zalvafen.gamification.offers.impl.presentation.widget.ErrorEffectWidget
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Entry composable for the screen. snackbarHostState defaults to a state remembered inside this
 * call, so a caller that wants to show snackbars must pass its own instance and keep that
 * reference.
 */
@Composable
internal fun DetailsScreen(
    uiState: OfferDetailUiState,
    onAction: (OfferDetailAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // System back sends the same OnCloseClicked action as the toolbar arrow, so both ways of
    // leaving the screen go through one handler path.
    BackHandler { onAction(OfferDetailAction.OnCloseClicked) }

    Column {
        // The toolbar sits outside the LCE switch, so its title and back arrow stay visible while
        // loading and on error.
        ToolbarWidget(
            modifier = Modifier.testTagAsId("offerDetailScreenToolbarWidget"),
            title = uiState.toolbarTitle,
            navigationIcon = painterResource(id = uiState.navigationIconRes),
            onBackClick = { onAction(OfferDetailAction.OnCloseClicked) },
            elevation = 0.dp
        )
        // Only the LCE area is inside the snackbar box. On error, the retry view sends
        // OnRefreshClicked and the caller decides how to reload and update lceState.
        SnackbarBox(snackbarHostState, content = {
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = { LoadingContent() },
                errorContent = { ErrorEffectWidget { onAction(OfferDetailAction.OnRefreshClicked) } },
                content = { Content(uiState, onAction) }
            )
        })
    }
}

/**
 * Draws the loaded state. Everything it shows comes from uiState, and every tap only emits an
 * action without changing anything locally.
 */
@Composable
private fun Content(
    uiState: OfferDetailUiState,
    onAction: (OfferDetailAction) -> Unit
) {
    // The outer Box stacks its children, so the bottom panel declared after the scrolling column
    // is drawn over it and can be aligned to the bottom edge.
    Box(Modifier.testTagAsId("offerDetailScreenBox").fillMaxSize()) {
        // The 70dp bottom padding lets the end of the scrolled content move up out from under the
        // overlaid bottom panel.
        Column(
            modifier = Modifier
                .testTagAsId("offerDetailScreenColumn")
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 70.dp)
        ) {
            // The two images share one Box, so the partner logo is drawn on top of the banner at
            // its bottom-start corner, inset by paddingL from both edges.
            Box(
                modifier = Modifier
                    .testTagAsId("offerDetailScreenContentBox")
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppTheme.spacing.paddingL)
            ) {
                // Crop fills the fixed 128dp height at full width, cutting off the parts of the
                // banner that do not fit instead of letterboxing it.
                Image(
                    painter = rememberAsyncImagePainter(uiState.bannerImg),
                    contentDescription = null,
                    modifier = Modifier
                        .testTagAsId("offerDetailScreenBannerImage")
                        .fillMaxWidth()
                        .height(128.dp)
                        .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM)),
                    contentScale = ContentScale.Crop
                )

                Image(
                    painter = rememberAsyncImagePainter(uiState.partnerImg),
                    contentDescription = null,
                    modifier = Modifier
                        .testTagAsId("offerDetailScreenPartnerImage")
                        .padding(
                            start = LocalAppTheme.spacing.paddingL,
                            bottom = LocalAppTheme.spacing.paddingL
                        )
                        .size(32.dp)
                        .clip(CircleShape)
                        .align(Alignment.BottomStart)
                )
            }

            Spacer(Modifier.height(LocalAppTheme.spacing.marginL))
            // Horizontal scroll keeps every badge on one line however many statuses arrive,
            // instead of wrapping them.
            Row(
                modifier = Modifier
                    .testTagAsId("offerDetailScreenRow")
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(start = LocalAppTheme.spacing.marginL),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null status list leaves the row empty. A blank icon string passes a null
                // painter, so no image request is made for that badge.
                uiState.status?.forEach { status ->
                    BadgeWidget(
                        modifier = Modifier.testTagAsId("offerDetailBadgeWidget"),
                        text = status.title,
                        type = BadgeType.getTypeOrDefault(status.type),
                        painter = if (status.icon.isNotBlank()) {
                            rememberAsyncImagePainter(status.icon)
                        } else {
                            null
                        }
                    )
                    // A spacer follows every badge, including the last one, which only adds
                    // trailing space inside the scrollable row.
                    Spacer(Modifier.width(LocalAppTheme.spacing.paddingS))
                }
            }

            Spacer(modifier = Modifier.height(LocalAppTheme.spacing.paddingM))

            Text(
                text = uiState.title,
                modifier = Modifier
                    .testTagAsId("offerDetailScreenTitleText")
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppTheme.spacing.paddingL)
                    .padding(bottom = LocalAppTheme.spacing.paddingM),
                color = LocalAppTheme.colors.colorText,
                style = LocalAppTheme.typographies.brandH2,
            )

            // A blank newPrice hides the whole price column, so an oldPrice is never shown alone.
            // Example: newPrice "500" with oldPrice "700" shows both, with 700 struck through;
            // newPrice "" shows neither.
            if (uiState.newPrice.isNotBlank()) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = LocalAppTheme.spacing.paddingL,
                            vertical = LocalAppTheme.spacing.paddingM
                        )
                ) {
                    Text(
                        text = uiState.newPrice,
                        modifier = Modifier.testTagAsId("offerDetailScreenNewPriceText"),
                        color = LocalAppTheme.colors.colorText,
                        style = LocalAppTheme.typographies.brandH2
                    )
                    // The old price appears only beneath a non-blank new price, drawn in the
                    // tertiary colour with a line through it.
                    if (uiState.oldPrice.isNotBlank()) {
                        Text(
                            text = uiState.oldPrice,
                            modifier = Modifier
                                .testTagAsId("offerDetailScreenOldPriceText")
                                .padding(top = LocalAppTheme.spacing.paddingL),
                            color = LocalAppTheme.colors.colorTextTertiary,
                            textDecoration = TextDecoration.LineThrough,
                            style = LocalAppTheme.typographies.brandH2
                        )
                    }
                }
            }

            Text(
                text = uiState.description,
                modifier = Modifier
                    .testTagAsId("offerDetailScreenDescriptionText")
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppTheme.spacing.paddingL)
                    .padding(bottom = LocalAppTheme.spacing.paddingL),
                color = LocalAppTheme.colors.colorTextSecondary,
                style = LocalAppTheme.typographies.mediumRegular
            )

            // The expiry row appears only when expiryDateInfo is present. Its value is passed as
            // the title and its label as the subtitle.
            uiState.expiryDateInfo?.let {
                DataWidget(
                    DataContentItem(
                        title = it.value,
                        subTitle = it.label
                    ),
                    modifier = Modifier
                        .testTagAsId("offerDetailScreenDataWidget")
                        .fillMaxWidth(),
                    startContent = {
                        Icon(rememberAsyncImagePainter(it.icon))
                    }
                )
            }

            // Each tap sends the block's own title and description inside the action, so the
            // handler can show the details without looking the block up.
            uiState.blocks.forEach { block ->
                RightIconWrapper(
                    item = DataContentItem(
                        title = block.title
                    ),
                    modifier = Modifier
                        .testTagAsId("offerDetailScreenRightIcon")
                        .fillMaxWidth()
                        .clickableRipple {
                            onAction(
                                OfferDetailAction.OnBlocksClicked(
                                    title = block.title,
                                    description = block.description
                                )
                            )
                        },
                    startContent = {
                        it.Icon(rememberAsyncImagePainter(block.icon))
                    },
                    rightIcon = {
                        Icon(
                            imageVector = Icons.Filled.KeyboardArrowRight,
                            contentDescription = null
                        )
                    }
                )
            }

            // The loyalty panel is drawn only when loyalty data exists. The switch state is read
            // from uiState.spendStatus, separate from the loyalty model.
            uiState.loyalty?.let {
                LoyaltyContent(it, uiState.spendStatus, onAction)
            }
        }

        // The bottom panel is hidden for a connected offer without a promo code
        if (uiState.isOfferConnected && uiState.promoCode.isNullOrBlank()) {
            // Leaving the Box lambda here skips the bottom panel entirely. Example: connected with
            // promoCode "  " gives no panel; connected with "ABC", or not connected at all, still
            // composes it.
            return@Box
        }

        // Aligned to BottomCenter and given an opaque fill, this panel covers the bottom of the
        // scrolling column behind it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppTheme.colors.colorFillLight)
                .align(Alignment.BottomCenter)
        ) {
            // Visibility depends only on isPromoCodeVisible, not on promoCode. A null code with
            // the flag set shows an empty row, and tapping it sends an empty string.
            if (uiState.isPromoCodeVisible) {
                Spacer(modifier = Modifier.height(LocalAppTheme.spacing.paddingL))
                RightIconWrapper(
                    item = DataContentItem(
                        title = uiState.promoCode ?: ""
                    ),
                    modifier = Modifier
                        .testTagAsId("offerDetailScreenCopyIcon")
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppTheme.spacing.paddingL)
                        .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
                        .background(LocalAppTheme.colors.colorFill)
                        .clickableRipple {
                            // The tap sends the code text itself to the handler. The trailing
                            // share icon is only a visual hint.
                            onAction(
                                OfferDetailAction.OnPromoCodeClicked(uiState.promoCode ?: "")
                            )
                        }
                        .padding(vertical = LocalAppTheme.spacing.paddingM),
                    rightIcon = {
                        Icon(
                            imageVector = Icons.Filled.Share,
                            contentDescription = null
                        )
                    }
                )
                Spacer(modifier = Modifier.height(LocalAppTheme.spacing.paddingL))
            }

            Column(
                modifier = Modifier.padding(horizontal = LocalAppTheme.spacing.paddingL),
                verticalArrangement = Arrangement.spacedBy(LocalAppTheme.spacing.paddingS),
                horizontalAlignment = Alignment.Start
            ) {
                // Every button sends the same OnConnectButtonClicked action whatever its title, so
                // the handler cannot tell which of several buttons was pressed.
                uiState.buttons.forEach { button ->
                    MainButton(
                        text = button.title,
                        onClick = {
                            onAction(OfferDetailAction.OnConnectButtonClicked)
                        },
                        modifier = Modifier.testTagAsId("offerDetailScreenButton"),
                        type = MainButtonType.Primary
                    )
                }
            }
            Spacer(Modifier.height(LocalAppTheme.spacing.marginS))
        }
    }
}

/**
 * Number of shimmer rows drawn below the header bar of the loading placeholder.
 */
private const val LOADING_REPEAT_NUMBER = 8

/**
 * Static skeleton shown while lceState is loading. It does not depend on uiState, so it can be
 * previewed alone.
 */
@Suppress("MagicNumber")
@Composable
private fun LoadingContent() {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp)
                .padding(12.dp)
                .shimmerEffect()
        )
        // Each iteration adds a 14dp gap and then one row made of a square and a bar, giving eight
        // rows in total.
        repeat(LOADING_REPEAT_NUMBER) {
            Spacer(modifier = Modifier.height(14.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The shimmer modifier comes after the padding, so it covers the inner 26dp square
                // (50 minus 2×12) rather than the full 50dp box.
                Box(
                    modifier = Modifier
                        .size(50.dp)
                        .padding(12.dp)
                        .shimmerEffect()
                )
                // fillMaxWidth here takes what is left of the row after the square, so the bar
                // reaches the screen edge minus its 12dp side padding.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(24.dp)
                        .padding(horizontal = 12.dp)
                        .shimmerEffect()
                )
            }
        }
    }
}

/**
 * Draws the bonus balance card with its spend switch, then an icon and description line below it.
 */
@Composable
private fun LoyaltyContent(
    loyalty: OfferDetailsLoyalty,
    spendStatus: Boolean,
    onAction: (OfferDetailAction) -> Unit
) {
    Column(
        Modifier
            .testTagAsId("offerDetailLoyaltyBlock")
            .padding(LocalAppTheme.spacing.paddingL)
    ) {
        Row(
            modifier = Modifier
                .background(
                    LocalAppTheme.colors.colorFill,
                    RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                Modifier
                    .testTagAsId("offerDetailLoyaltyBlockColumn")
                    .padding(
                        horizontal = LocalAppTheme.spacing.paddingL,
                        vertical = LocalAppTheme.spacing.paddingM
                    )
            ) {
                Text(
                    text = loyalty.balanceAllText,
                    modifier = Modifier.testTagAsId("offerDetailLoyaltyBlockBalanceAllText"),
                    color = LocalAppTheme.colors.colorTextTertiary,
                    style = LocalAppTheme.typographies.smallRegular
                )
                Text(
                    text = loyalty.balanceSpentText,
                    modifier = Modifier
                        .testTagAsId("offerDetailLoyaltyBlockBalanceSpentText")
                        .padding(top = LocalAppTheme.spacing.paddingXS),
                    color = LocalAppTheme.colors.colorTextTertiary,
                    style = LocalAppTheme.typographies.smallRegular
                )
            }

            // The weighted spacer takes up the row width left over from the text column, which
            // pushes the switch to the far end.
            Spacer(Modifier.weight(1f))

            // The switch is fully controlled: it shows spendStatus and only reports the requested
            // value. It moves only after the caller updates the state and recomposes this screen.
            Switch(
                checked = spendStatus,
                onCheckedChange = { changed ->
                    onAction(OfferDetailAction.OnBonusChecked(changed))
                },
                modifier = Modifier
                    .testTagAsId("offerDetailLoyaltyBlockBalanceSwitch")
                    .padding(end = LocalAppTheme.spacing.paddingL)
            )
        }

        Row(
            modifier = Modifier
                .testTagAsId("offerDetailLoyaltyBlockRow")
                .padding(top = LocalAppTheme.spacing.paddingS),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The ImageRequest builder needs a Context, which is why LocalContext is read here.
            // Crossfade fades the loaded icon in, and Fit keeps its whole image inside the sizeM
            // box.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(loyalty.iconUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("offerDetailLoyaltyBlockImage")
                    .size(LocalAppTheme.sizing.sizeM),
                contentScale = ContentScale.Fit
            )

            Text(
                text = loyalty.description,
                modifier = Modifier
                    .testTagAsId("offerDetailLoyaltyBlockDescription")
                    .padding(start = LocalAppTheme.spacing.paddingS),
                color = LocalAppTheme.colors.colorTextSecondary,
                style = LocalAppTheme.typographies.smallRegular
            )
        }
    }
}

/**
 * The preview shows only the loading skeleton, in light and dark variants, under the Tele2 theme.
 */
@Composable
@PreviewLightDark
private fun DetailsScreenPreview() {
    Tele2AppTheme {
        LoadingContent()
    }
}
