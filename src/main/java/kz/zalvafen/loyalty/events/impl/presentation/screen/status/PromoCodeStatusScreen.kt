/*
 * Draws the promo-code status screen for an event partner: a toolbar, a panel with title,
 * description, validity line and the code with a copy icon, a partner image, and a bottom button.
 * PromoCodeStatusScreen lets LCEStateWidget pick between a shimmer placeholder, an error branch
 * and the real layout. Content stacks the scrolling InfoContent and ImageContent under a pinned
 * button. The screen keeps no state of its own apart from scroll position. Every user intent
 * leaves through onAction as a PromoCodeStatusAction, and the private constants at the end tag
 * nodes for UI tests.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.status

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarBox
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.loyalty.events.api.domain.model.EventPartnerInfo
import kz.zalvafen.loyalty.events.api.domain.model.EventPromoCodeInfo
import kz.zalvafen.loyalty.events.impl.R
import kz.zalvafen.loyalty.events.impl.presentation.common.widgets.ShimmerEffectWidget

/**
 * Entry composable, driven only by uiState and onAction. The snackbar host state defaults to one
 * remembered for this composition. A caller that passes its own instance can show snackbars over
 * the screen, for example in reaction to an action.
 */
@Composable
internal fun PromoCodeStatusScreen(
    uiState: PromoCodeStatusUiState,
    onAction: (PromoCodeStatusAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // Sizes of the shimmer placeholder blocks shown while loading
    val shimmerCount = remember {
        // Wrapped in remember so the same list instance is reused across recompositions. The five
        // heights are drawn top to bottom in this order. The 272.dp entry equals the image height
        // set in ImageContent.
        immutableListOf(
            56.dp,
            224.dp,
            72.dp,
            272.dp,
            22.dp,
        )
    }

    // System back is intercepted and turned into CloseScreen, so the owner of onAction decides how
    // the screen is closed.
    BackHandler {
        onAction(PromoCodeStatusAction.CloseScreen)
    }

    // errorContent draws nothing. It only sends CloseScreen, so an error state closes the screen
    // instead of showing an error view. The Scaffold below is built only for the content state.
    SnackbarBox(
        snackbarHostState = snackbarHostState,
        content = {
        LCEStateWidget(
            state = uiState.lceState,
            loadingContent = { ShimmerEffectWidget(shimmerList = shimmerCount) },
            errorContent = { onAction(PromoCodeStatusAction.CloseScreen) },
        ) {

            // Toolbar back clicks send the same CloseScreen as the system back handler. content is
            // nullable, so the toolbar title may be null.
            Scaffold(
                topBar = {
                    ToolbarWidget(
                        title = uiState.content?.title,
                        modifier = Modifier.testTagAsId(TEST_TOOLBAR),
                        onBackClick = { onAction(PromoCodeStatusAction.CloseScreen) },
                        navigationIcon = rememberVectorPainter(Icons.AutoMirrored.Filled.ArrowBack),
                        elevation = 0.dp,
                    )
                }
            ) { paddings ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddings)
                        .testTagAsId(TEST_BOX)
                        .background(LocalAppThemeV3.color.backgroundBaseConstant)
                ) {
                    // The Scaffold paddings applied to the surrounding Box keep the content below
                    // the toolbar.
                    Content(uiState = uiState, onAction = onAction)
                }
            }
        }
    })
}

