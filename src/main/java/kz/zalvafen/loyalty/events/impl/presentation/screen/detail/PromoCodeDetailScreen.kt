/*
 * Renders the detail screen for an event's promo codes from a single PromoCodeDetailUiState. Every
 * user interaction is reported upward as a PromoCodeDetailAction through onAction, so the screen
 * holds no state of its own beyond scroll and pull-refresh state. The root picks between a shimmer
 * placeholder and the real content by lceState. One ScrollState drives three things: the scrolling
 * column, the header's parallax fade, and the toolbar that fades in over it. Below the header, one
 * status card is drawn per promo code.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.loyalty.events.api.domain.model.EventPromocodes
import kz.zalvafen.loyalty.events.impl.R
import kz.zalvafen.loyalty.events.impl.presentation.common.widgets.ShimmerEffectWidget

/**
 * Caps the toolbar alpha and scales the header fade. Both alpha values are 1, so the header
 * starts at 1 and ends at 0 at full scroll.
 */
private const val MAX_ALPHA = 1F
private const val MIN_ALPHA = 1F
private const val TOOLBAR_ALPHA = 5f
/**
 * The header is shifted down by half the scroll offset, so on screen it moves up at half the
 * scroll speed. For example, a scroll of 400 px gives translationY 200 px, so the header moves up
 * only 200 px.
 */
private const val TRANSLATION_Y = 0.5f
/**
 * Both alpha formulas divide by scrollState.maxValue and are guarded by this comparison, because
 * maxValue is 0 when the content fits on screen.
 */
private const val ZERO = 0

/**
 * The opt-in is needed for the material pullRefresh APIs used below. The back press, the pull
 * gesture and all child clicks are turned into actions and passed to onAction; the caller decides
 * what happens next.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PromoCodeDetailScreen(
    uiState: PromoCodeDetailUiState,
    onAction: (PromoCodeDetailAction) -> Unit,
) {
    // The first block is 180 dp, the same height as the banner image in ImageContent, followed by
    // five text-sized rows. remember keeps one list instance across recompositions.
    val shimmerEffects = remember {
        immutableListOf(
            180.dp,
            22.dp,
            22.dp,
            22.dp,
            22.dp,
            22.dp,
        )
    }

    // System back sends the same OnBackPressed action as the arrow icon drawn on the banner, so
    // both paths are handled in one place.
    BackHandler { onAction(PromoCodeDetailAction.OnBackPressed) }

    LCEStateWidget(
        state = uiState.lceState,
        loadingContent = { ShimmerEffectWidget(shimmerEffects) },
        content = {
            Scaffold { paddingValues: PaddingValues ->
                val isRefreshing = uiState.lceState == LCEState.Loading
                // Keyed on onAction, so the same lambda instance is reused until the callback
                // itself changes.
                val onRefresh = remember(onAction) { { onAction(PromoCodeDetailAction.OnPullToRefresh) } }
                // The indicator reports refreshing while lceState is Loading. A pull past the
                // threshold calls onRefresh, which sends OnPullToRefresh.
                val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh)
                // pullRefresh is applied before the Scaffold padding, so the gesture is detected
                // over the full size. The background is applied after the padding, so only the
                // inner area is tinted.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pullRefresh(pullRefreshState)
                        .padding(paddingValues = paddingValues)
                        .testTagAsId("PromoCodeDetailScreenBox")
                        .background(LocalAppThemeV3.current.color.borderBaseTertiary),
                ) {
                    // Content is declared first so that the indicator, declared after it in the
                    // Box, draws on top of it.
                    Content(uiState, onAction)
                    PullRefreshIndicator(
                        refreshing = uiState.lceState == LCEState.Loading,
                        state = pullRefreshState,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .testTagAsId("PromoCodeDetailScreenPullRefresh"),
                    )
                    Spacer(modifier = Modifier.height(LocalAppThemeV3.current.spacing.brandSpace800))
                }
            }
        }
    )
}

/**
 * The scroll state stays local to this composable. The toolbar is declared after the scrolling
 * Column, so it is drawn over the top of it.
 */
