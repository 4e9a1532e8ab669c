/*
 * Builds the top section of the main page from a MainPageUiState and reports taps back as
 * MainPageAction values through onAction, keeping no state of its own. MainPageHeader picks which
 * of up to three blocks to show: the phone line, the balance card and the open-card banner. They
 * stack in that order, and any mix of them can appear, including none. The two cards are private
 * pieces called only from MainPageHeader. Spacing, colours, shapes and text styles all come from
 * LocalAppTheme, so the look follows whichever theme wraps the call, as the two theme previews
 * show.
 */
package kz.zalvafen.finance.presentation.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.finance.R
import kz.zalvafen.finance.presentation.theme.talrevia.TalreviaAppTheme
import kz.zalvafen.finance.presentation.theme.tele2.Tele2Theme

/**
 * Entry point of the header. The caller owns uiState and handles each action passed to onAction.
 * What shows depends only on phone, balance and isOpenCardWidgetVisible.
 */
@Composable
internal fun MainPageHeader(
    uiState: MainPageUiState,
    onAction: (action: MainPageAction) -> Unit,
) {
    // The outer column fills the width and adds paddingL on each side. Each card's fillMaxWidth
    // therefore spans the full width minus that inset.
    Column(
        modifier = Modifier
            .testTagAsId("MainPageHeader")
            .fillMaxWidth()
            .padding(horizontal = LocalAppTheme.spacing.paddingL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // isNotBlank hides the phone line for an empty string and also for a value holding only
        // spaces.
        if (uiState.phone.isNotBlank()) {
            Text(
                modifier = Modifier
                    .testTagAsId("MainPageHeaderPhone")
                    .padding(
                        top = LocalAppTheme.spacing.paddingM,
                        bottom = LocalAppTheme.spacing.paddingS,
                    ),
                text = uiState.phone,
                style = LocalAppTheme.typographies.mediumMedium,
                color = LocalAppTheme.colors.colorText,
            )
        }
        // The whole balance card depends on balance alone, including the refill button and the
        // card mask row. isBalanceCardMaskVisible is checked only inside the card.
        if (uiState.balance.isNotBlank()) {
            BalanceCardWithCardMask(
                uiState = uiState,
                onAction = onAction,
            )
        }
        // This check is separate from the balance check, so the banner and the balance card can
        // both show, with the banner below.
        if (uiState.isOpenCardWidgetVisible) {
            BalanceCardBanner(
                onAction = onAction,
            )
        }
    }
}

/**
 * A tap on the card surface sends OnCardWidgetClicked. The refill button has its own onClick,
 * which sends OnRefillBalanceButtonClicked instead.
 */
@Composable
private fun BalanceCardWithCardMask(
    uiState: MainPageUiState,
    onAction: (action: MainPageAction) -> Unit,
) {
    // Modifier order matters here. The bottom padding comes before clip and background, so the
    // paddingS gap sits outside the coloured rounded shape. clip comes before background, so the
    // fill takes the rounded corners.
    Column(
        modifier = Modifier
            .testTagAsId("MainPageBalanceCardWithCardMask")
            .padding(bottom = LocalAppTheme.spacing.paddingS)
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
            .background(color = LocalAppTheme.colors.colorPrimaryBase)
            .clickableRipple(
                onClick = {
                    onAction(MainPageAction.OnCardWidgetClicked)
                },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With SpaceBetween, the title and balance column sits at the start of the row and the
        // refill button at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = LocalAppTheme.spacing.paddingL,
                    end = LocalAppTheme.spacing.paddingL,
                    top = LocalAppTheme.spacing.paddingM,
                    bottom = LocalAppTheme.spacing.paddingS,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier
                        .testTagAsId("MainPageBalanceBalanceTitle"),
                    text = stringResource(R.string.mfs_main_page_balance_title),
                    style = LocalAppTheme.typographies.xSmallRegular,
                    color = LocalAppTheme.colors.colorTextLight,
                )
                Text(
                    modifier = Modifier
                        .testTagAsId("MainPageBalanceBalanceValue"),
                    text = uiState.balance,
                    style = LocalAppTheme.typographies.brandH2,
                    color = LocalAppTheme.colors.colorTextLight,
                )
            }
            // This align applies to the button only and overrides the row's Top alignment. It
            // centres the button against the two-line text column beside it.
            SmallButton(
                modifier = Modifier
                    .testTagAsId("MainPageBalanceRefillButton")
                    .align(Alignment.CenterVertically),
                text = stringResource(R.string.mfs_main_page_balance_refill),
                onClick = {
                    onAction(MainPageAction.OnRefillBalanceButtonClicked)
                },
                type = SmallButtonType.Secondary,
            )
        }
        // The row keeps its bottom padding even when the mask flag is false. An empty row still
        // takes paddingS in height, so the card keeps that strip below the balance.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = LocalAppTheme.spacing.paddingL,
                    end = LocalAppTheme.spacing.paddingL,
                    bottom = LocalAppTheme.spacing.paddingS,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // The mask text and the card icon share one flag and show or hide together.
            // SpaceBetween pushes the icon to the far end of the row.
            if (uiState.isBalanceCardMaskVisible) {
                Text(
                    modifier = Modifier
                        .testTagAsId("MainPageBalanceCardMask"),
                    text = uiState.cardMask,
                    style = LocalAppTheme.typographies.smallRegular,
                    color = LocalAppTheme.colors.colorTextLight,
                )
                // Coil loads the icon from cardIconUrl into a fixed 28 by 22 dp box.
                // ContentScale.Crop fills the box and cuts off whatever overflows. A null
                // contentDescription leaves the icon out of accessibility.
                AsyncImage(
                    modifier = Modifier
                        .testTagAsId("MainPageBalanceCardIcon")
                        .size(width = 28.dp, height = 22.dp),
                    model = ImageRequest.Builder(context = LocalContext.current)
                        .data(uiState.cardIconUrl).build(),
                    contentScale = ContentScale.Crop,
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Both the banner surface and its inner button send OnOpenCardButtonClicked, so either tap reaches
 * the same handling.
 */
@Composable
private fun BalanceCardBanner(
    onAction: (action: MainPageAction) -> Unit,
) {
    // The modifiers use the same order as on the balance card, so the bottom gap stays outside the
    // rounded coloured area.
    Box(
        modifier = Modifier
            .padding(bottom = LocalAppTheme.spacing.paddingS)
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
            .background(color = LocalAppTheme.colors.colorPrimaryBase)
            .clickableRipple(
                onClick = {
                    onAction(MainPageAction.OnOpenCardButtonClicked)
                },
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The larger paddingXL at the bottom leaves room under the button inside the banner.
        Column(
            modifier = Modifier
                .padding(
                    start = LocalAppTheme.spacing.paddingL,
                    end = LocalAppTheme.spacing.paddingL,
                    top = LocalAppTheme.spacing.paddingL,
                    bottom = LocalAppTheme.spacing.paddingXL,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.mfs_main_page_open_card_banner_title),
                style = LocalAppTheme.typographies.brandH3,
                color = LocalAppTheme.colors.colorTextLight,
            )
            Text(
                modifier = Modifier
                    .padding(
                        top = LocalAppTheme.spacing.paddingXS,
                        bottom = LocalAppTheme.spacing.paddingM,
                    ),
                text = stringResource(R.string.mfs_main_page_open_card_banner_subtitle),
                style = LocalAppTheme.typographies.smallRegular,
                color = LocalAppTheme.colors.colorTextLight,
            )
            // The gap above the button is padding2XL plus the subtitle's paddingM bottom padding,
            // because the two paddings add up.
            SmallButton(
                modifier = Modifier
                    .padding(
                        top = LocalAppTheme.spacing.padding2XL,
                    ),
                text = stringResource(R.string.mfs_main_page_open_card_banner_button_text),
                onClick = {
                    onAction(MainPageAction.OnOpenCardButtonClicked)
                },
                type = SmallButtonType.Secondary,
            )
        }
        // The image comes after the column in the Box, so it is drawn on top of it, anchored at
        // the bottom-end corner. No size is set, so it takes the drawable's own size and can
        // overlap the text.
        Image(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(
                    bottom = LocalAppTheme.spacing.paddingS,
                ),
            painter = painterResource(R.drawable.ic_open_digital_card),
            contentDescription = null,
        )
    }
}

/**
 * Three device previews of the header under the first app theme, all built from the same sample
 * state.
 */
@Preview(name = "Pixel 6A", device = Devices.PIXEL_6A, showBackground = true)
@Preview(name = "Phone", device = Devices.PHONE, showBackground = true)
@Preview(name = "Default", device = Devices.DEFAULT, showBackground = true)
@Composable
private fun Tele2ThemeMainPageHeaderPreview() {
    Tele2Theme {
        MainPageHeader(
            uiState = mockUiState(),
            onAction = {},
        )
    }
}

/**
 * These are the same previews under the Talrevia theme, without the Default device.
 */
@Preview(name = "Pixel 6A", device = Devices.PIXEL_6A, showBackground = true)
@Preview(name = "Phone", device = Devices.PHONE, showBackground = true)
@Composable
private fun TalreviaThemeMainPageHeaderPreview() {
    // The same header and sample state, wrapped in the second app theme.
    TalreviaAppTheme {
        MainPageHeader(
            uiState = mockUiState(),
            onAction = {},
        )
    }
}

/**
 * The call leaves out cardIconUrl and any other fields, so they take their defaults from
 * MainPageUiState. Phone and balance are non-blank and both flags are true, so the previews show
 * all three blocks, including the card mask row.
 */
private fun mockUiState() = MainPageUiState(
    phone = "+7 (700) 000 00 00",
    balance = "53 432,05",
    cardMask = "• • • • 4453",
    isOpenCardWidgetVisible = true,
    isBalanceCardMaskVisible = true,
)
