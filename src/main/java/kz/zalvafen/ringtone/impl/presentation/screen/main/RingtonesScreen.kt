/*
 * Draws the ringtone catalogue screen in Jetpack Compose from a RingtonesUiState and reports each
 * user gesture as a RingtonesAction through a single onAction callback. RingtonesScreen wraps
 * everything in an LCE widget and a collapsed-player scaffold. Inside, one scrolling column stacks
 * a search row, optional collection headers, genre chips, a horizontal ringtone row and a vertical
 * ringtone list. Each list switches between shimmer placeholders and real items depending on its
 * RingtonesState. RingtoneContent loads cover art through Coil and reads playback state from a
 * RingtonePlayerController shared through the view model's Koin scope, so it can mark the playing
 * item. Previews render the screen plain and inside the Tele2 and Talrevia themes.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.main

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.chips.ChipsGroup
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.image.ImageSize
import kz.zalvafen.core.ui.compose.widget.image.ImageWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.page.api.domain.model.Page
import kz.zalvafen.ringtone.impl.R
import kz.zalvafen.ringtone.impl.domain.model.Ringtone
import kz.zalvafen.ringtone.impl.presentation.model.CollectionHeaderDvo
import kz.zalvafen.ringtone.impl.presentation.model.RingtonesState
import kz.zalvafen.ringtone.impl.presentation.screen.player.RingtonePlayerController
import kz.zalvafen.ringtone.impl.presentation.screen.player.collapsed.CollapsedPlayerScaffold
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme
import org.koin.compose.getKoin
import org.koin.compose.koinInject

/**
 * Root screen composable; it only maps uiState fields to widgets and gestures to RingtonesAction
 * values, so all screen behaviour is decided wherever onAction is handled.
 */
