/*
 * Renders the TV info screen from a TvInfoUiState and reports every user event and scroll
 * milestone back as TvInfoAction values through the single onAction callback. TvInfoScreen lays
 * out a scaffold with the scrollable content and, when buttons exist, a footer pinned to the
 * bottom. The content switches between a shimmer skeleton, an error state with reload, and a lazy
 * list made of a full-width banner header and a body with the title, features, television channel
 * rows, subscription management text and an advertisement. The toolbar starts transparent over the
 * banner and changes title, background and icon colours once the list scrolls past a computed
 * threshold. The banner image also reports the light/dark result from
 * actionByLuminanceDominantColor, and the toolbar's icon colour reads
 * state.isLightColorForBackIcon.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.alert.AlertType
import kz.zalvafen.core.ui.compose.widget.alert.AlertWidget
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.fmc.tv.impl.domain.model.Television
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TelevisionDvo
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvAdvertisementDvo
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvButtonDvo
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvChannelDvo
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvFeatureDvo
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvSubscriptionManagementDvo
import kz.zalvafen.fmc.tv.impl.presentation.utils.ext.actionByLuminanceDominantColor
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Closing paragraph tag. If the subscription management description does not contain it, extra
 * bottom spacing is added after the HtmlText.
 */
private const val HTML_TAG_P = "</p>"
/**
 * Toolbar height in dp assumed before the first real measurement. onSizeChanged later replaces it,
 * so the scroll threshold is only approximate on the first frame.
 */
private const val DEFAULT_COLLAPSED_TOP_BAR_HEIGHT = 56
/**
 * Height in dp of the banner image in the header. The loading skeleton's top box uses the same 284
 * dp so the layout does not jump when content arrives.
 */
private const val EXPANDED_TOP_BAR_HEIGHT = 284
/**
 * Index of the first item in a list. In the body it decides whether a spacer goes before a
 * television block, and whether a channel row has been scrolled off its first item.
 */
private const val TELEVISIONS_FIRST_ITEM_INDEX = 0

/**
 * Public entry point. It is stateless apart from the snackbar host, which callers can hoist to
 * show messages from outside.
 */
@Composable
fun TvInfoScreen(
    uiState: TvInfoUiState,
    onAction: (TvInfoAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // The scaffold's padding values are applied to the Box and again to the content modifier
    // below, and navigation bar insets are applied at both levels. Any change here shifts both the
    // content and the footer.
    SnackbarScaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .testTagAsId("TvInfoScreenSnackbarScaffold"),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .navigationBarsPadding()
            ) {
                // Drawn first, so the footer declared after it is laid out on top of it inside the
                // same Box.
                TvInfoScreenContent(
                    modifier = Modifier
                        .testTagAsId("TvInfoScreenScaffoldContent")
                        .padding(paddingValues)
                        .align(Alignment.TopCenter),
                    state = uiState,
                    onAction = onAction
                )
                // An empty button list renders no footer at all. The content still keeps its fixed
                // 84 dp bottom padding.
                if (uiState.buttons.isNotEmpty()) {
                    // Aligned to BottomCenter of the shared Box, so it overlays the bottom of the
                    // list area instead of being placed below it.
                    TvInfoScreenContentFooter(
                        modifier = Modifier
                            .testTagAsId("TvInfoScreenContentFooter")
                            .padding(
                                top = LocalAppThemeV3.spacing.brandSpace400,
                                bottom = LocalAppThemeV3.spacing.brandSpace200,
                            )
                            .align(Alignment.BottomCenter),
                        buttons = uiState.buttons,
                        onAction = onAction
                    )
                }
            }
        }
    )
}

