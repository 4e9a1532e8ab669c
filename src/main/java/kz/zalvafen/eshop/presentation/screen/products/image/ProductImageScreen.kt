/*
 * Shows a full-screen gallery of product images: a swipeable pager, a row of dots and a scrollable
 * strip of thumbnails, all driven by one PagerState. The pager's current page and a saveable
 * selected index are kept in step by two effects, so a swipe moves the highlight and a thumbnail
 * tap moves the pager. Closing, by system back or by the toolbar icon, is only reported through
 * onAction as OnClose. Images are loaded by Coil from the strings in uiState.images, and the same
 * list sets the page count, dot count and thumbnail count.
 */
package kz.zalvafen.eshop.presentation.screen.products.image

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.toImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Suppress("CyclomaticComplexMethod")
@Composable
internal fun ProductImageScreen(
    uiState: ProductImageUiState,
    onAction: (ProductImageAction) -> Unit,
) {
    // System back is intercepted here and turned into the same OnClose action the toolbar icon
    // sends, so both exits go through one handler.
    BackHandler {
        onAction(ProductImageAction.OnClose)
    }

    // Seeded from uiState.selectedImage only on first composition; rememberSaveable keeps the
    // user's later choice across configuration changes instead of resetting to the seed.
    var selectedImageIndex by rememberSaveable {
        mutableIntStateOf(uiState.selectedImage)
    }

    val selectedImage = uiState.selectedImage
    // selectedImage only sets the starting page; later changes to uiState.selectedImage do not
    // move the pager, since the state is remembered.
    val pagerState =
        rememberPagerState(initialPage = selectedImage, pageCount = {
            uiState.images.size
        })

    // Pager to index: a swipe that changes currentPage copies it into selectedImageIndex.
    LaunchedEffect(pagerState.currentPage) {
        selectedImageIndex = pagerState.currentPage
    }

    // Index to pager: a thumbnail tap changes selectedImageIndex and this effect scrolls the pager
    // there. With 3 images on page 1, tapping thumbnail 2 sets the index to 2, the pager jumps to
    // page 2, the first effect writes 2 again, and since the value is unchanged this effect does
    // not re-run, so the two effects do not loop.
    LaunchedEffect(selectedImageIndex) {
        pagerState.scrollToPage(selectedImageIndex)
    }

    // The nested scroll interop connection lets this Compose scroll tree cooperate with a
    // View-based scrolling parent.
    Scaffold(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .testTagAsId("ProductImageScreenScaffold"),
        topBar = {
            ToolbarWidget(
                null,
                modifier = Modifier
                    .testTagAsId("ProductImageScreenToolbar"),
                actions = {
                    IconWidget(
                        painter = rememberVectorPainter(Icons.Default.Close),
                        background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                        onClick = { onAction(ProductImageAction.OnClose) },
                    )
                },
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .testTagAsId("ProductImageScreenColumn"),
        ) {
            // Pager, dots and thumbnails all read the same pagerState, so all three highlight the
            // same current page.
            ImageHorizontalPager(pagerState, uiState.images)
            DotIndicators(pagerState, uiState.images)
            Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

            // horizontalScroll lets the thumbnail strip scroll sideways once the thumbnails are
            // wider than the screen.
            Row(
                modifier = Modifier
                    .horizontalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace800,
                    )
                    .testTagAsId("ProductImageScreenImageIndicators"),
                horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // One shape is shared by clip and border, so the ripple and the highlight outline
                // follow the same rounded corners.
                val shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200)
                // Clip comes before clickableRipple to keep the ripple inside the rounded shape.
                // Border comes before padding, so each tile is 48dp of image plus brandSpace100 on
                // every side, with the outline at the outer edge.
                uiState.images.forEachIndexed { index, _ ->
                    AsyncImage(
                        model =
                            ImageRequest.Builder(LocalContext.current)
                                .data(uiState.images[index])
                                .crossfade(true)
                                .build(),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .clip(shape)
                                .clickableRipple(
                                    onClick = {
                                        selectedImageIndex = index
                                    },
                                )
                                .border(
                                    BorderStroke(
                                        width = 1.dp,
                                        color =
                                            when (pagerState.currentPage == index) {
                                                // The highlight follows pagerState.currentPage, not
                                                // selectedImageIndex, so during a tap it moves only
                                                // once the pager has scrolled.
                                                true -> LocalAppThemeV3.color.borderAccentDefault
                                                else -> Color.Transparent
                                            },
                                    ),
                                    shape = shape,
                                )
                                .padding(LocalAppThemeV3.spacing.brandSpace100)
                                .size(48.dp),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
    }
}

/**
 * Fills the space left in the parent Column through weight(1f), after the dots, spacer and
 * thumbnail row are measured, so those keep their natural height.
 */
@Composable
private fun ColumnScope.ImageHorizontalPager(
    pagerState: PagerState,
    images: ImmutableList<String>,
) {
    // The page range is 0 until the pageCount lambda's result, so images[page] is read only for
    // pages inside the list.
    HorizontalPager(
        state = pagerState,
        modifier =
            Modifier
                .weight(1f)
                .testTagAsId("ProductImageScreenImagePager"),
        pageContent = { page ->
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // ContentScale.Fit shows the whole image within the 320dp box, while thumbnails
                // use Crop to fill their square.
                AsyncImage(
                    model =
                        ImageRequest.Builder(LocalContext.current)
                            .data(images[page])
                            .crossfade(true)
                            .build(),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .padding(LocalAppThemeV3.spacing.brandSpace400)
                            .size(320.dp)
                            .testTagAsId("ProductImageScreenMainImage"),
                    contentScale = ContentScale.Fit,
                )
            }
        },
    )
}

/**
 * Draws one 8dp circle per image, in accent colour for the pager's current page and in the
 * disabled colour for every other page.
 */
@Composable
private fun ColumnScope.DotIndicators(
    pagerState: PagerState,
    images: ImmutableList<String>,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
        verticalAlignment = Alignment.Top,
        modifier = Modifier.testTagAsId("ProductImageScreenDotIndicators"),
    ) {
        // The dot count equals images.size, so with an empty list no dots are drawn.
        repeat(images.size) { index ->
            Box(
                modifier =
                    Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(
                            when (pagerState.currentPage == index) {
                                true -> LocalAppThemeV3.color.backgroundAccentDefault
                                else -> LocalAppThemeV3.color.backgroundDisabledDefault
                            },
                        ),
            )
        }
    }
}

/**
 * Rendered inside Tele2AppTheme so that LocalAppThemeV3 colours, spacing and radii resolve; the
 * two identical URLs give two pages and two dots, and selectedImage keeps its default value.
 */
@Composable
private fun ProductImageScreenPreview() =
    Tele2AppTheme {
        ProductImageScreen(
            uiState =
                ProductImageUiState(
                    images =
                        listOf(
                            "https://static.shop.example/catalog/image-1.png",
                            "https://static.shop.example/catalog/image-1.png",
                        ).toImmutableList(),
                ),
            onAction = {},
        )
    }