@Composable
internal fun RingtonesScreen(
    uiState: RingtonesUiState,
    onAction: (RingtonesAction) -> Unit,
) {
    // Intercepts system back while this screen is composed, so a back press becomes
    // OnCloseScreenClicked instead of the default back navigation; closing is left to the action
    // handler.
    BackHandler {
        onAction(RingtonesAction.OnCloseScreenClicked)
    }

    // The LCE widget receives uiState.lceState and its button sends OnRefreshClicked; the whole
    // scaffold below is passed as its content slot.
    LCEStateWidget(
        state = uiState.lceState,
        onButtonClick = { onAction.invoke(RingtonesAction.OnRefreshClicked) },
    ) {
        // The scaffold takes a toolbar slot, a content slot that receives its padding, and a
        // mini-player tap that is forwarded as OnMiniPlayerClicked.
        CollapsedPlayerScaffold(
            topBar = {
                ToolbarWidget(
                    titleSlot = {
                        Text(
                            text = uiState.headerTitle,
                            modifier = Modifier.testTagAsId("RingtonesScreenTitleText"),
                            color = LocalAppThemeV3.current.color.textBaseDefault,
                            style = LocalAppThemeV3.current.typography.titleAccent
                        )
                    },
                    modifier = Modifier.testTagAsId("RingtonesScreenToolbarWidget"),
                    elevation = 0.dp,
                )
            },
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .padding(
                            top = paddingValues.calculateTopPadding(),
                            bottom = paddingValues.calculateBottomPadding()
                        )
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Only the scaffold's top and bottom padding are applied to the column, and
                    // horizontal spacing is added to each child separately, so the horizontal row
                    // below can use it as contentPadding and still scroll to the screen edges.
                    SearchField(
                        searchBarTitle = uiState.searchBarTitle,
                        onAction = onAction,
                        modifier = Modifier.padding(
                            horizontal = LocalAppThemeV3.current.spacing.brandSpace400
                        )
                    )

                    // A null genreHeader skips the header entirely. Inside the inner lambda, it is
                    // the String link handed back by CollectionHeader, shadowing the outer header,
                    // so OnHeaderButtonClicked receives dvo.buttonLink.
                    uiState.genreHeader?.let {
                        CollectionHeader(
                            dvo = it,
                            onAction = { onAction.invoke(RingtonesAction.OnHeaderButtonClicked(it)) },
                            modifier = Modifier.padding(
                                horizontal = LocalAppThemeV3.current.spacing.brandSpace400
                            )
                        )
                    }

                    // The selected chip is passed by its title and matched against chipNames by
                    // string equality; when selectedChip is null a fallback title is passed
                    // instead.
                    ChipsWidget(
                        selectedChip = uiState.selectedChip?.title ?: "",
                        chipNames = uiState.chipNames,
                        onAction = onAction,
                        modifier = Modifier.padding(
                            horizontal = LocalAppThemeV3.current.spacing.brandSpace400
                        )
                    )

                    // layoutPadding becomes the row's contentPadding rather than a modifier
                    // padding, so the first and last cards line up with the other content while
                    // scrolled cards are not clipped at the padding edge.
                    HorizontalRingtonesWidget(
                        state = uiState.horizontalRingtonesListState,
                        onAction = onAction,
                        layoutPadding = PaddingValues(horizontal = LocalAppThemeV3.current.spacing.brandSpace400),
                    )

                    // Same header pattern as the genre header, placed above the vertical list and
                    // also skipped when null.
                    uiState.newItemsHeader?.let {
                        CollectionHeader(
                            dvo = it,
                            onAction = { onAction.invoke(RingtonesAction.OnHeaderButtonClicked(it)) },
                            modifier = Modifier.padding(
                                horizontal = LocalAppThemeV3.current.spacing.brandSpace400
                            )
                        )
                    }

                    // Unlike the other children, no horizontal padding is passed here; only the
                    // shimmer rows add their own.
                    VerticalRingtonesWidget(
                        state = uiState.verticalRingtonesListState,
                        onAction = onAction
                    )
                }
            },
            onMiniPlayerClicked = { onAction.invoke(RingtonesAction.OnMiniPlayerClicked) },
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Search entry that cannot be typed into: the whole row is one ripple target that sends
 * OnSearchClicked, and searchBarTitle is shown as tertiary-coloured hint text.
 */
@Composable
private fun SearchField(
    searchBarTitle: String,
    onAction: (RingtonesAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200)
    // Modifier order matters here. Clipping before the background and the ripple keeps both inside
    // the rounded shape. Padding after clickableRipple makes the inner spacing part of the tap
    // area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("RingtonesScreenSearchField")
            .clip(shape)
            .background(
                color = LocalAppThemeV3.current.color.inputBackgroundDefault,
                shape = shape,
            )
            .clickableRipple { onAction.invoke(RingtonesAction.OnSearchClicked) }
            .padding(
                horizontal = LocalAppThemeV3.current.spacing.brandSpace300,
                vertical = LocalAppThemeV3.current.spacing.brandSpace200
            ),
        horizontalArrangement = Arrangement.spacedBy(
            space = LocalAppThemeV3.current.spacing.brandSpace100
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconWidget(
            painter = rememberVectorPainter(Icons.Default.Search),
            background = IconBackground.NoBackground(NoBackgroundIconSize.XSmall),
            colorFilter = ColorFilter.tint(LocalAppThemeV3.current.color.iconBaseSecondary),
            modifier = Modifier.testTagAsId("RingtonesScreenSearchIcon"),
        )
        Text(
            text = searchBarTitle,
            modifier = Modifier.testTagAsId("RingtonesScreenSearchText"),
            color = LocalAppThemeV3.current.color.textBaseTertiary,
            style = LocalAppThemeV3.current.typography.bodyRegularLarge,
        )
    }
}

/**
 * Header row with the title at the start and a text button at the end. The button passes
 * dvo.buttonLink to onAction, so the caller decides which action that link becomes.
 */
@Composable
private fun CollectionHeader(
    dvo: CollectionHeaderDvo,
    onAction: (buttonLink: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The test tag includes dvo.code, so headers with different codes get distinct tags, while
    // both child texts use fixed tags.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = LocalAppThemeV3.current.spacing.brandSpace600
            )
            .testTagAsId("CollectionHeader_${dvo.code}"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = dvo.title,
            modifier = Modifier.testTagAsId("CollectionHeaderTitleText"),
            color = LocalAppThemeV3.current.color.textBaseDefault,
            style = LocalAppThemeV3.current.typography.titleAccent
        )
        Text(
            text = dvo.buttonTitle,
            modifier = Modifier
                .testTagAsId("CollectionTitleButton")
                .clickableRipple { onAction.invoke(dvo.buttonLink) },
            color = LocalAppThemeV3.current.color.textAccentDefault,
            style = LocalAppThemeV3.current.typography.bodyRegularLarge
        )
    }
}