@Composable
private fun TvInfoScreenContent(
    state: TvInfoUiState,
    modifier: Modifier = Modifier,
    onAction: (TvInfoAction) -> Unit,
) {
    // The 84 dp bottom padding reserves room at the bottom of the content, where the footer from
    // TvInfoScreen is drawn.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = 84.dp)
    ) {

        // The initial state comes from the UI state's scrollState, and LazyListState.Saver keeps
        // the scroll position across recreation. The scrollState lambda only runs when nothing is
        // restored, so later changes to state.scrollState are not picked up here.
        val lazyListState = rememberSaveable(saver = LazyListState.Saver) {
            state.scrollState
        }
        // Updated by the toolbar's onSizeChanged. Changing it recomputes the threshold and
        // recreates the derived isScrolled state that depends on it.
        var toolbarHeightDp by remember { mutableStateOf(DEFAULT_COLLAPSED_TOP_BAR_HEIGHT.dp) }
        val density = LocalDensity.current
        // Distance in pixels the banner can scroll before the toolbar covers its bottom edge. With
        // the 56 dp default at density 2.0 this gives (284 − 56) × 2 = 456 px. A measured toolbar
        // of 80 dp, including the status bar padding, gives (284 − 80) × 2 = 408 px.
        val scrollYThresholdPx = with(density) {
            EXPANDED_TOP_BAR_HEIGHT.dp.toPx() - toolbarHeightDp.toPx()
        }
        // The toolbar counts as collapsed once the banner has scrolled under it
        val isScrolled by remember(scrollYThresholdPx) {
            // The offset only applies to the first item (the banner). Once any later item is first
            // visible (index > 0), the screen counts as scrolled regardless of the offset.
            derivedStateOf {
                lazyListState.firstVisibleItemScrollOffset > scrollYThresholdPx
                        || lazyListState.firstVisibleItemIndex > 0
            }
        }
        // Dark status bar icons are requested only while the toolbar is in its scrolled state.
        StatusBarIconsColorEffect(darkIcons = isScrolled)
        // The content lambda is shown for the loaded state. The skeleton is shown while loading.
        // The widget's button dispatches OnReloadPage.
        LCEStateWidget(
            state = state.lceState,
            loadingContent = {
                TvInfoScreenLoadingState()
            },
            onButtonClick = {
                onAction(TvInfoAction.OnReloadPage)
            }
        ) {
            TvInfoScreenContentState(
                state = state,
                lazyListState = lazyListState,
                onAction = onAction
            )
        }
        // Once scrolled, this paints the status bar area with the base background. It is declared
        // before the toolbar, so it sits beneath it in the Box's z-order.
        if (isScrolled) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                    .background(LocalAppThemeV3.color.backgroundBaseConstant)
            )
        }
        // The toolbar is declared last, so it draws over the list. onSizeChanged sits before
        // statusBarsPadding, so the measured height includes the status bar inset, and that height
        // feeds the scroll threshold.
        ToolbarWidget(
            modifier = Modifier
                .testTagAsId("TvInfoScreenToolbarWidget")
                .onSizeChanged { toolbarHeightDp = with(density) { it.height.toDp() } }
                .statusBarsPadding(),
            title = state.getToolbarTitle(isScrolled),
            elevation = 0.dp,
            backgroundColor = state.getToolbarBackgroundColor(isScrolled),
            contentColor = if (state.isLightColorForBackIcon && !isScrolled) {
                // The constant text colour is used only when the banner was reported light and the
                // toolbar is still over the banner. All other cases use the default icon colour.
                LocalAppThemeV3.color.textBaseConstant
            } else {
                LocalAppThemeV3.color.iconBaseDefault
            },
            onBackClick = { onAction(TvInfoAction.OnBackClick) },
        )
    }
}


@Composable
private fun TvInfoScreenContentState(
    state: TvInfoUiState,
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
    onAction: (TvInfoAction) -> Unit
) {
    // The list has exactly two items, header and body. The whole body is one item, so the
    // threshold logic above only ever sees index 0 or 1.
    LazyColumn(
        modifier = modifier
            .testTagAsId("TvInfoScreenContentStateLazyColumn")
            .fillMaxSize(),
        state = lazyListState,
    ) {
        // The banner height equals EXPANDED_TOP_BAR_HEIGHT, which is what the threshold
        // calculation assumes.
        item {
            TvInfoScreenContentHeader(
                modifier = Modifier.testTagAsId("TvInfoScreenContentHeader"),
                banner = state.banner,
                onAction = onAction
            )
        }
        item {
            TvInfoScreenContentBody(
                modifier = Modifier.testTagAsId("TvInfoScreenContentBody"),
                title = state.title,
                features = state.features,
                subscriptionTitle = state.subscriptionTitle,
                televisions = state.televisions,
                advertisement = state.advertisement,
                subscriptionManagement = state.subscriptionManagement,
                blockingStatusDescription = state.blockingStatusDescription,
                onAction = onAction
            )
        }
    }
}

