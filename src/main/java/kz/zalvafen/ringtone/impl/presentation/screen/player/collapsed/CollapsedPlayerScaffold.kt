/*
 * Wraps a Material Scaffold so that a screen gets a mini player bar at the bottom while a ringtone
 * is current. CollapsedPlayerScaffold gets the RingtonePlayerController, collects its playing flag
 * and current ringtone as Compose state, and passes them to BottomMiniPlayerBanner. The banner
 * shows artwork, title, artist and a play or pause icon. A tap on the banner goes to the caller's
 * onMiniPlayerClicked, while a tap on the icon calls togglePlayPause on the controller. When no
 * ringtone is current, the bottom bar slot composes nothing.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.player.collapsed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PauseCircle
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.image.ImageSize
import kz.zalvafen.core.ui.compose.widget.image.ImageWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.ringtone.impl.R
import kz.zalvafen.ringtone.impl.domain.model.Ringtone
import kz.zalvafen.ringtone.impl.presentation.screen.main.RingtonesViewModel
import kz.zalvafen.ringtone.impl.presentation.screen.player.RingtonePlayerController
import org.koin.compose.getKoin
import org.koin.compose.koinInject

/**
 * Callers pass their own snackbarHostState to show snackbars in this host, or get a remembered
 * default. The content lambda receives the Scaffold's inner padding, which accounts for the bottom
 * bar when the banner is showing.
 */
@Composable
internal fun CollapsedPlayerScaffold(
    content: @Composable (PaddingValues) -> Unit,
    onMiniPlayerClicked: () -> Unit,
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // The player controller lives in the Koin scope shared with the ringtones screen
    val ringtonesScope = getKoin().getOrCreateScope<RingtonesViewModel>(RingtonesViewModel::class.java.name)
    // getOrCreateScope is keyed by the view model's class name, so if that scope does not exist
    // yet, this call creates it. The scaffold can therefore resolve the controller even if nothing
    // has opened that scope before.
    val playerController = koinInject<RingtonePlayerController>(scope = ringtonesScope)

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // icon updates only while the screen is visible.
    val isPlaying by playerController.observeIsPlaying().collectAsStateWithLifecycle()
    // A null value means nothing is current, and the bottom bar slot then stays empty.
    val currentPlayingRingtone by playerController.currentPlayingRingtone.collectAsStateWithLifecycle()

    // The toggle lambda is remembered with the controller as its key, so its identity stays the
    // same across recompositions until a different controller instance is injected.
    Scaffold(
        modifier = modifier,
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier
                    .testTagAsId("CollapsedPlayerSnackbarHost")
                    .padding(16.dp),
                snackbar = { snackbarData -> Snackbar(snackbarData) }
            )
        },
        topBar = topBar,
        bottomBar = {
            currentPlayingRingtone?.let { ringtone ->
                BottomMiniPlayerBanner(
                    ringtone = ringtone,
                    isPlaying = isPlaying,
                    onBannerClick = onMiniPlayerClicked,
                    onTogglePlayPause = remember(playerController) {
                        { playerController.togglePlayPause() }
                    },
                )
            }
        },
        content = content
    )
}

/**
 * Renders one current ringtone as a banner with no rounded corners. The tap targets are kept
 * apart: onBannerClick is wired to the whole row, while onTogglePlayPause is wired only to the
 * trailing icon.
 */
@Composable
private fun BottomMiniPlayerBanner(
    ringtone: Ringtone,
    isPlaying: Boolean,
    onBannerClick: () -> Unit,
    onTogglePlayPause: () -> Unit,
) {
    val context = LocalContext.current
    // If loading ringtone.imageUrl fails, the placeholder drawable is shown instead. A successful
    // load fades in rather than appearing at once.
    val imageRequest = ImageRequest.Builder(context)
        .data(ringtone.imageUrl)
        .crossfade(true)
        .error(R.drawable.ringtone_vertical_placeholder)
        .build()
    // The painter is created outside the banner's content lambda, and startContent reads its
    // state. While the state is Loading, the image gets a shimmer effect, which stops once the
    // image loads or the placeholder is shown.
    val artistAsyncImagePainter = rememberAsyncImagePainter(imageRequest)

    // Title and artist are each limited to one line with an ellipsis. A ringtone with no artist
    // shows an empty description rather than omitting the line.
    BannerWrapper(
        modifier = Modifier.testTagAsId("BottomMiniPlayerBanner"),
        item = DataContentItem(
            title = DataContentDefaults.TextItem(ringtone.title, TextOverflow.Ellipsis, 1),
            description = DataContentDefaults.TextItem(ringtone.artist?.title.orEmpty(), TextOverflow.Ellipsis, 1)
        ),
        color = BannerWrapperDefaults.Color.Inverse,
        shape = RoundedCornerShape(0.dp),
        content = {
            RightIcon(
                onClick = onBannerClick,
                startContent = {
                    val painter = artistAsyncImagePainter
                    ImageWidget(
                        painter = painter,
                        modifier = Modifier
                            .testTagAsId("BottomMiniPlayerBannerArtistImage")
                            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                            .shimmerEffect(isLoading = painter.state is AsyncImagePainter.State.Loading),
                        size = ImageSize.XS,
                    )
                },
                rightIcon = {
                    IconWidget(
                        modifier = Modifier.testTagAsId("BottomMiniPlayerBannerRightIconButton"),
                        painter = rememberVectorPainter(
                            if (isPlaying) Icons.Default.PauseCircle else Icons.Default.PlayCircle
                        ),
                        colorFilter = ColorFilter.tint(LocalAppThemeV3.color.backgroundAccentDefault),
                        background = IconBackground.NoBackground(size = NoBackgroundIconSize.XMedium),
                        onClick = onTogglePlayPause,
                    )
                }
            )
        }
    )
}
