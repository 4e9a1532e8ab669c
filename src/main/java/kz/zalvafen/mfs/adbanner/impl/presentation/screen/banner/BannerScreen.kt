/*
 * Renders the detail screen for one ad banner from the banner held in BannerUiState and reports
 * user clicks upward as BannerAction values through onAction. BannerScreen draws the fixed parts:
 * a bottom action button, a small top bar, and the banner image with a shimmer placeholder. It
 * then picks one of two bodies by the banner's description type. ConditionWidget builds a
 * structured list of blocks, steps and an optional copyable promo code. DescriptionWidget shows
 * the description as HTML in a WebView.
 */
package kz.zalvafen.mfs.adbanner.impl.presentation.screen.banner

import android.util.Base64
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.adbanner.api.domain.model.AdBanner
import kz.zalvafen.mfs.adbanner.api.presentation.screen.AdBannerDvo

/**
 * Stateless screen: everything shown comes from uiState.banner, and every user intent leaves
 * through onAction. The only local state is the image-loading flag. The snackbarHostState default
 * is remembered here, so a caller that wants to show snackbars must pass in its own instance and
 * keep it.
 */
@Composable
internal fun BannerScreen(
    uiState: BannerUiState,
    onAction: (BannerAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // The button lives in the scaffold's bottom bar, so it stays outside the scrolling column
    // below. It is labelled with banner.action.title and only sends OnBtnClick, leaving the
    // resulting navigation to the action handler.
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        bottomBar = {
            MainButton(
                text = uiState.banner.action.title,
                onClick = { onAction(BannerAction.OnBtnClick) },
                modifier = Modifier
                    .testTagAsId("BannerScreenButton")
                    .padding(LocalAppThemeV3.spacing.brandSpace400)
                    .fillMaxWidth()
            )
        }
    ) { boxPadding ->
        Column(
            modifier = Modifier
                .padding(boxPadding)
                .fillMaxSize()
                .background(LocalAppThemeV3.color.backgroundBaseConstant)
                .nestedScroll(rememberNestedScrollInteropConnection()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // One shape is shared by the shimmer placeholder and the loaded image, so the
            // placeholder's rounded corners match the picture that replaces it.
            val shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
            val context = LocalContext.current
            // The request is built from banner.image with a crossfade. It also serves as the key
            // for the loading flag below, so a request that compares different starts the shimmer
            // again.
            val request = ImageRequest.Builder(context)
                .data(uiState.banner.image)
                .crossfade(true)
                .build()

            // Shimmer stays visible until the image has been loaded
            var imageLoading by rememberSaveable(request) { mutableStateOf(true) }

            // Small centred bar, 36 by 5 dp, with a 100 dp corner radius. The radius is far larger
            // than the height, so the ends come out fully round.
            Box(
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .width(36.dp)
                    .height(5.dp)
                    .background(
                        LocalAppThemeV3.color.coreTeleportColorGray5,
                        RoundedCornerShape(100.dp)
                    )
                    .align(Alignment.CenterHorizontally)
                    .verticalScroll(rememberScrollState())
            )
            // The shimmer is a separate 120 dp box drawn above the image rather than a placeholder
            // inside AsyncImage. It is removed only once onSuccess sets imageLoading to false.
            if (imageLoading) {
                Box(
                    modifier = Modifier
                        .testTagAsId("BannerScreenImageShimmer")
                        .fillMaxWidth()
                        .padding(LocalAppThemeV3.spacing.brandSpace400)
                        .height(120.dp)
                        .clip(shape)
                        .background(LocalAppThemeV3.color.coreTeleportColorGray5)
                        .shimmerEffect(true)
                        .verticalScroll(rememberScrollState())
                )
            }
            // FillWidth scales the image to the column's width while keeping its aspect ratio, so
            // its height follows the picture. The onSuccess callback is the only place that clears
            // imageLoading, which takes the shimmer out on the next recomposition.
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("BannerScreenImage")
                    .fillMaxWidth()
                    .clip(shape)
                    .verticalScroll(rememberScrollState())
                    .padding(LocalAppThemeV3.spacing.brandSpace400),
                contentScale = ContentScale.FillWidth,
                onSuccess = {
                    imageLoading = false
                }
            )
            Spacer(
                modifier = Modifier
                    .height(LocalAppThemeV3.spacing.brandSpace200)
                    .verticalScroll(rememberScrollState())
            )
            // The when covers all three description types. UNKNOWN renders no body at all, leaving
            // only the image and the bottom button.
            when (uiState.banner.descriptionType) {
                AdBanner.DescriptionType.CONDITIONS -> ConditionWidget(this, uiState.banner, onAction)
                AdBanner.DescriptionType.DESCRIPTION -> DescriptionWidget(uiState.banner)
                AdBanner.DescriptionType.UNKNOWN -> Unit
            }
        }
    }
}