@Composable
private fun TvInfoScreenContentHeader(
    modifier: Modifier = Modifier,
    banner: String,
    onAction: (TvInfoAction) -> Unit,
) {
    val context = LocalContext.current
    // The success listener runs after each successful load of the banner. It passes the result to
    // actionByLuminanceDominantColor, and that callback's boolean is forwarded as
    // OnBackIconColorChange. Failed or empty loads dispatch nothing.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(banner)
            .listener(onSuccess = { _, result ->
                result.actionByLuminanceDominantColor(action = { isLight ->
                    onAction(TvInfoAction.OnBackIconColorChange(isLight))
                })
            })
            .build()
    )
    // Crop fills the fixed 284 dp height without distorting the image.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .testTagAsId("TvInfoScreenBannerImage")
            .fillMaxWidth()
            .height(EXPANDED_TOP_BAR_HEIGHT.dp),
        contentScale = ContentScale.Crop
    )
}

@Composable
private fun TvInfoScreenContentBody(
    modifier: Modifier = Modifier,
    title: String,
    features: ImmutableList<TvFeatureDvo>,
    subscriptionTitle: String,
    televisions: ImmutableList<TelevisionDvo>,
    advertisement: TvAdvertisementDvo?,
    subscriptionManagement: TvSubscriptionManagementDvo?,
    blockingStatusDescription: String,
    onAction: (TvInfoAction) -> Unit,
) {
    // The body sections render in a fixed order: title, blocking alert, features, subscription
    // title, televisions, subscription management, then advertisement. Each optional section is
    // skipped when its string is empty or its model is null.
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // An empty title skips both the text and its trailing spacer.
        if (title.isNotEmpty()) {
            Text(
                modifier = Modifier
                    .testTagAsId("TvInfoScreenContentBodyTitle")
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace300,
                    ),
                text = title,
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.titleBrandMedium,
            )
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace100))
        }
        // A non-empty description shows a warning alert. This alert gets no horizontal padding
        // from this Column, unlike the other sections.
        if (blockingStatusDescription.isNotEmpty()) {
            AlertWidget(
                text = blockingStatusDescription,
                type = AlertType.Warning
            )
        }
        // One row per feature, tagged with the feature code so tests can find each row.
        features.forEach { feature ->
            FeatureHtmlWidget(
                modifier = Modifier
                    .testTagAsId("TvInfoScreenContentBodyFeatureHtmlWidget_${feature.code}")
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                feature = feature
            )
        }
        // The spacers above and below the subtitle are only added together with it.
        if (subscriptionTitle.isNotEmpty()) {
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace100))
            Text(
                modifier = Modifier
                    .testTagAsId("TvInfoScreenContentBodySubtitle")
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .padding(
                        top = 0.dp,
                        bottom = LocalAppThemeV3.spacing.brandSpace400,
                    ),
                text = subscriptionTitle,
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyAccentLarge,
            )
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace100))
        }
        // Each television becomes its own block. Spacing is inserted only between blocks, never
        // before the first one.
        televisions.forEachIndexed { index, television ->
            if (index > TELEVISIONS_FIRST_ITEM_INDEX) {
                Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace600))
            }
            Column(
                modifier = Modifier
                    .testTagAsId("TvInfoScreenContentBodyTelevisionItem_+${television.code.name}")
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            ) {
                // Each television block has its own row scroll state, created inside the
                // forEachIndexed body. Its identity is tied to the block's position in the list.
                val lazyListState = rememberLazyListState()
                val isScrolled by remember {
                    // This becomes true when the row's first visible channel is no longer at index
                    // 0. It becomes false again when the row scrolls back.
                    derivedStateOf { lazyListState.firstVisibleItemIndex > TELEVISIONS_FIRST_ITEM_INDEX }
                }
                // The code is read once when this block is first composed and is not refreshed if
                // a different television later appears at the same position.
                val code by remember { mutableStateOf(television.code) }
                // Keyed on isScrolled, so the scroll action is sent each time the row goes from
                // the first channel to a later one, not on every scroll frame. For example,
                // scrolling right, back to the start and right again sends it twice. UNKNOWN codes
                // send nothing.
                LaunchedEffect(key1 = isScrolled) {
                    if (isScrolled) {
                        when (code) {
                            Television.Code.TALREVIA_TV -> onAction(TvInfoAction.OnChannelsScroll)
                            Television.Code.TV_CINEMA -> onAction(TvInfoAction.OnCinemaScroll)
                            Television.Code.UNKNOWN -> Unit
                        }
                    }
                }
                // The header row puts the subtitle on the left and the "all channels" text button
                // on the right.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier.testTagAsId("TvInfoScreenContentBodyTelevisionItemText"),
                        text = television.channelsSubtitle,
                        color = LocalAppThemeV3.color.textBaseTertiary,
                        style = LocalAppThemeV3.typography.bodyRegularMedium
                    )
                    // Sends the television's code and url together, so the handler knows which
                    // block's link was tapped.
                    SmallButton(
                        modifier = Modifier.testTagAsId("TvInfoScreenContentBodyTelevisionItemSmallButton"),
                        text = television.urlText,
                        onClick = {
                            onAction(
                                TvInfoAction.OnTelevisionBlockAllLinkClick(
                                    code = television.code,
                                    link = television.url
                                )
                            )
                        },
                        type = SmallButtonType.Text
                    )
                }
                Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
                // This row uses the lazyListState created above, which drives the scroll action.
                LazyRow(
                    modifier = Modifier
                        .testTagAsId("TvInfoScreenContentBodyTelevisionItemLazyRow")
                        .fillMaxWidth(),
                    state = lazyListState,
                    horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200)
                ) {
                    // Each channel card is 140 by 108 dp and opens its own url when tapped.
                    items(television.channels) { channel ->
                        TvInfoScreenChannel(
                            channel = channel,
                            onAction = onAction
                        )
                    }
                }
            }
        }
        // Shown only when subscription management data is present. Links inside the HTML
        // description are forwarded as OnSubscriptionManagementLinkClick.
        subscriptionManagement?.let { subscriptionManagement ->
            Spacer(
                modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200)
            )
            Text(
                modifier = Modifier
                    .testTagAsId("TvInfoScreenSubscriptionManagementTitle")
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace300,
                    ),
                text = subscriptionManagement.title,
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyAccentLarge,
            )
            HtmlText(
                modifier = Modifier
                    .testTagAsId("TvInfoScreenSubscriptionManagementDescriptionHtmlText")
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                text = subscriptionManagement.description,
                linkStyle = SpanStyle(color = LocalAppThemeV3.color.textAccentDefault),
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                onLinkClick = { link ->
                    onAction(
                        TvInfoAction.OnSubscriptionManagementLinkClick(link)
                    )
                },
            )
            // The HTML text is taken to supply its own paragraph spacing when it contains a
            // closing p tag. Without one, 200 and 400 spacing tokens are stacked beneath it
            // instead.
            if (!subscriptionManagement.description.contains(HTML_TAG_P)) {
                Spacer(
                    modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200)
                )
                Spacer(
                    modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400)
                )
            }
        }
        // Shown only when an advertisement is present, with fixed spacing below it.
        advertisement?.let {
            TvInfoScreenAdvertisement(
                modifier = Modifier.padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                advertisement = advertisement,
                onAction = onAction,
            )
            Spacer(
                modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400)
            )
        }
    }
}