@Composable
private fun Content(uiState: PromoCodeStatusUiState, onAction: (PromoCodeStatusAction) -> Unit) {
    // A Box layers the scrolling column under the button. The button is aligned to BottomCenter,
    // so it stays fixed while the column scrolls beneath it.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // The info panel comes first, then the image card. Only the top corners of the panel
            // are rounded, so it visually continues into the card below.
            InfoContent(uiState = uiState, onAction = onAction)
            // The circles are drawn over the image card. Row children align to the top by default,
            // and SpaceBetween pushes the two circles to the left and right edges. Because they
            // are painted in the screen background colour, they look like cut-outs where the panel
            // meets the card.
            Box {
                ImageContent(uiState = uiState)
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    EmptyCircle()
                    EmptyCircle()
                }
            }
            // The 80.dp spacer at the end of the scroll lets the last part of the image scroll
            // clear of the overlaid button.
            Spacer(modifier = Modifier.height(80.dp))
        }
        // With no content the button shows an empty label. A click only emits OnButtonClicked and
        // leaves the handling to the caller.
        MainButton(
            text = uiState.content?.buttonText ?: "",
            onClick = { onAction(PromoCodeStatusAction.OnButtonClicked) },
            modifier = Modifier
                .padding(LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId(TEST_BUTTON)
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * Modifier order matters here. The outer padding leaves a margin outside the coloured panel, the
 * clip rounds only the top corners, and the background fills the clipped area. The inner padding
 * then insets the text. No bottom padding is set, so the panel runs straight into the image card.
 */
@Composable
private fun InfoContent(uiState: PromoCodeStatusUiState, onAction: (PromoCodeStatusAction) -> Unit) {
    Column(
        modifier = Modifier
            .testTagAsId(TEST_INFO_CONTENT)
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace400,
            )
            .clip(
                RoundedCornerShape(
                    topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                    topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                )
            )
            .background(LocalAppThemeV3.color.backgroundBaseDefault)
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace300,
            )
    ) {
        // This title repeats the toolbar title, and both fall back to an empty string when content
        // is null.
        Text(
            modifier = Modifier.testTagAsId(TEST_INFO_TITLE),
            text = uiState.content?.title ?: "",
            style = LocalAppThemeV3.typography.titleBrandMedium,
            color = LocalAppThemeV3.color.textBaseDefault,
        )
        Text(
            modifier = Modifier
                .testTagAsId(TEST_INFO_DESCRIPTION)
                .padding(
                    top = LocalAppThemeV3.spacing.brandSpace300,
                    bottom = LocalAppThemeV3.spacing.brandSpace400
                ),
            text = uiState.content?.description ?: "",
            style = LocalAppThemeV3.typography.bodyRegularMedium,
            color = LocalAppThemeV3.color.textBaseTertiary,
        )
        Row(
            modifier = Modifier.padding(vertical = LocalAppThemeV3.spacing.brandSpace300),
        ) {
            // The clip and background come before size(48.dp), so the tile is a 48dp rounded
            // square. The inner padding then shrinks the ic_time glyph inside it. The glyph is
            // always this fixed resource, whatever promocodeInfo contains.
            Icon(
                modifier = Modifier
                    .testTagAsId(TEST_INFO_ROW)
                    .padding(end = LocalAppThemeV3.spacing.brandSpace400)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                    .background(LocalAppThemeV3.color.backgroundBaseConstant)
                    .size(48.dp)
                    .padding(LocalAppThemeV3.spacing.brandSpace300),
                painter = painterResource(R.drawable.ic_time),
                tint = LocalAppThemeV3.color.iconBaseDefault,
                contentDescription = null,
            )
            // run on the nullable promocodeInfo skips the whole text column when it is null, while
            // the time icon still shows. this@run points to that promocodeInfo value, so it cannot
            // be confused with an outer receiver.
            uiState.content?.promocodeInfo?.run {
                Column {
                    Text(
                        modifier = Modifier.testTagAsId(TEST_INFO_PROMOCODE_TITLE),
                        text = this@run.title,
                        style = LocalAppThemeV3.typography.bodyRegularMedium,
                        color = LocalAppThemeV3.color.textBaseTertiary,
                    )
                    Text(
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .testTagAsId(TEST_INFO_PROMOCODE_SUBTITLE),
                        text = this@run.subtitle,
                        style = LocalAppThemeV3.typography.bodyRegularLarge,
                        color = LocalAppThemeV3.color.textBaseDefault,
                    )
                }
            }
        }
        // The code row spans the full width. The text sits at the start and the copy icon at the
        // end, vertically centred. It uses the screen background colour to stand out from the
        // panel behind it.
        Row(
            modifier = Modifier
                .testTagAsId(TEST_PROMOCODE_ROW)
                .fillMaxWidth()
                .padding(top = LocalAppThemeV3.spacing.brandSpace400)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .background(LocalAppThemeV3.color.backgroundBaseConstant)
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier
                    .padding(end = LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId(TEST_PROMOCODE_TEXT),
                text = uiState.content?.promocode ?: "",
                style = LocalAppThemeV3.typography.bodyAccentLarge,
                color = LocalAppThemeV3.color.textBaseDefault,
            )
            // The clickable modifier comes after padding, so the ripple and the touch area cover
            // only the glyph, not its padded surroundings. The screen copies nothing itself; it
            // only emits OnCopyClicked.
            Icon(
                modifier = Modifier
                    .testTagAsId(TEST_PROMOCODE_ICON)
                    .padding(LocalAppThemeV3.spacing.brandSpace300)
                    .clickableRipple(onClick = { onAction(PromoCodeStatusAction.OnCopyClicked) }),
                painter = painterResource(R.drawable.ic_copy_menu),
                tint = LocalAppThemeV3.color.iconBaseDefault,
                contentDescription = null,
            )
        }
    }
}

