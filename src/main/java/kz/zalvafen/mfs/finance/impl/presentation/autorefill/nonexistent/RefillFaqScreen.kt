/*
 * Renders the auto-refill FAQ screen: a scrolling list with a header image, title and description,
 * then one banner for each entry in the UI state's FAQ list, plus a fixed bottom button. User
 * input leaves the screen only as RefillFaqAction values passed to onAction. System back and the
 * toolbar arrow both send OnBackClicked, and the button sends OnBtnClicked. One LazyListState
 * feeds two derived flags: isScrolled switches the overlaid toolbar from a transparent bar with no
 * title to a filled bar with the title, and isAtEnd removes the bottom bar's shadow.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.nonexistent

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.data.BaseDataWidget
import kz.zalvafen.core.ui.compose.widget.lce.painter
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
internal fun RefillFaqScreen(
    uiState: RefillFaqUiState,
    onAction: (RefillFaqAction) -> Unit,
) {
    // The same state object is passed to the LazyColumn below and read by both derived flags, so
    // the flags follow the real scroll position.
    val listState: LazyListState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scrolled
    // pixel. Example: at item 0 with an offset of 449 the flag is false, and at 450 it is true.
    // Once item 1 or later is first visible, it is true whatever the offset.
    val isScrolled: Boolean by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex != 0 ||
                    listState.firstVisibleItemScrollOffset >= FIRST_ITEM_END_OFFSET
        }
    }
    // True only when the last item in the list is laid out and its bottom edge lies within the
    // computed viewport bound. With an empty list, lastOrNull gives null, so the flag stays false
    // and the bottom bar keeps its shadow.
    val isAtEnd: Boolean by remember {
        derivedStateOf {
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            val viewportEndOffset = listState.layoutInfo.viewportEndOffset
            val viewportStartOffset = listState.layoutInfo.viewportStartOffset
            val viewportSize = viewportEndOffset + viewportStartOffset
            lastVisibleItem != null
                    && (lastVisibleItem.index + 1 == listState.layoutInfo.totalItemsCount)
                    && (lastVisibleItem.offset + lastVisibleItem.size <= viewportSize)
        }
    }

    // Keying remember on onAction keeps one lambda instance until the callback changes, so
    // BackHandler is not handed a new callback on every recomposition.
    val onBackAction: () -> Unit = remember(onAction) {
        { onAction(RefillFaqAction.OnBackClicked) }
    }
    // Intercepts system back while this screen is composed and routes it to the same action as the
    // toolbar arrow.
    BackHandler(onBack = onBackAction)

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            Surface(elevation = if (isAtEnd) 0.dp else 16.dp) {
                // The Surface around the button has 16.dp elevation while more content lies below
                // and 0.dp once isAtEnd is true.
                MainButton(
                    text = stringResource(R.string.mfs_refill_faq_btn),
                    onClick = remember(onAction) { { onAction(RefillFaqAction.OnBtnClicked) } },
                    modifier = Modifier
                        .padding(LocalAppTheme.spacing.paddingL)
                        .testTagAsId("RefillFaqScreenButton")
                )
            }

        }
    ) { padding: PaddingValues ->

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentAlignment = Alignment.TopStart,
        ) {
            // The header image, title and spacers are all one item, so the isScrolled test on
            // index 0 measures how far that whole header has scrolled.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
            ) {
                // Body start
                item {
                    // The image is decorative, so contentDescription is null. FillWidth scales it
                    // to the screen width, and the height follows its aspect ratio.
                    Image(
                        painter = painterResource(id = uiState.topImageRes),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTagAsId("RefillFaqScreenTopImage"),
                        contentScale = ContentScale.FillWidth,
                    )
                    Spacer(modifier = Modifier.size(LocalAppTheme.sizing.sizeXS))
                    // This is the same string the toolbar shows once isScrolled is true, so the
                    // title appears in the bar after it scrolls out of view.
                    Text(
                        text = stringResource(id = R.string.mfs_refill_faq_title),
                        modifier = Modifier
                            .padding(horizontal = LocalAppTheme.spacing.paddingL)
                            .testTagAsId("RefillFaqScreenTitle"),
                        style = LocalAppTheme.typographies.brandH2,
                    )
                    Spacer(modifier = Modifier.size(LocalAppTheme.sizing.sizeXS))
                }
                item {
                    // The description uses the title slot of DataContentItem and leaves the
                    // subtitle empty.
                    BaseDataWidget(
                        item = DataContentItem(
                            title = stringResource(id = R.string.mfs_refill_faq_sub_title),
                            subTitle = String.empty
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = LocalAppTheme.spacing.paddingS)
                            .testTagAsId("RefillFaqScreenDescription"),
                    )
                }
                // Body end

                // Items start
                items(items = uiState.faqs) { faq: RefillFaqUiState.Faq ->
                    val data = DataContentItem(
                        title = faq.title.toStringCompose(),
                        subTitle = faq.subTitle.toStringCompose(),
                    )
                    // Each FAQ entry's title and subtitle are resolved with toStringCompose and
                    // its image with painter(). The test tag embeds faq.title to tell banners
                    // apart.
                    BannerWrapper(
                        item = data,
                        color = BannerWrapperDefaults.Color.Default,
                        modifier = Modifier.testTagAsId("RefillFaqScreenFaqItem${faq.title}"),
                        content = {
                            RightIcon(
                                onClick = {},
                                startContent = { Icon(painter = faq.image.painter()) },
                            ) {}
                        },
                    )
                }
                // Items end
            }

            // The toolbar shows no title until the header has scrolled past the threshold.
            val title = when {
                isScrolled -> stringResource(R.string.mfs_refill_faq_title)
                else -> String.empty
            }
            // The toolbar is drawn after the LazyColumn in the same TopStart Box, so it overlays
            // the top of the list instead of pushing it down. It is transparent with white content
            // over the image and turns filled with dark content once scrolled.
            ToolbarWidget(
                title = title,
                modifier = Modifier.testTagAsId("RefillFaqScreenToolbar"),
                onBackClick = { onAction(RefillFaqAction.OnBackClicked) },
                elevation = 0.dp,
                backgroundColor = if (isScrolled) LocalAppTheme.colors.colorFillLight
                else Color.Transparent,
                contentColor = if (isScrolled) LocalAppTheme.colors.gray12 else Color.White,
            )
        }
    }
}

/**
 * This is the pixel offset into the first item past which isScrolled becomes true.
 */
private const val FIRST_ITEM_END_OFFSET = 450

@Preview(showBackground = true)
@Composable
private fun RefillFaqScreenPreview() {
    // The preview renders the screen with a default RefillFaqUiState and ignores every action.
    Tele2AppTheme {
        RefillFaqScreen(
            uiState = RefillFaqUiState(),
            onAction = {},
        )
    }
}