@Composable
private fun TvInfoScreenContentFooter(
    modifier: Modifier = Modifier,
    buttons: ImmutableList<TvButtonDvo>,
    onAction: (TvInfoAction) -> Unit
) {
    // Buttons are stacked vertically with equal spacing, in list order.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200)
    ) {
        // The whole TvButtonDvo goes into the action, so the handler decides what the button does
        // from its fields.
        buttons.forEach { button ->
            MainButton(
                modifier = Modifier.testTagAsId("TvInfoScreenContentFooterMainButton_${button.code}"),
                text = button.title,
                type = button.type,
                onClick = { onAction(TvInfoAction.OnMainButtonClick(button)) },
            )
        }
    }
}

@Composable
internal fun TvInfoScreenChannel(
    modifier: Modifier = Modifier,
    channel: TvChannelDvo,
    onAction: (TvInfoAction) -> Unit
) {
    // The whole card is clickable, not only the image. The click sends the channel's url.
    Column(
        modifier = modifier
            .testTagAsId("TvInfoScreenChannel_${channel.code}")
            .size(width = 140.dp, height = 108.dp)
            .clickable { onAction(TvInfoAction.OnChannelLinkClick(channel.url)) },
        verticalArrangement = Arrangement.spacedBy(
            space = LocalAppThemeV3.spacing.brandSpace200,
            alignment = Alignment.Top
        )
    ) {
        val context = LocalContext.current
        // Channel images are requested with an SVG decoder. The banner, feature icon and
        // advertisement requests do not add one.
        val painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(context)
                .data(channel.image)
                .decoderFactory(SvgDecoder.Factory())
                .build()
        )
        // FillBounds stretches the logo to exactly the full width by 80 dp, ignoring its aspect
        // ratio.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .testTagAsId("TvInfoScreenChannelImage")
                .fillMaxWidth()
                .height(80.dp),
            contentScale = ContentScale.FillBounds,
        )
        Text(
            modifier = Modifier.testTagAsId("TvInfoScreenChannelText"),
            text = channel.name,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentMedium
        )
    }
}

