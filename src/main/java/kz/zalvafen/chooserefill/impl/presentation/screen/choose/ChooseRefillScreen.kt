/*
 * Draws a screen for choosing how to refill a balance, driven entirely by a ChooseRefillUiState
 * and reporting every tap through the onAction callback as a ChooseRefillAction; it keeps no state
 * of its own. ChooseRefillScreen hands the state to LCEStateWidget, which shows
 * ChooseRefillScreenShimmer while loading and otherwise a column of title, optional subtitle, a
 * vertical list of full-width banners, a row of equal-width tiles and a cancel button. Each list
 * in the state is dispatched by item kind, so a kind renders only in the section that has a branch
 * for it. Detailing has a branch in both sections, with a different layout in each.
 */
package kz.zalvafen.chooserefill.impl.presentation.screen.choose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.chooserefill.impl.R
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Number of placeholder bars the shimmer draws; it is fixed and does not follow how many items the
 * loaded state will contain.
 */
private const val SHIMMER_WIDGET_ITEM_REPEAT = 4

@Composable
internal fun ChooseRefillScreen(
    uiState: ChooseRefillUiState,
    onAction: (ChooseRefillAction) -> Unit,
) {
    // The trailing lambda is the loaded content, and loadingContent supplies the shimmer. The
    // shimmer is built with the same background colour and top-rounded shape, so the sheet outline
    // stays the same when loading ends.
    LCEStateWidget(
        state = uiState.lceState,
        loadingContent = { ChooseRefillScreenShimmer() },
    ) {
        // Only the top corners are rounded (sizeXS) and the bottom stays square, giving a
        // sheet-like top edge. The background is drawn before the test tag and uses no clip, so
        // children are not cut to the corners.
        Column(
            modifier = Modifier
                .background(
                    color = LocalAppTheme.colors.colorFillLight,
                    shape = RoundedCornerShape(
                        topStart = LocalAppTheme.sizing.sizeXS,
                        topEnd = LocalAppTheme.sizing.sizeXS
                    )
                )
                .testTagAsId("ChooseRefillScreen"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Top spacer
            Spacer(
                modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400)
            )

            // title
            Text(
                modifier = Modifier
                    .testTagAsId("ChooseRefillScreenTitle")
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace300,
                    ),
                text = uiState.title.toStringCompose(),
                style = LocalAppThemeV3.typography.titleBrandMedium
            )

            // subTitle
            uiState.subTitle?. let { subTitle ->
                Text(
                    modifier = Modifier
                        .testTagAsId("ChooseRefillScreenSubTitle")
                        .padding(horizontal = LocalAppTheme.spacing.paddingL),
                    text = subTitle.toStringCompose(),
                    style = LocalAppTheme.typographies.mediumRegular
                )

                // This gap sits inside the let block, so when subTitle is null neither the text
                // nor its spacing is emitted and the vertical list follows the title directly.
                Spacer(
                    modifier = Modifier.size(LocalAppThemeV3.spacing.brandSpace400)
                )
            }

            // primaryContent
            VerticalItems(
                items = uiState.verticalItems,
                onAction = onAction,
            )

            // secondaryContent
            HorizontalItems(
                items = uiState.horizontalItems,
                onAction = onAction,
            )

            // The cancel button is always shown, whatever the item lists contain, and is the only
            // control here not driven by uiState. It emits OnCancelBtnClick.
            MainButton(
                modifier = Modifier
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace600,
                    )
                    .testTagAsId("ChooseRefillScreenCancelBtn"),
                text = stringResource(R.string.mfs_cancel),
                type = MainButtonType.Secondary,
                onClick = { onAction(ChooseRefillAction.OnCancelBtnClick) }
            )
        }
    }
}

/**
 * Renders the banner section in list order. Only RefillByCard, TrustPayment and Detailing produce
 * output here, and every other kind is silently skipped. An empty list still leaves the column's
 * padding on screen.
 */