@Composable
private fun Content(
    state: PromoCodeDetailUiState,
    onAction: (PromoCodeDetailAction) -> Unit,
) {
    // This one state is read by verticalScroll, by ParallaxContent's graphicsLayer and by the
    // toolbar alpha below. Reading scrollState.value during composition here makes this composable
    // recompose as the user scrolls.
    val scrollState = rememberScrollState()
    Box(
        Modifier
            .testTagAsId("PromoCodeDetailScreenContentBox")
            .fillMaxSize()
            .background(LocalAppThemeV3.current.color.backgroundBaseConstant)
    ) {
        // The header and the promo list scroll together as one column. The parallax effect comes
        // only from the header's own translation.
        Column(
            Modifier
                .testTagAsId("PromoCodeDetailScreenScrollableColumn")
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            ParallaxContent(state, onAction, scrollState)
            MainContent(state, onAction)
        }

        // The toolbar fades in as the content is scrolled
        val alpha = if (scrollState.maxValue > ZERO)
            // With maxValue 1000, a scroll of 100 gives 100 / 1000 * 5 = 0.5; from 200 on the
            // value is capped at 1. With nothing to scroll the toolbar stays fully transparent.
            minOf(
                MAX_ALPHA,
                scrollState.value.toFloat() / scrollState.maxValue * TOOLBAR_ALPHA
            )
        else 0f

        // The title repeats the header title, so as the header fades out this copy fades in. The
        // info action is shown under the same isInfoVisible flag as the banner's info icon.
        ToolbarWidget(
            title = state.title,
            modifier = Modifier
                .testTagAsId("PromoCodeDetailScreenToolbarWidget")
                .alpha(alpha),
            navigationIcon = rememberVectorPainter(Icons.AutoMirrored.Default.ArrowBack),
            actions = {
                if (state.isInfoVisible) {
                    // Sends the same OnInfoClicked action as the info icon on the banner.
                    IconWidget(
                        painter = painterResource(R.drawable.ic_info_outined),
                        background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                        modifier = Modifier.testTagAsId("PromoCodeDetailScreenToolbarInfoIcon"),
                        onClick = remember(onAction) { { onAction(PromoCodeDetailAction.OnInfoClicked) } },
                        colorFilter = ColorFilter.tint(LocalAppThemeV3.current.color.iconBaseDefault)
                    )
                }
            },
            elevation = 0.dp,
        )
    }
}

/**
 * Draws a single promo code card. The left column holds the title, subtitle and status text, and
 * the right column holds the expiry badge and an optional button. The badge colours come from the
 * BadgeType the caller passes in.
 */