/**
 * Renders one ChipWidget per name. A chip is selected when its name equals selectedChip, so
 * duplicate names would all show as selected. A click sends OnSelectChip with the chip's name, not
 * its index.
 */
@Composable
private fun ChipsWidget(
    selectedChip: String,
    chipNames: ImmutableList<String>,
    onAction: (RingtonesAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    ChipsGroup(
        content = {
            chipNames.forEach { chipName ->
                ChipWidget(
                    name = chipName,
                    selected = chipName == selectedChip,
                    onClick = { onAction.invoke(RingtonesAction.OnSelectChip(chipName)) },
                )
            }
        },
        modifier = modifier
            .padding(vertical = LocalAppThemeV3.current.spacing.brandSpace300)
            .testTagAsId("RingtoneScreenChipsGroup"),
        isScrollable = true,
    )
}

/**
 * Chooses the horizontal row body from the list state: Loading shows shimmer placeholders and
 * Success shows the ringtones.
 */
@Composable
private fun HorizontalRingtonesWidget(
    state: RingtonesState,
    onAction: (RingtonesAction) -> Unit,
    layoutPadding: PaddingValues,
    modifier: Modifier = Modifier
) {
    when (state) {
        is RingtonesState.Loading -> {
            // The shimmer branch ignores both modifier and layoutPadding and applies its own
            // padding.
            HorizontalShimmerContent()
        }
        is RingtonesState.Success -> {
            HorizontalRingtonesContent(
                list = state.ringtones,
                onAction = onAction,
                layoutPadding = layoutPadding,
                modifier = modifier,
            )
        }
    }
}

@Composable
private fun HorizontalShimmerContent(
    modifier: Modifier = Modifier
) {
    // contentPadding here is brandSpace400 on every side, rather than the horizontal-only
    // layoutPadding used by the loaded row.
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("HorizontalShimmerWidget"),
        contentPadding = PaddingValues(LocalAppThemeV3.current.spacing.brandSpace400),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace400)
    ) {
        // Inside the LazyRow scope, repeat registers one item per iteration, giving
        // SHIMMER_ITEM_COUNT placeholders that are composed lazily.
        repeat(SHIMMER_ITEM_COUNT) {
            item {
                // Clipping comes before shimmerEffect so the shimmer stays within the rounded
                // corners; isLoading is forced to true because these boxes exist only while the
                // list is loading.
                Box(
                    modifier = Modifier
                        .size(
                            width = LocalAppThemeV3.current.sizing.brandSize2000,
                            height = LocalAppThemeV3.current.sizing.brandSize1600
                        )
                        .clip(
                            RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200),
                        )
                        .shimmerEffect(isLoading = true)
                )
            }
        }
    }
}

/**
 * Cards in a lazy row. Tapping a card sends OnRingtoneClicked with that ringtone and the whole
 * shown list as the playlist, so the handler also gets the ringtone's neighbours.
 */