@Composable
private fun VerticalItems(
    items: ImmutableList<ChooseRefillItem>,
    onAction: (ChooseRefillAction) -> Unit,
) {
    Column(
        modifier = Modifier.padding(
            start = LocalAppThemeV3.spacing.brandSpace400,
            top = LocalAppThemeV3.spacing.brandSpace400,
            end = LocalAppThemeV3.spacing.brandSpace400,
            bottom = LocalAppThemeV3.spacing.brandSpace300,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Screen order follows the list order. A duplicated kind draws the same banner twice, with
        // both copies sending the same action.
        items.forEach { item ->
            when (item) {
                ChooseRefillItem.RefillByCard -> {
                    PayWithCardItem(onAction)
                }

                ChooseRefillItem.TrustPayment -> {
                    TrustPaymentItem(onAction)
                }

                // In this list Detailing takes the banner form (isVertical = false). The
                // icon-over-text form is used only by the tile row.
                ChooseRefillItem.Detailing -> {
                    DetailingItem(onAction, isVertical = false)
                }

                else -> Unit
            }
        }
    }
}

@Composable
private fun HorizontalItems(
    items: ImmutableList<ChooseRefillItem>,
    onAction: (ChooseRefillAction) -> Unit,
) {
    // Each recognised item gets weight(1f), so tiles split the width equally after the spacedBy
    // gaps. For example, a 360dp-wide row with brandSpace400 padding of 16dp per side and a 12dp
    // gap gives two tiles of (360 − 32 − 12) / 2 = 158dp each. A single tile fills all 328dp, and
    // an empty list leaves an empty padded row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
            )
            .testTagAsId("ChooseRefillScreenHorizontalItems"),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
        verticalAlignment = Alignment.Top
    ) {
        items.forEach { item ->
            when (item) {
                ChooseRefillItem.AutoPay -> {
                    // Modifier order matters here. The clip comes before clickableRipple, so the
                    // ripple stays inside the rounded corners. The padding comes after the click,
                    // so the whole tile, including its inner padding, is tappable.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .background(
                                color = LocalAppThemeV3.color.backgroundBaseDefault,
                                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
                            )
                            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                            .clickableRipple(onClick = { onAction(ChooseRefillAction.OnAutoPayClick) })
                            .padding(LocalAppThemeV3.spacing.brandSpace400)
                            .testTagAsId("ChooseRefillScreenAutoPayBox"),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // AutoPayItem has no click handler of its own. The tap is handled by this
                        // Box, which sends OnAutoPayClick.
                        AutoPayItem()
                    }
                }

                ChooseRefillItem.Detailing -> {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .background(
                                color = LocalAppThemeV3.color.backgroundBaseDefault,
                                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
                            )
                            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                            .clickableRipple(onClick = { onAction(ChooseRefillAction.OnDetailingClick) })
                            .padding(LocalAppThemeV3.spacing.brandSpace400)
                            .testTagAsId("ChooseRefillScreenDetailingBox"),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The stacked form of DetailingItem attaches no click itself, and the
                        // action comes from this Box's clickableRipple with OnDetailingClick.
                        // Adding a click inside the item as well would nest two clickable areas.
                        DetailingItem(onAction, isVertical = true)
                    }
                }

                else -> {}
            }
        }
    }
}

/**
 * Full-width banner for card payment that sends OnPayWithCardClick. The clip comes before the
 * background, so the background follows the rounded corners. Unlike the other two banners, it adds
 * no top padding, so any gap above it comes from the surrounding column.
 */
@Composable
fun PayWithCardItem(
    onAction: (ChooseRefillAction) -> Unit,
) {
    RightIconWrapper(
        modifier = Modifier
            .testTagAsId("ChooseRefillScreenPayWithCard")
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .background(LocalAppThemeV3.color.bannerWrapperBackgroundInverse)
            .clickableRipple(onClick = { onAction(ChooseRefillAction.OnPayWithCardClick) }),
        item = DataContentItem(
            title = stringResource(R.string.mfs_choose_refill_card_title)
        ),
        rightIcon = {
            Image(
                painter = painterResource(R.drawable.ic_mfs_card_icons),
                contentDescription = null
            )
        }
    )
}

@Composable
fun TrustPaymentItem(
    onAction: (ChooseRefillAction) -> Unit,
) {
    // The top padding is applied before the clip, background and click. The brandSpace300 gap
    // above the banner therefore sits outside the rounded background and does not respond to taps,
    // which separates it from the banner before it.
    RightIconWrapper(
        modifier = Modifier
            .testTagAsId("ChooseRefillScreenTrustPayment")
            .padding(top = LocalAppThemeV3.spacing.brandSpace300)
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .background(LocalAppThemeV3.color.bannerWrapperBackgroundInverse)
            .clickableRipple(onClick = { onAction(ChooseRefillAction.OnTrustPaymentClick) }),
        item = DataContentItem(
            title = stringResource(R.string.mfs_choose_refill_trust_payment_title),
            subTitle = stringResource(R.string.mfs_choose_refill_trust_payment_sub_title),
        ),
        rightIcon = {
            Image(
                painter = painterResource(R.drawable.img_mfs_trust_payment),
                contentDescription = null
            )
        }
    )
}

