/*
 * Shows a list of payment categories under a toolbar, and swaps between a shimmer placeholder and
 * the real list according to uiState.lceState. Every user event leaves through the single onAction
 * callback: the back press, a refresh button press inside LCEStateWidget, item taps, and the
 * scroll offset when the list leaves composition. PaymentListScreen builds the scaffold and the
 * load-state switch, Content draws each item as a banner with an image loaded in the background,
 * and ScreenShimmer draws the loading bars. The scroll position makes a round trip: it is read
 * from uiState.positionState when Content enters composition and reported back through OnDispose
 * when it leaves. The caller must store that value for the restore to work.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.categories

import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsCategory
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kotlinx.collections.immutable.persistentListOf
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.data.BaseDataWidgetDefaults
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentListItem
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Holds no state of its own: everything it draws comes from uiState, and every event goes to
 * onAction, so the caller decides navigation and reloading.
 */
@Composable
fun PaymentListScreen(
    uiState: PaymentListUiState,
    onAction: (PaymentListAction) -> Unit
) {
    Scaffold(
        topBar = {
            ToolbarWidget(
                title = uiState.toolbarTitle,
                modifier = Modifier.testTagAsId("PaymentListScreenToolbar"),
                onBackClick = { onAction(PaymentListAction.OnBack) },
                elevation = 0.dp,
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues = paddingValues)
                    .testTagAsId("PaymentListScreenLCEStateWidget")
            ) {
                // Content is passed as the content slot, so its scroll effects live as long as
                // LCEStateWidget keeps that slot composed. If the widget drops the slot, for
                // example on a switch back to loading, OnDispose fires with the offset at that
                // moment.
                LCEStateWidget(
                    state = uiState.lceState,
                    loadingContent = {
                        ScreenShimmer()
                    },
                    onButtonClick = { onAction(PaymentListAction.OnRefreshPageClick) },
                    content = {
                        Content(uiState, onAction)
                    }
                )
            }
        }
    )
}

@Composable
private fun Content(
    uiState: PaymentListUiState,
    onAction: (PaymentListAction) -> Unit
) {
    // rememberScrollState starts at 0. The saved offset is applied later by the LaunchedEffect
    // below, so the first frame can show the top of the list before it jumps.
    val scrollState = rememberScrollState()

    // The padding comes before verticalScroll, so it stays fixed around the scrolling area instead
    // of scrolling away with the items.
    Column(
        modifier = Modifier
            .padding(LocalAppTheme.spacing.paddingL)
            .verticalScroll(scrollState)
            .testTagAsId("PaymentListScreenContentColumn"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The items have no keys, so Compose tracks them by position. The test tags use the item's
        // code, so items with equal codes get equal tags.
        uiState.paymentListItems.forEach { paymentListItem ->
            BannerWrapper(
                item = DataContentItem(title = paymentListItem.title),
                color = BannerWrapperDefaults.Color.Inverse,
                modifier = Modifier
                    .testTagAsId("PaymentListScreenContentItem${paymentListItem.code}")
                    .clickableRipple {
                        // A tap on the whole banner and a tap on the trailing icon send the same
                        // OnItemClick, so both targets act the same.
                        onAction(PaymentListAction.OnItemClick(paymentListItem))
                    },
                content = {
                    RightIcon(
                        onClick = {
                            onAction(PaymentListAction.OnItemClick(paymentListItem))
                        },
                        startContent = {
                            Box(
                                modifier = Modifier
                                    .size(40.dp)
                                    .testTagAsId("PaymentListScreenContentItemImage${paymentListItem.code}")
                            ) {
                                // Coil loads paymentListItem.image in the background with a
                                // crossfade. The null contentDescription marks the image as
                                // decorative for accessibility services.
                                Image(
                                    rememberAsyncImagePainter(
                                        ImageRequest.Builder(LocalContext.current)
                                            .data(paymentListItem.image)
                                            .crossfade(true)
                                            .build()
                                    ),
                                    contentDescription = null
                                )
                            }
                        }
                    )
                }
            )
            // Padding on a zero-size Spacer gives it a height of twice paddingS, and a gap of that
            // size also follows the last item.
            Spacer(modifier = Modifier.padding(LocalAppTheme.spacing.paddingS))
        }
    }
    // Restore the saved scroll position once and save it back when leaving
    LaunchedEffect(Unit) {
        // The Unit key means this runs once each time Content enters composition, not each time
        // positionState changes. ScrollState.scrollTo clamps to the range 0..maxValue, so a saved
        // 1200 with a maximum of 800 lands at 800.
        scrollState.scrollTo(uiState.positionState)
    }
    DisposableEffect(Unit) {
        // scrollState.value is read when disposal happens, not when the effect is set up, so the
        // final offset in pixels is reported. For example, a list scrolled to 540 sends
        // OnDispose(540).
        onDispose { onAction(PaymentListAction.OnDispose(scrollState.value)) }
    }
}

/**
 * Draws SHIMMER_WIDGET_ITEM_REPEAT placeholder bars, each after a paddingM spacer. The count does
 * not depend on how many items will load.
 */
@Composable
internal fun ScreenShimmer() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("PaymentListScreenShimmer"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        repeat(SHIMMER_WIDGET_ITEM_REPEAT) {
            Spacer(modifier = Modifier.size(LocalAppTheme.spacing.paddingM))
            // clip comes before shimmerEffect, so the shimmer is drawn inside the rounded shape.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppTheme.spacing.paddingM)
                    .height(LocalAppTheme.sizing.sizeXL)
                    .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusS))
                    .shimmerEffect(true)
            )
        }
    }
}

/**
 * The preview passes LCEState.Loading, so it renders the shimmer rather than the four categories
 * listed.
 */
@Preview(device = "spec:shape=Normal,width=400,height=800,unit=dp,dpi=420")
@Composable
private fun Tele2PaymentListScreenPreview() {
    Tele2AppTheme {
        PaymentListScreen(
            uiState = PaymentListUiState(
                toolbarTitle = "ТОО Быстрая оплата",
                lceState = LCEState.Loading,
                paymentListItems = immutableListOf(
                    MfsCategory(
                        title = "Мобильный оператор, TELE2",
                        image = "",
                        code = "",
                    ),
                    MfsCategory(
                        title = "Интернет и ТВ, Satellite",
                        image = "",
                        code = "",
                    ),
                    MfsCategory(
                        title = "Телефон, Beeline",
                        image = "",
                        code = "",
                    ),
                    MfsCategory(
                        title = "Телефон, Movi",
                        image = "",
                        code = "",
                    ),
                ),
            ),
            onAction = {}
        )
    }
}

/**
 * A fixed number of placeholder bars: 15 in all, each sizeXL tall plus its spacer.
 */
private const val SHIMMER_WIDGET_ITEM_REPEAT = 15