@Composable
private fun PromoCodeStatusWidget(
    promocodes: EventPromocodes,
    onAction: (PromoCodeDetailAction) -> Unit,
    type: BadgeType,
) {
    // The top padding is applied before clip and background, so the gap between cards stays
    // uncoloured. The last padding is the card's inner margin. The test tag includes promocodeId
    // so that each card has a distinct tag.
    Row(
        modifier = Modifier
            .testTagAsId("PromoCodeStatusWidget${promocodes.promocodeId}")
            .fillMaxWidth()
            .padding(top = LocalAppThemeV3.current.spacing.brandSpace200)
            .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius300))
            .background(LocalAppThemeV3.current.color.backgroundBaseDefault)
            .padding(LocalAppThemeV3.current.spacing.brandSpace400),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // In a Row, weighted children are measured after unweighted ones, so this column takes
        // whatever width the right column leaves.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = promocodes.title,
                style = LocalAppThemeV3.current.typography.bodyAccentLarge,
                color = LocalAppThemeV3.current.color.textBaseDefault,
                modifier = Modifier
                    .testTagAsId("PromoCodeStatusWidgetTitleText")
                    .padding(end = LocalAppThemeV3.current.spacing.brandSpace300)
            )
            Text(
                text = promocodes.subtitle,
                style = LocalAppThemeV3.current.typography.bodyRegularMedium,
                color = LocalAppThemeV3.current.color.textBaseSecondary,
                modifier = Modifier
                    .padding(vertical = LocalAppThemeV3.current.spacing.brandSpace200)
                    .testTagAsId("PromoCodeStatusWidgetSubTitleText")
            )
            // The info text switches to the positive colour once the code has been taken;
            // otherwise it uses the tertiary colour.
            Text(
                text = promocodes.promocodeInfo,
                style = LocalAppThemeV3.current.typography.bodyRegularSmall,
                color = if (promocodes.isPromocodeTaken)
                    LocalAppThemeV3.current.color.textPositiveDefault
                else LocalAppThemeV3.current.color.textBaseTertiary,
                modifier = Modifier.testTagAsId("PromoCodeStatusWidgetPromocodeInfoText")
            )
        }

        Column(
            modifier = Modifier.wrapContentWidth(),
            horizontalAlignment = Alignment.End,
        ) {
            // MainContent passes state.badgeType to every card, so every card's badge has the same
            // colours.
            Text(
                text = promocodes.expiryDate,
                style = LocalAppThemeV3.current.typography.bodyAccentSmall,
                color = type.textColor(),
                modifier = Modifier
                    .testTagAsId("PromoCodeStatusWidgetValidateDateText")
                    .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius100))
                    .background(type.bgColor())
                    .padding(
                        horizontal = LocalAppThemeV3.current.spacing.brandSpace200,
                        vertical = LocalAppThemeV3.current.spacing.brandSpace100,
                    ),
            )
            // An empty buttonText removes the button entirely, including its click target.
            if (promocodes.buttonText.isNotEmpty()) {
                // The top padding sits outside the pill. clickable comes after the inner padding,
                // so the touch area is only the text bounds inside the pill, not the padded edge.
                Text(
                    text = promocodes.buttonText,
                    style = LocalAppThemeV3.current.typography.bodyAccentMedium,
                    color = LocalAppThemeV3.current.color.textBaseConstant,
                    modifier = Modifier
                        .testTagAsId("PromoCodeStatusWidgetButton")
                        .padding(top = LocalAppThemeV3.current.spacing.brandSpace400)
                        .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadiusButton))
                        .background(LocalAppThemeV3.current.color.backgroundAccentDefault)
                        .padding(
                            horizontal = LocalAppThemeV3.current.spacing.brandSpace300,
                            vertical = LocalAppThemeV3.current.spacing.brandSpace100,
                        )
                        .clickable(
                            onClick = remember(onAction, promocodes) {
                                {
                                    // Sends the id, the taken flag and the code with the click.
                                    // Because the lambda is remembered with promocodes as a key,
                                    // it is rebuilt when the card's data changes.
                                    onAction(
                                        PromoCodeDetailAction.OnPartnerInfoClicked(
                                            promocodes.promocodeId,
                                            promocodes.isPromocodeTaken,
                                            promocodes.code
                                        )
                                    )
                                }
                            }
                        )
                )
            }
        }
    }
}

/**
 * The banner is a full-width 180 dp image cropped to fill its box. A Row of icons is laid over its
 * top edge, because Box stacks its children.
 */
@Composable
private fun ImageContent(
    isInfoVisible: Boolean,
    bannerUrl: String,
    onAction: (PromoCodeDetailAction) -> Unit,
) {
    Box(modifier = Modifier.testTagAsId("PromoCodeImageContent")) {
        // The image is crossfaded in as it loads and has no content description.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(bannerUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .testTagAsId("PromoCodeImageContentImage")
                .fillMaxWidth()
                .height(180.dp),
            contentScale = ContentScale.Crop
        )

        // SpaceBetween pins the back icon to the start and the info icon to the end. When the info
        // icon is hidden, the back icon stays at the start.
        Row(
            modifier = Modifier
                .testTagAsId("PromoCodeImageContentRow")
                .fillMaxWidth()
                .padding(LocalAppThemeV3.current.spacing.brandSpace400),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                painter = rememberVectorPainter(Icons.AutoMirrored.Default.ArrowBack),
                contentDescription = null,
                modifier =
                    Modifier
                        .testTagAsId("PromoCodeImageContentIconBack")
                        .clickableRipple(onClick = remember(onAction) {
                            { onAction(PromoCodeDetailAction.OnBackPressed) }
                        }),
                tint = LocalAppThemeV3.current.color.iconBaseConstant,
            )
            if (isInfoVisible) {
                Icon(
                    painter = painterResource(R.drawable.ic_info_outined),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .testTagAsId("PromoCodeImageContentIconInfo")
                            .clickableRipple(onClick = remember(onAction) {
                                { onAction(PromoCodeDetailAction.OnInfoClicked) }
                            }),
                    tint = LocalAppThemeV3.current.color.iconBaseConstant,
                )
            }
        }
    }
}