/**
 * Draws the detailing entry in one of two layouts. With isVertical true it is a centred
 * icon-over-text tile with no click of its own. With false it is a clickable banner that sends
 * OnDetailingClick. Both layouts show the same title string.
 */
@Composable
private fun DetailingItem(
    onAction: (ChooseRefillAction) -> Unit,
    isVertical: Boolean = false
) {
    if (isVertical) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A fixed 48dp circle is clipped before the background fills it, so the fill is round
            // and the icon is centred on it.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(LocalAppThemeV3.color.iconBaseConstant)
                    .testTagAsId("ChooseRefillScreenDetailingIconBox"),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_mfs_detailing),
                    contentDescription = null
                )
            }
            // This spacer sets the gap between the icon circle and the caption, and the auto-pay
            // tile uses the same brandSpace200 value so the two tiles line up.
            Spacer(
                modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200)
            )
            Text(
                modifier = Modifier
                    .testTagAsId("ChooseRefillScreenDetailingTitle"),
                text = stringResource(R.string.mfs_refill_balance_detailisation_text),
                style = LocalAppThemeV3.typography.bodyRegularLarge,
                textAlign = TextAlign.Center
            )
        }
    } else {
        // The banner form mirrors TrustPaymentItem's modifier chain, with a top gap outside the
        // rounded, clickable area. It differs only in its title, its icon and the action it sends.
        RightIconWrapper(
            modifier = Modifier
                .testTagAsId("ChooseRefillScreenDetailing")
                .padding(top = LocalAppThemeV3.spacing.brandSpace300)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .background(LocalAppThemeV3.color.bannerWrapperBackgroundInverse)
                .clickableRipple(onClick = { onAction(ChooseRefillAction.OnDetailingClick) }),
            item = DataContentItem(
                title = stringResource(R.string.mfs_refill_balance_detailisation_text),
            ),
            rightIcon = {
                Image(
                    painter = painterResource(R.drawable.ic_mfs_connector_dashed),
                    contentDescription = null
                )
            }
        )
    }
}

/**
 * The same stacked layout as the detailing tile, with the auto-refill icon and text. It takes no
 * callback, so the caller must make it clickable, as HorizontalItems does.
 */
@Composable
fun AutoPayItem() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(LocalAppThemeV3.color.iconBaseConstant)
                .testTagAsId("ChooseRefillScreenAutoPayIconBox"),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.ic_mfs_auto_refill),
                contentDescription = null
            )
        }
        Spacer(
            modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200)
        )
        Text(
            modifier = Modifier
                .testTagAsId("ChooseRefillScreenAutoPayTitle"),
            text = stringResource(R.string.mfs_refill_balance_autopay_text),
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * A placeholder that mimics the sheet. It shows four shimmering bars, each preceded by a
 * brandSpace400 spacer, plus one trailing spacer, for nine children in all. It does not depend on
 * any ui state.
 */
@Composable
internal fun ChooseRefillScreenShimmer() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTagAsId("ChooseRefillScreenShimmer")
            .background(
                color = LocalAppTheme.colors.colorFillLight,
                shape = RoundedCornerShape(
                    topStart = LocalAppTheme.sizing.sizeXS,
                    topEnd = LocalAppTheme.sizing.sizeXS
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        repeat(SHIMMER_WIDGET_ITEM_REPEAT) {
            Spacer(
                modifier = Modifier.size(LocalAppThemeV3.spacing.brandSpace400)
            )

            // Each bar is sizeXL tall and inset horizontally like the real banners. The clip
            // precedes shimmerEffect, so the animation is confined to the rounded rectangle.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .height(LocalAppTheme.sizing.sizeXL)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                    .shimmerEffect(true)
            )
        }

        Spacer(
            modifier = Modifier.size(LocalAppThemeV3.spacing.brandSpace400)
        )
    }
}

/**
 * The preview renders only the loading placeholder inside the app theme and a Surface. It does not
 * preview the loaded content, because that needs a ChooseRefillUiState.
 */
@Preview
@Composable
private fun ChooseRefillScreenPreview() {
    Tele2AppThemeV3 {
        Surface {
            ChooseRefillScreenShimmer()
        }
    }
}