/**
 * Builds the conditions body in this order: block title, block subtitle, block items, step title,
 * numbered step rows, then the promo section. Each part is skipped when its data is null, and
 * block and step may each be absent.
 */
@Composable
private fun ConditionWidget(
    scope: ColumnScope,
    dvo: AdBannerDvo,
    onAction: (BannerAction) -> Unit
) {
    // The clipboard is read once during composition so that the click lambdas of the promo section
    // can write to it later.
    val clipboard = LocalClipboardManager.current

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .testTagAsId("BannerScreenConditionWidgetColumn"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title and subtitle are each drawn only when both block and that text are non-null.
        // An empty string still produces an empty Text here, unlike the step title further down.
        dvo.block?.title?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace300
                    )
                    .testTagAsId("BannerScreenBlockTitle"),
                style = LocalAppThemeV3.typography.titleBrandMedium
            )
        }
        dvo.block?.subtitle?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace300
                    )
                    .testTagAsId("BannerScreenBlockTitle"),
                color = LocalAppThemeV3.color.textBaseSecondary,
                style = LocalAppThemeV3.typography.bodyRegularLarge
            )
        }
        // Each condition becomes one BannerWrapper. An empty subTitle is passed as null rather
        // than as empty text. The test tags include item.code, so codes are expected to differ
        // between items for the tags to stay unique.
        dvo.block?.conditions?.forEach { item ->
            BannerWrapper(
                item = DataContentItem(
                    title = item.title,
                    subTitle = item.subTitle.ifEmpty { null }
                ),
                color = BannerWrapperDefaults.Color.Default,
                modifier = Modifier.testTagAsId("BannerScreenBlockItem${item.code}"),
                content = {
                RightIcon({}, {
                    // The icon is loaded asynchronously from item.icon through a remembered
                    // painter. Its onClick is empty, so tapping the icon does nothing.
                    IconWidget(
                        painter = rememberAsyncImagePainter(item.icon),
                        background = IconBackground.Square(
                            color = IconBackgroundColor.DEFAULT,
                            size = ColoredIconSize.Large
                        ),
                        contentDescription = String.empty,
                        modifier = Modifier.testTagAsId("BannerScreenBlockItemImage${item.code}"),
                        onClick = {}
                    )
                }) {}
                }
            )
        }
        // ifEmpty turns an empty title into null, so both a missing and an empty step title skip
        // the Text.
        dvo.step?.title?.ifEmpty { null }?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace400
                    )
                    .testTagAsId("BannerScreenStepTitle"),
                style = LocalAppThemeV3.typography.titleAccent
            )
        }
        // Each step row pairs a 24 dp icon with its title. The test tags use the list index rather
        // than a code, so a tag names a row by position. A brandSpace600 spacer follows every row,
        // including the last.
        dvo.step?.conditions?.forEachIndexed { index, item ->
            Row(
                modifier = Modifier.padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                AsyncImage(
                    model = item.icon,
                    contentDescription = null,
                    modifier = Modifier
                        .testTagAsId("BannerScreenStepItemIcon$index")
                        .size(24.dp),
                    contentScale = ContentScale.Fit
                )
                Text(
                    text = item.title,
                    modifier = Modifier
                        .testTagAsId("BannerScreenStepItemTitle$index")
                        .padding(start = LocalAppThemeV3.spacing.brandSpace400),
                    color = LocalAppThemeV3.color.textBaseDefault,
                    style = LocalAppThemeV3.typography.bodyRegularLarge
                )
            }
            Spacer(Modifier.size(LocalAppThemeV3.spacing.brandSpace600))
        }
        // The promo section appears only when isPromo is true. It does not check whether promoCode
        // or promoDescription is empty.
        if (dvo.isPromo) {
            Spacer(Modifier.size(LocalAppThemeV3.spacing.brandSpace600))
            // clickableRipple is applied before the padding, so the click area and ripple include
            // the horizontal padding as well as the wrapper content.
            BannerWrapper(
                item = DataContentItem(title = dvo.promoCode),
                color = BannerWrapperDefaults.Color.Inverse,
                modifier = Modifier
                    .testTagAsId("BannerScreenPromoCode")
                    .clickableRipple {
                        // The code is copied first and the action sent second, so the handler for
                        // OnPromoCopyClick (for example a confirmation snackbar) runs with the
                        // text already in the clipboard.
                        clipboard.setText(AnnotatedString(dvo.promoCode))
                        onAction(BannerAction.OnPromoCopyClick)
                    }
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                content = {
                RightIcon({
                    // The copy-icon callback repeats the wrapper's click: the same clipboard write
                    // followed by the same action.
                    clipboard.setText(AnnotatedString(dvo.promoCode))
                    onAction(BannerAction.OnPromoCopyClick)
                }) {
                    Icon(
                        modifier = Modifier.testTagAsId("BannerScreenPromoCodeCopyIcon"),
                        imageVector = Icons.Default.ContentCopy,
                        contentDescription = null,
                        tint = LocalAppThemeV3.color.coreTeleportColorPurple1
                    )
                }
                }
            )
            // The promo description is drawn in tertiary small text below the code, with
            // brandSpace600 vertical padding that separates it from the code above.
            Text(
                text = dvo.promoDescription,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace600
                    )
                    .testTagAsId("BannerScreenPromoDescription"),
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularSmall
            )
        }
    }
}