@Composable
private fun HorizontalRingtonesContent(
    list: ImmutableList<Ringtone>,
    onAction: (RingtonesAction) -> Unit,
    layoutPadding: PaddingValues,
    modifier: Modifier = Modifier,
) {
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("HorizontalRingtonesList"),
        contentPadding = layoutPadding,
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace400)
    ) {
        items(list) { ringtone ->
            Column(
                modifier = Modifier
                    .testTagAsId("HorizontalRingtoneListItem_${ringtone.id}")
                    .clickableRipple {
                        onAction.invoke(
                            RingtonesAction.OnRingtoneClicked(
                                ringtone = ringtone,
                                ringtonesPlaylist = list,
                            )
                        )
                    },
                verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace200),
            ) {
                // orEmpty turns a null imageUrl into a String because ShimmerImage requires
                // non-null data. A failed load shows the vertical placeholder drawable, and the
                // size is ShimmerImage's default ImageSize.M.
                ShimmerImage(
                    data = ringtone.imageUrl.orEmpty(),
                    errorRes = R.drawable.ringtone_vertical_placeholder,
                    modifier = Modifier.clip(
                        RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200)
                    ),
                )
                // Titles are limited to one line with an ellipsis, so every card keeps the same
                // height.
                Text(
                    text = ringtone.title,
                    color = LocalAppThemeV3.current.color.textBaseDefault,
                    style = LocalAppThemeV3.current.typography.bodyRegularLarge,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/**
 * Same Loading/Success switch as the horizontal widget, but for the vertical list; modifier
 * reaches only the Success branch.
 */
@Composable
private fun VerticalRingtonesWidget(
    state: RingtonesState,
    onAction: (RingtonesAction) -> Unit,
    modifier: Modifier = Modifier
) {
    when (state) {
        is RingtonesState.Loading -> {
            VerticalShimmerContent()
        }
        is RingtonesState.Success -> {
            VerticalRingtonesContent(
                list = state.ringtones,
                onAction = onAction,
                modifier = modifier
            )
        }
    }
}

@Composable
private fun VerticalShimmerContent(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("VerticalRingtonesShimmerWidget"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each of the SHIMMER_ITEM_COUNT rows mimics a list item: a square thumbnail box beside
        // two text bars.
        repeat(SHIMMER_ITEM_COUNT) {
            Row(
                modifier = Modifier.padding(
                    horizontal = LocalAppThemeV3.current.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.current.spacing.brandSpace300
                ),
                horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace400),
                verticalAlignment = Alignment.Top
            ) {
                Box(
                    modifier = Modifier
                        .clip(
                            RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200),
                        )
                        .size(LocalAppThemeV3.current.sizing.brandSize1200)
                        .shimmerEffect()
                )
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(
                        LocalAppThemeV3.current.spacing.brandSpace200
                    ),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The bars take BIG_SHIMMER_WIDTH_FRACTION and SMALL_SHIMMER_WIDTH_FRACTION of
                    // the width left beside the thumbnail. For example, with 200 dp left they
                    // become 120 dp and 60 dp wide.
                    Box(
                        modifier = Modifier
                            .clip(
                                RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200),
                            )
                            .fillMaxWidth(BIG_SHIMMER_WIDTH_FRACTION)
                            .height(LocalAppThemeV3.current.sizing.brandSize500)
                            .shimmerEffect()
                    )
                    Box(
                        modifier = Modifier
                            .clip(
                                RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200),
                            )
                            .fillMaxWidth(SMALL_SHIMMER_WIDTH_FRACTION)
                            .height(LocalAppThemeV3.current.sizing.brandSize500)
                            .shimmerEffect()
                    )
                }
            }
        }
    }
}

/**
 * Uses a plain loop instead of a lazy list because this sits inside the screen's verticalScroll
 * column, where a vertically scrolling lazy list cannot be measured with unbounded height. As a
 * result, every item is composed at once.
 */
