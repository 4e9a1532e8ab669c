/*
 * Shows banners in a horizontal row that advances on its own every few seconds and wraps to the
 * start. It reports each user swipe with its direction, and it reports which banner is shown once
 * the row has settled. The auto-scroll loop and the nested-scroll connection share
 * lastVisibleIndex, so a change made by the loop is not later reported as a swipe. When the row
 * cannot scroll any further, the last banner counts as visible, because the first visible index
 * then points at an earlier item.
 */
package kz.zalvafen.core.ui.compose.widget.banners.carousel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kz.zalvafen.core.domain.model.banner.Banner
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.banners.BannerWidget
import kz.zalvafen.core.ui.extension.testTagAsId

private const val BANNERS_AUTOSCROLL_DELAY = 4000L
private const val BANNERS_CHANGE_ANIMATION_DELAY = 1000L

@Composable
fun BannersCarouselWidget(
    lazyListState: LazyListState,
    banners: ImmutableList<Banner>,
    spacing: Dp,
    onBannerShown: (String, Int) -> Unit,
    onBannerAction: (Banner, Int, Boolean) -> Unit,
    onSwipe: (Boolean) -> Unit
) {

    // Seeded from the current position so the first user drag on an unchanged page reports
    // nothing.
    val lastVisibleIndex = remember { mutableStateOf(lazyListState.firstVisibleItemIndex) }
    // These wrappers let the connection and loop, created once, read the latest banners and
    // callback without being rebuilt.
    val currentBanners = rememberUpdatedState(banners)
    val currentOnSwipe = rememberUpdatedState(onSwipe)
    // Reports a user swipe once the visible banner changes; consumes no scroll
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val firstVisibleItem = if (lazyListState.canScrollForward) {
                    lazyListState.firstVisibleItemIndex
                } else {
                    currentBanners.value.lastIndex
                }
                if (source == NestedScrollSource.UserInput && firstVisibleItem != lastVisibleIndex.value) {
                    // A negative x delta means content moving toward later banners, which is
                    // passed as true.
                    currentOnSwipe.value(available.x < 0)
                    lastVisibleIndex.value = firstVisibleItem
                    return Offset.Zero
                }
                return Offset.Zero
            }
        }
    }

    // Auto-scrolls to the next banner, wrapping to the first one at the end
    LaunchedEffect(Unit) {
        delay(BANNERS_AUTOSCROLL_DELAY)
        while (true) {
            val nextIndex = if (lazyListState.canScrollForward) {
                lazyListState.firstVisibleItemIndex + 1
            } else {
                0
            }
            // An animation that is interrupted or fails does not end the loop.
            runCatching {
                lazyListState.animateScrollToItem(nextIndex)
            }
            // Recording the target here keeps the nested-scroll connection from treating this move
            // as a swipe.
            lastVisibleIndex.value = nextIndex
            delay(BANNERS_AUTOSCROLL_DELAY)
        }
    }

    LaunchedEffect(lazyListState.firstVisibleItemIndex, lazyListState.canScrollForward) {
        // The keys restart this effect on every index change and cancel the pending delay, so only
        // a position held for the full delay gets reported.
        delay(BANNERS_CHANGE_ANIMATION_DELAY)
        val firstVisibleItem = if (lazyListState.canScrollForward) {
            lazyListState.firstVisibleItemIndex
        } else {
            // Example: with three banners and items 1 and 2 on screen at the end, index 1 is
            // visible but banner 2 is reported.
            banners.lastIndex
        }
        onBannerShown(
            banners[firstVisibleItem].slug,
            firstVisibleItem
        )
    }

    LazyRow(
        modifier = Modifier
            .testTagAsId("BannersCarouselWidget")
            .fillMaxWidth()
            .nestedScroll(nestedScrollConnection),
        state = lazyListState,
        contentPadding = PaddingValues(
            LocalAppThemeV3.spacing.brandSpace400,
            LocalAppThemeV3.spacing.brandSpace600
        ),
        horizontalArrangement = Arrangement.spacedBy(spacing)
    ) {
        itemsIndexed(banners) { index, banner ->
            val width = if (banners.size == 1) {
                Modifier.fillParentMaxWidth()
            } else {
                Modifier.width(324.dp)
            }

            BannerWidget(
                title = banner.title,
                subtitle = banner.subtitle,
                buttonTitle = banner.buttonTitle,
                slug = banner.slug,
                imageModel = banner.imageModel,
                onClick = { onBannerAction(banner, index, it) },
                modifier = width
            )
        }
    }
}