/**
 * Shows the banner description as an HTML document inside a WebView. AndroidView calls the factory
 * only when the view is created and no update block is given, so the HTML is loaded once for that
 * view instance.
 */
@Composable
private fun DescriptionWidget(dvo: AdBannerDvo) {
    AndroidView(
        factory = {
            WebView(it).apply {
                // Scripts embedded in the description HTML run only because JavaScript is enabled
                // here.
                settings.javaScriptEnabled = true
                // Setting a plain WebViewClient makes links tapped in the description open inside
                // this WebView instead of being handed to another app. The plain WebChromeClient
                // set next is the hook for browser UI events such as JavaScript alerts.
                webViewClient = WebViewClient()
                webChromeClient = WebChromeClient()
                // The HTML is passed base64-encoded, so characters such as '#' and '%' need no
                // percent-escaping. toByteArray uses UTF-8, matching the charset declared in the
                // MIME type. NO_PADDING leaves out the trailing '=' characters.
                loadData(
                    Base64.encodeToString(dvo.description.toByteArray(), Base64.NO_PADDING),
                    "text/html; charset=utf-8",
                    "base64"
                )
            }
        },
        modifier = Modifier
            .testTagAsId("BannerScreenDescription")
            .fillMaxWidth()
            .padding(
                bottom = LocalAppThemeV3.spacing.brandSpace600,
                start = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400
            )
            .verticalScroll(rememberScrollState())
    )
}