@Composable
private fun VerticalRingtonesContent(
    list: ImmutableList<Ringtone>,
    onAction: (RingtonesAction) -> Unit,
    modifier: Modifier = Modifier
) {
    for (ringtone in list) {
        // Tapping a row sends OnRingtoneClicked with the full list as playlist, and its menu icon
        // sends OnRingtoneMenuClicked with just that ringtone. The same modifier instance is
        // applied to every row.
        RingtoneContent(
            ringtone = ringtone,
            onClick = {
                onAction.invoke(
                    RingtonesAction.OnRingtoneClicked(
                        ringtone = ringtone,
                        ringtonesPlaylist = list,
                    )
                )
            },
            onMenuClick = {
                onAction.invoke(
                    RingtonesAction.OnRingtoneMenuClicked(ringtone)
                )
            },
            modifier = modifier
        )
    }
}

/**
 * Coil-backed image that shimmers while loading. data goes straight into the request as its model;
 * errorRes is drawn if the load fails, and crossfade fades the loaded image in.
 */
@Composable
internal fun ShimmerImage(
    data: Any,
    @DrawableRes errorRes: Int,
    modifier: Modifier = Modifier,
    size: Dp = ImageSize.M.value,
    contentScale: ContentScale = ContentScale.Crop,
    onState: (AsyncImagePainter.State) -> Unit = {},
) {
    val context = LocalContext.current
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(data)
            .crossfade(true)
            .error(errorRes)
            .build()
    )

    // Runs during composition, so onState fires on every recomposition of this function, possibly
    // several times with the same state, and not only when the state changes.
    onState.invoke(painter.state)

    // size makes the image a square of that dimension. The shimmer is on only while the painter is
    // Loading, and reading painter.state here triggers a recomposition when loading ends.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .size(size)
            .shimmerEffect(
                isLoading = painter.state is AsyncImagePainter.State.Loading
            ),
        contentScale = contentScale,
    )
}

/**
 * One row of the vertical list: thumbnail, title and optional artist in a BannerWrapper, plus a
 * menu icon. onClick handles the row tap and onMenuClick the icon; showMenu false hides the icon,
 * and a null color falls back to the default banner colour.
 */
