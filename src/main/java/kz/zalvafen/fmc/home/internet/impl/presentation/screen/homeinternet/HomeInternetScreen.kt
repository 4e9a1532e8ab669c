/*
 * Renders the home internet page in Compose from a single HomeInternetUiState and reports every
 * user input as a HomeInternetAction through one onAction callback. HomeInternetScreen wraps the
 * page in LCEStateWidget, and Content lays out a pull-to-refresh list made of an optional header
 * banner followed by service rows. The only state owned here is the list scroll position. From it,
 * Content derives isScrolled, which at once drives the status bar icon color, a status-bar
 * backdrop, and the toolbar's title and colors. Refreshing, reloading and navigation are only
 * requested through actions, so the owner of uiState must update it in response.
 */
package kz.zalvafen.fmc.home.internet.impl.presentation.screen.homeinternet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.pullRefreshBox.PullRefreshBox
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.fmc.home.internet.impl.domain.model.MainPage
import kz.zalvafen.fmc.home.internet.impl.presentation.model.BannerDvo

/**
 * Passes uiState.lceState and the Content lambda to LCEStateWidget, and maps that widget's button
 * click to OnReloadButtonClicked.
 */
@Composable
fun HomeInternetScreen(
    uiState: HomeInternetUiState,
    onAction: (HomeInternetAction) -> Unit,
) {
    LCEStateWidget(
        state = uiState.lceState,
        onButtonClick = {
            onAction(HomeInternetAction.OnReloadButtonClicked)
        }
    ) {
        Content(
            state = uiState,
            onAction = onAction,
        )
    }
}

/**
 * The expanded height equals the 400.dp banner image height in HeaderBannerImage. Changing one
 * without the other shifts the point at which the toolbar turns opaque.
 */
private val COLLAPSED_TOP_BAR_HEIGHT = 56.dp
private val EXPANDED_TOP_BAR_HEIGHT = 400.dp

@Composable
private fun Content(
    state: HomeInternetUiState,
    onAction: (HomeInternetAction) -> Unit
) {
    // The list state is remembered here rather than in uiState, so the scroll position survives
    // recomposition but is not visible to the state owner.
    val listState = rememberLazyListState()
    val density = LocalDensity.current

    // The threshold is the scroll distance, in pixels, at which the banner's bottom edge reaches
    // the bottom of the toolbar. For example, at density 3.0 this is 400dp = 1200px minus 56dp =
    // 168px, giving 1032px.
    val scrollThreshold = with(density) {
        EXPANDED_TOP_BAR_HEIGHT.toPx() - COLLAPSED_TOP_BAR_HEIGHT.toPx()
    }

    // True once the header banner has scrolled past the collapsed toolbar height
    val isScrolled = remember {
        // The check turns true when the first item is scrolled by more than the threshold, or when
        // any later item is first visible. If there is no banner, the same pixel threshold applies
        // to the first service row. derivedStateOf makes readers recompose only when the boolean
        // flips, not on every scroll pixel.
        derivedStateOf {
            listState.firstVisibleItemScrollOffset > scrollThreshold || listState.firstVisibleItemIndex > 0
        }
    }

    // The indicator follows state.isRefreshing only. A pull just dispatches OnPullToRefreshPulled,
    // so the indicator stops only when the owner clears isRefreshing.
    PullRefreshBox(
        modifier = Modifier
            .background(LocalAppThemeV3.color.textBaseConstant)
            .testTagAsId("HomeInternetScreenPullRefreshIndicator"),
        isRefreshing = state.isRefreshing,
        onRefresh = { onAction(HomeInternetAction.OnPullToRefreshPulled) }
    ) {
        // There is no status bar padding here, so the banner draws under the status bar. Children
        // share TopStart alignment and are drawn in order, so the spacer and toolbar sit over the
        // list.
        Box(
            modifier = Modifier
                .background(LocalAppThemeV3.color.textBaseConstant)
                .testTagAsId("HomeInternetScreenBox")
                .fillMaxSize()
                .navigationBarsPadding(),
            contentAlignment = Alignment.TopStart
        ) {
            // Icons go dark once the opaque toolbar and backdrop appear, and stay light over the
            // banner image.
            StatusBarIconsColorEffect(darkIcons = isScrolled.value)

            LazyColumn(
                modifier = Modifier
                    .testTagAsId("HomeInternetScreenLazyColumn")
                    .fillMaxSize(),
                state = listState,
            ) {
                // A null banner emits no header item, so the first service row takes index 0.
                state.banner?.let { banner ->
                    item {
                        HeaderBannerImage(
                            banner = banner,
                            onAction = onAction
                        )
                    }
                }

                // Each row dispatches OnServiceClicked carrying the whole service object.
                items(state.services) { service ->
                    ServiceItem(
                        service = service,
                        onAction = onAction
                    )
                }
            }

            // The toolbar below is padded for the status bar, which would leave scrolled list
            // content visible through that strip. This spacer covers it, but only while isScrolled
            // is true.
            if (isScrolled.value) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                        .background(LocalAppThemeV3.color.backgroundBaseConstant)
                )
            }

            // Collapsed, the toolbar is transparent with no title and textBaseConstant content
            // over the banner. Scrolled, it gets a textBaseConstant background, textBaseDefault
            // content and state.title.
            val title = if (isScrolled.value) state.title else String.empty
            val containerColor = if (isScrolled.value) LocalAppThemeV3.color.textBaseConstant else Color.Transparent
            val contentColor = if (isScrolled.value) LocalAppThemeV3.color.textBaseDefault else LocalAppThemeV3.color.textBaseConstant

            ToolbarWidget(
                modifier = Modifier
                    .statusBarsPadding()
                    .testTagAsId("HomeInternetScreenToolbarWidget"),
                title = title,
                onBackClick = { onAction(HomeInternetAction.OnBackClick) },
                elevation = 0.dp,
                backgroundColor = containerColor,
                contentColor = contentColor
            )
        }
    }
}