/**
 * The header section is the banner plus the title. Its alpha and translation are set inside the
 * graphicsLayer lambda, so scroll changes update the layer without recomposing this composable's
 * children.
 */
@Composable
private fun ParallaxContent(
    state: PromoCodeDetailUiState,
    onAction: (PromoCodeDetailAction) -> Unit,
    scrollState: ScrollState,
) {
    Column(
        modifier = Modifier
            .testTagAsId("PromoCodeParallaxContent")
            .fillMaxWidth()
            // Fades out and moves slower than the scroll for a parallax effect
            .graphicsLayer {
                // With maxValue 1000 and a scroll of 500, alpha is 1 - 0.5 * 1 = 0.5; at the
                // full 1000 it is 0.
                alpha = if (scrollState.maxValue > ZERO)
                    MIN_ALPHA - (scrollState.value.toFloat() /
                            scrollState.maxValue.toFloat()) * MAX_ALPHA
                else MIN_ALPHA
                // translationY grows with the scroll value and has no upper limit. The alpha above
                // falls to 0 at maxValue.
                translationY = scrollState.value.toFloat() * TRANSLATION_Y
            }
    ) {
        // With an empty bannerUrl the header is just the title, and the overlaid back and info
        // icons are not drawn.
        if (state.bannerUrl.isNotEmpty()) {
            ImageContent(
                isInfoVisible = state.isInfoVisible,
                bannerUrl = state.bannerUrl,
                onAction = onAction,
            )
        }
        // This title is the copy that fades out while the toolbar title fades in.
        Text(
            text = state.title,
            style = LocalAppThemeV3.current.typography.titleBrandMedium,
            color = LocalAppThemeV3.current.color.textBaseDefault,
            modifier = Modifier
                .testTagAsId("PromoCodeParallaxContentText")
                .padding(
                    horizontal = LocalAppThemeV3.current.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.current.spacing.brandSpace300
                )
        )
    }
}

/**
 * Shows the subtitle, then one card per entry in eventPromocodes, each given the screen-wide
 * badgeType.
 */
@Composable
private fun MainContent(
    state: PromoCodeDetailUiState,
    onAction: (PromoCodeDetailAction) -> Unit,
) {
    // The header is translated down into this area as the user scrolls. This Column is drawn later
    // in the parent Column and has a solid background, so the sliding header is covered beneath
    // it.
    Column(
        modifier = Modifier
            .testTagAsId("PromoCodeMainContent")
            .fillMaxSize()
            .background(LocalAppThemeV3.current.color.backgroundBaseConstant)
            .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400)
    ) {
        Text(
            text = state.subtitle,
            style = LocalAppThemeV3.current.typography.bodyRegularMedium,
            color = LocalAppThemeV3.current.color.textBaseTertiary,
            modifier = Modifier
                .testTagAsId("PromoCodeMainContentText")
                .padding(bottom = LocalAppThemeV3.current.spacing.brandSpace200)
        )

        // An empty list leaves only the subtitle and the bottom spacer.
        state.eventPromocodes.forEach { promocodes ->
            PromoCodeStatusWidget(promocodes, onAction, state.badgeType)
        }
        Spacer(
            modifier = Modifier
                .height(height = LocalAppThemeV3.current.spacing.brandSpace500)
        )
    }
}

/**
 * Builds a sample state with the info icon visible and no promo codes. Below the header, only the
 * subtitle is drawn.
 */
@Composable
private fun PromoCodeDetailScreenPreview() {
    val state = PromoCodeDetailUiState(
        title = "Фестиваль IQBBQ",
        subtitle = "Какое-то описание ивента, возможно, какой-то длинный текст",
        bannerUrl = "https://media.example/uploads/2023/4/5/8ca7a4d3f3e07215ab8f67847f62eb49_original.380350.png",
        eventPromocodes = immutableListOf(),
        isInfoVisible = true,
    )

    // The action handler does nothing; remember keeps the same instance across recompositions.
    PromoCodeDetailScreen(state, remember { {} })
}