@Composable
internal fun TvInfoScreenLoadingState(modifier: Modifier = Modifier) {
    // A static skeleton whose block sizes mirror the loaded layout: a 284 dp banner, a title bar,
    // a body block, a channel header row and channel cards.
    Column(
        modifier = modifier
            .testTagAsId("TvInfoScreenLoadingState")
            .fillMaxSize()
    ) {
        // Uses the same 284 dp as EXPANDED_TOP_BAR_HEIGHT, written as a literal.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(284.dp)
                .shimmerEffect()
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .padding(top = LocalAppThemeV3.spacing.brandSpace300)
                .clip(shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .shimmerEffect()
        )
        // The 230 dp height includes the vertical padding applied after it, so the shimmer area is
        // smaller by twice the brandSpace500 token.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(230.dp)
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .padding(vertical = LocalAppThemeV3.spacing.brandSpace500)
                .clip(shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .shimmerEffect()
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // These two boxes stand in for the channel subtitle (168 dp) and the text button (53
            // dp) of a television header row.
            Box(
                modifier = Modifier
                    .width(168.dp)
                    .height(28.dp)
                    .clip(shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                    .shimmerEffect()
            )
            Box(
                modifier = Modifier
                    .width(53.dp)
                    .height(28.dp)
                    .clip(shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                    .shimmerEffect()
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = LocalAppThemeV3.spacing.brandSpace400)
                .padding(top = LocalAppThemeV3.spacing.brandSpace200),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
            verticalAlignment = Alignment.Top
        ) {
            // Three 140 by 80 dp placeholders match the channel card width and image height, each
            // with a 20 dp strip for the name.
            repeat(3) {
                Column(
                    modifier = Modifier.width(140.dp),
                    verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200)
                ) {
                    Box(
                        modifier = Modifier
                            .width(140.dp)
                            .height(80.dp)
                            .shimmerEffect(),
                    )
                    Box(
                        modifier = Modifier
                            .width(140.dp)
                            .height(20.dp)
                            .shimmerEffect()
                    )
                }
            }
        }
    }
}

@Composable
private fun TvInfoScreenPreview() {
    // Renders the screen with a default TvInfoUiState and a no-op action handler inside the app
    // theme.
    TalreviaAppThemeV3 {
        TvInfoScreen(
            uiState = TvInfoUiState(),
            onAction = {}
        )
    }
}

@Composable
private fun FeatureHtmlWidget(
    modifier: Modifier = Modifier,
    feature: TvFeatureDvo,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = LocalAppThemeV3.spacing.brandSpace300),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400)
    ) {
        val context = LocalContext.current
        // The icon is loaded without a decoder factory, unlike the channel images.
        val iconPainter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(context)
                .data(feature.icon)
                .build()
        )
        IconWidget(
            painter = iconPainter,
            background = IconBackground.Square(
                color = IconBackgroundColor.DEFAULT,
                size = ColoredIconSize.Large
            ),
            modifier = Modifier
                .testTagAsId("TvInfoScreenFeatureHtmlWidgetIconWidget")
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                modifier = Modifier
                    .testTagAsId("TvInfoScreenFeatureHtmlWidgetTitle")
                    .fillMaxWidth(),
                text = feature.title,
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyRegularLarge
            )
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace050))
            // Unlike the subscription management text, no onLinkClick is passed here, so no
            // TvInfoAction is sent for links in feature descriptions.
            HtmlText(
                modifier = Modifier
                    .testTagAsId("TvInfoScreenFeatureHtmlWidgetDescriptionHtmlText")
                    .fillMaxWidth(),
                text = feature.description,
                linkStyle = SpanStyle(color = LocalAppThemeV3.color.textAccentDefault),
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
            )
        }
    }
}

@Composable
private fun TvInfoScreenAdvertisement(
    modifier: Modifier = Modifier,
    advertisement: TvAdvertisementDvo,
    onAction: (TvInfoAction) -> Unit,
) {
    // The banner is fixed at 116 dp and cropped to fit.
    Image(
        modifier = modifier
            .testTagAsId("TvInfoScreenAdvertisementImage")
            .fillMaxWidth()
            .height(116.dp)
            .clickable {
                // Sends the advertisement's actionLink. The screen itself does not open the link.
                onAction(TvInfoAction.OnAdvertisementImageClick(advertisement.actionLink))
            },
        contentScale = ContentScale.Crop,
        painter = rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current).data(advertisement.image).build()
        ),
        contentDescription = null
    )
}