/**
 * Modifier order matters here. The first two paddings form outer margins outside the clipped card.
 * clip, background and clickableRipple then apply to the card shape. The paddings after
 * clickableRipple sit inside it, so the inner spacing is also clickable. service.code in the test
 * tag distinguishes rows.
 */
@Composable
internal fun ServiceItem(
    service: MainPage.Service,
    onAction: (HomeInternetAction) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace200)
            .clip(
                shape = RoundedCornerShape(
                    size = LocalAppThemeV3.borderRadius.brandBorderRadius300
                )
            )
            .background(LocalAppThemeV3.color.bannerWrapperBackgroundInverse)
            .clickableRipple { onAction(HomeInternetAction.OnServiceClicked(service)) }
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .padding(vertical = LocalAppThemeV3.spacing.brandSpace300)
            .testTagAsId("ServiceItemRow${service.code}"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is loaded asynchronously from service.iconUrl through Coil, with an empty
        // content description.
        Image(
            painter = rememberAsyncImagePainter(service.iconUrl),
            contentDescription = "",
            modifier = Modifier
                .testTagAsId("ServiceItemImage")
                .size(48.dp)
        )
        // weight(1f) lets the text column take all remaining width, which pushes the chevron to
        // the row's end.
        Column(
            modifier = Modifier
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier
                    .testTagAsId("ServiceItemTitleText"),
                text = service.title,
                color = LocalAppThemeV3.color.dataContentTextTitle,
                style = LocalAppThemeV3.typography.bodyRegularLarge
            )

            Spacer(
                modifier = Modifier
                    .height(LocalAppThemeV3.spacing.brandSpace050)

            )
            Text(
                modifier = Modifier
                    .testTagAsId("ServiceItemSubtitleText"),
                text = service.subtitle,
                color = LocalAppThemeV3.color.dataContentTextSubTitle,
                style = LocalAppThemeV3.typography.bodyRegularMedium
            )
        }

        // The chevron is decorative and has no click handler of its own; taps on it reach the
        // row's clickableRipple.
        IconWidget(
            modifier = Modifier.testTagAsId("ServiceItemArrowImage"),
            painter = painterResource(R.drawable.chevron_right),
            background = IconBackground.NoBackground(
                size = NoBackgroundIconSize.Small
            ),
            colorFilter = ColorFilter.tint(
                color = LocalAppThemeV3.color.iconViewIconDefault
            )
        )
    }
}

/**
 * BottomStart alignment overlays the text column on the lower part of the 400.dp image. The box's
 * bottom padding adds space between the banner and the first service row.
 */
@Composable
private fun HeaderBannerImage(
    banner: BannerDvo,
    onAction: (HomeInternetAction) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .testTagAsId("HomeInternetHeaderBannerImageBox")
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace600),
        contentAlignment = Alignment.BottomStart
    ) {
        Image(
            painter = rememberAsyncImagePainter(banner.image),
            modifier = Modifier
                .testTagAsId("HomeInternetScreenBanner")
                .fillMaxWidth()
                .height(400.dp),
            contentScale = ContentScale.Crop,
            contentDescription = null
        )
        // The column has no background, so the title, buttons and subtitle rely on the image
        // beneath them for contrast.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("HomeInternetHeaderBannerImageColumn")
                .padding(LocalAppThemeV3.spacing.brandSpace400),
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = banner.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId("HomeInternetScreenBannerTitle"),
                style = LocalAppThemeV3.typography.titleBrandMedium,
                color = LocalAppThemeV3.color.textBaseConstant,
                textAlign = TextAlign.Center,
            )
            // Buttons are emitted in list order, one per entry; an empty list leaves just the
            // title and subtitle. Each button sends its own action value in OnBannerButtonClicked,
            // and that value also forms its test tag. The enabled flag comes from each entry.
            banner.buttons.forEach { mainPageButton ->
                MainButton(
                    modifier = Modifier
                        .testTagAsId("HomeInternetScreenMainButton_${mainPageButton.action}"),
                    text = mainPageButton.title,
                    type = mainPageButton.type,
                    onClick = {
                        onAction(
                            HomeInternetAction.OnBannerButtonClicked(
                                action = mainPageButton.action
                            )
                        )
                    },
                    enabled = mainPageButton.enabled,
                )
            }
            // The subtitle is placed after the buttons, so it appears below them within the
            // overlay.
            Text(
                text = banner.subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace300)
                    .testTagAsId("HomeInternetScreenBannerSubtitle"),
                style = LocalAppThemeV3.typography.bodyRegularSmall,
                color = LocalAppThemeV3.color.textBaseConstant,
                textAlign = TextAlign.Center,
            )
        }
    }
}