@Composable
private fun EmptyCircle() {
    // A 32dp disc in the screen background colour, used only by Content as one of the two overlay
    // circles.
    Box(
        modifier = Modifier
            .size(32.dp)
            .testTagAsId(TEST_EMPTY_CIRCLE)
            .clip(CircleShape)
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
    )
}

@Composable
private fun ImageContent(uiState: PromoCodeStatusUiState) {
    // The card has horizontal padding only. It has zero elevation and the same background as the
    // info panel above it.
    Card(
        modifier = Modifier
            .testTagAsId(TEST_IMAGE_CONTENT)
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
            ),
        shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300),
        backgroundColor = LocalAppThemeV3.color.backgroundBaseDefault,
        elevation = 0.dp
    ) {
        // A fixed 272dp height plus Crop keeps the layout stable whatever the image's aspect
        // ratio. A null image URL is passed to the async painter as an empty string.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId(TEST_IMAGE)
                .height(272.dp),
            painter = rememberAsyncImagePainter(model = uiState.content?.image ?: ""),
            contentDescription = String.empty,
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Preview with sample content so every optional block renders, including the promocodeInfo column.
 * onAction is a no-op.
 */
@Preview
@Composable
private fun PromoCodeStatusScreenPreview() {
    val uiState = PromoCodeStatusUiState(
        content = EventPartnerInfo(
            title = "Тайтл промокода может быть в две строчки",
            description = "Описание, где и как можно использовать промокод ",
            promocode = "PROMO123456789",
            partnerLink = "https://link.example/promo",
            image = "https://images.example/uploads/promo.png",
            buttonText = "Перейти к партнёру",
            promoType = "code",
            promocodeInfo = EventPromoCodeInfo(
                title = "Сохраните промокод",
                subtitle = "до 21 октября 2024",
                icon = String.empty,
            )
        )
    )
    PromoCodeStatusScreen(uiState = uiState, onAction = {})
}

/**
 * Tags read by UI tests through testTagAsId. Both overlay circles share TEST_EMPTY_CIRCLE, so a
 * test finds two nodes with that tag.
 */
private const val TEST_BOX = "PromoCodeStatusScreenBox"
private const val TEST_TOOLBAR = "PromoCodeStatusScreenToolbar"
private const val TEST_INFO_CONTENT = "PromoCodeStatusScreenInfoContent"
private const val TEST_INFO_TITLE = "PromoCodeStatusScreenInfoTitle"
private const val TEST_INFO_DESCRIPTION = "PromoCodeStatusScreenInfoDescription"
private const val TEST_INFO_ROW = "PromoCodeStatusScreenInfoRow"
private const val TEST_INFO_PROMOCODE_TITLE = "PromoCodeStatusScreenPromocodeInfoTitle"
private const val TEST_INFO_PROMOCODE_SUBTITLE = "PromoCodeStatusScreenPromocodeInfoSubTitle"
private const val TEST_PROMOCODE_ROW = "PromoCodeStatusScreenPromocodeRow"
private const val TEST_PROMOCODE_TEXT = "PromoCodeStatusScreenPromocodeText"
private const val TEST_PROMOCODE_ICON = "PromoCodeStatusScreenPromocodeIcon"
private const val TEST_IMAGE_CONTENT = "PromoCodeStatusScreenImageContent"
private const val TEST_IMAGE = "PromoCodeStatusScreenImage"
private const val TEST_EMPTY_CIRCLE = "PromoCodeStatusScreenEmptyCircle"
private const val TEST_BUTTON = "PromoCodeStatusScreenButton"