@Composable
internal fun RingtoneContent(
    ringtone: Ringtone,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onMenuClick: () -> Unit = {},
    showMenu: Boolean = true,
    color: BannerWrapperDefaults.Color? = BannerWrapperDefaults.Color.Default,
) {
    // The player controller lives in the view model's Koin scope, shared across items
    val scope = getKoin().getOrCreateScope<RingtonesViewModel>(RingtonesViewModel::class.java.name)
    // koinInject resolves the controller from that named scope. Because the class name is the
    // scope id, getOrCreateScope returns the same scope for every row and creates it only on first
    // use.
    val controller = koinInject<RingtonePlayerController>(scope = scope)

    val context = LocalContext.current
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(ringtone.imageUrl)
            .crossfade(true)
            .error(R.drawable.ringtone_vertical_placeholder)
            .build()
    )

    // Loaded from a raw resource through a delegated state, so the composition is null until
    // parsing finishes.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.lottie_songs)
    )

    // Both flows are collected only while the lifecycle is at least STARTED. The overload without
    // an initial value works only on StateFlows, so each row starts from their current values.
    val isPlaying by controller.observeIsPlaying().collectAsStateWithLifecycle()
    val currentPlayingRingtone by controller.currentPlayingRingtone.collectAsStateWithLifecycle()

    BannerWrapper(
        item = DataContentItem(
            title = DataContentDefaults.TextItem(
                text = ringtone.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            ),
            description = ringtone.artist?.title
                ?.let {
                    // A description line exists only when both the artist and its title are
                    // non-null; otherwise the row has a title alone.
                    DataContentDefaults.TextItem(
                        text = it,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                },
        ),
        color = color ?: BannerWrapperDefaults.Color.Default,
        modifier = modifier.testTagAsId("VerticalRingtoneListItem_${ringtone.id}"),
        content = {
            RightIcon(
                onClick = onClick,
                startContent = {
                    Box(contentAlignment = Alignment.TopStart) {
                        // The thumbnail shimmers until Coil finishes, and shows
                        // R.drawable.ringtone_vertical_placeholder if the load fails.
                        ImageWidget(
                            painter = painter,
                            size = ImageSize.XS,
                            modifier = Modifier
                                .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius300))
                                .shimmerEffect(
                                    isLoading = painter.state is AsyncImagePainter.State.Loading,
                                )
                                .testTagAsId("RingtoneListItemImage"),
                        )
                        // The animation overlays the thumbnail only when playback is active and
                        // this row is the current ringtone. For example, if ringtone 7 is current
                        // and playing, only row 7 animates. Once paused, isPlaying is false and no
                        // row animates, even though ringtone 7 is still current.
                        if (isPlaying && ringtone.id == currentPlayingRingtone?.id) {
                            // Int.MAX_VALUE iterations keep the animation looping while it is
                            // shown. It is sized like the thumbnail, with 12 dp padding so it sits
                            // inside the image.
                            LottieAnimation(
                                composition = composition,
                                iterations = Int.MAX_VALUE,
                                modifier = Modifier
                                    .size(ImageSize.XS.value)
                                    .padding(12.dp)
                                    .testTagAsId("RingtoneListItemPlayingAnimation")
                            )
                        }
                    }
                },
                rightIcon = {
                    if (showMenu) {
                        // The menu icon has its own onClick, separate from the row's onClick
                        // handed to RightIcon.
                        IconWidget(
                            painter = painterResource(R.drawable.more_horizontal),
                            background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                            modifier = Modifier.testTagAsId("RingtoneListItemMenuIcon"),
                            onClick = onMenuClick,
                        )
                    }
                },
            )
        },
    )
}

@Preview(
    name = "Ringtones Screen Preview",
)
@Composable
internal fun RingtonesScreenPreview() {
    // Preview state in Content with both headers set; every field not given here comes from
    // RingtonesUiState's defaults, and onAction ignores all actions.
    RingtonesScreen(
        uiState = RingtonesUiState(
            lceState = LCEState.Content,
            page = Page(
                title = "Музыка",
                code = "rft-main",
                widgets = listOf(),
            ),
            headerTitle = "Музыка",
            searchBarTitle = "Исполнитель или песня",
            genreHeader = CollectionHeaderDvo(
                title = "Жанры",
                code = "ringtoneNewsTitle",
                buttonTitle = "Все",
                buttonLink = String.Companion.empty,
            ),
            newItemsHeader = CollectionHeaderDvo(
                title = "Новинки",
                code = "ringtoneNewsTitle",
                buttonTitle = "Все",
                buttonLink = String.Companion.empty,
            ),
        ),
        onAction = {},
    )
}

@Preview(
    name = "Tele2 Ringtones Screen Preview",
)
@Composable
private fun Tele2RingtonesScreenPreview() {
    // Renders the same preview as RingtonesScreenPreview, wrapped in Tele2AppTheme.
    Tele2AppTheme {
        RingtonesScreenPreview()
    }
}

@Preview(
    name = "Talrevia Ringtones Screen Preview",
)
@Composable
private fun TalreviaRingtonesScreenPreview() {
    // Renders the same preview as RingtonesScreenPreview, wrapped in TalreviaAppTheme.
    TalreviaAppTheme {
        RingtonesScreenPreview()
    }
}

/**
 * Width fractions for the long and short text bars in the vertical shimmer rows.
 */
private const val BIG_SHIMMER_WIDTH_FRACTION = .6f
private const val SMALL_SHIMMER_WIDTH_FRACTION = .3f
/**
 * Number of placeholders shown by both the horizontal and the vertical shimmer lists.
 */
private const val SHIMMER_ITEM_COUNT = 5
