/*
 * Renders the expanded ringtone player: artwork, title and artist, a seekable progress bar with
 * elapsed and total time, previous, play/pause and next controls, and a primary service button.
 * The playback data does not come from uiState. It comes from a RingtonePlayerController resolved
 * from a Koin scope, and every piece of player data is collected as lifecycle-aware Compose state.
 * Artist, previous, next and primary-button taps go out through onAction as ExpandedPlayerAction
 * values. Seeking and play/pause call the controller directly. uiState only supplies the primary
 * button's title, and the previews render the same sample state under a default look and two brand
 * themes.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.player.expanded

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material.icons.outlined.PauseCircleFilled
import androidx.compose.material.icons.outlined.PlayCircleFilled
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.extension.clickableWithoutRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.page.api.domain.model.Page
import kz.zalvafen.ringtone.impl.R
import kz.zalvafen.ringtone.impl.presentation.model.RingtonePrimaryButtonDvo
import kz.zalvafen.ringtone.impl.presentation.screen.main.RingtonesViewModel
import kz.zalvafen.ringtone.impl.presentation.screen.main.ShimmerImage
import kz.zalvafen.ringtone.impl.presentation.screen.player.RingtonePlayerController
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme

import org.koin.compose.getKoin
import org.koin.compose.koinInject

/**
 * Lays out the player card top to bottom: image, text block, slider, transport buttons and primary
 * button. Only the primary button reads uiState; everything else follows the controller, so the
 * screen keeps showing playback even if uiState does not change.
 */
@Composable
internal fun ExpandedPlayerScreen(
    uiState: ExpandedPlayerUiState,
    onAction: (ExpandedPlayerAction) -> Unit
) {
    // The controller lives in the scope keyed by RingtonesViewModel
    val koin = getKoin()
    // getOrCreateScope returns the scope with this id if it already exists and creates it
    // otherwise. Any other code using the same class-name id therefore reaches the same scope, and
    // with it the same controller state.
    val ringtonesScope = koin.getOrCreateScope<RingtonesViewModel>(RingtonesViewModel::class.java.name)
    val ringtonePlayerController = koinInject<RingtonePlayerController>(scope = ringtonesScope)
    // currentRingtone is nullable. Every field read from it below falls back to an empty string,
    // so the screen still lays out before a ringtone is selected.
    val currentRingtone by ringtonePlayerController.currentPlayingRingtone.collectAsStateWithLifecycle()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .testTagAsId("RingtoneExpandedPlayerScreen")
            .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius300))
            .background(LocalAppThemeV3.current.color.backgroundBaseConstant)
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400)
    ) {
        Spacer(Modifier.height(LocalAppThemeV3.current.spacing.brandSpace200))
        // With no current ringtone the data is an empty string. What is drawn then is left to
        // ShimmerImage and its errorRes placeholder.
        ShimmerImage(
            data = currentRingtone?.imageUrl.orEmpty(),
            errorRes = R.drawable.ringtone_horizontal_placeholder,
            size = 150.dp,
            modifier = Modifier
                .testTagAsId("RingtoneExpandedPlayerImage")
                .padding(vertical = LocalAppThemeV3.current.spacing.brandSpace400)
                .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200)),
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace100),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = currentRingtone?.title.orEmpty(),
                style = LocalAppThemeV3.current.typography.titleAccent,
                color = LocalAppThemeV3.current.color.textBaseDefault,
                modifier = Modifier.testTagAsId("RingtoneExpandedPlayerRingtoneTitle")
            )
            Text(
                text = currentRingtone?.artist?.title.orEmpty(),
                style = LocalAppThemeV3.current.typography.bodyRegularLarge,
                color = LocalAppThemeV3.current.color.textAccentDefault,
                modifier = Modifier
                    .testTagAsId("RingtoneExpandedPlayerArtistName")
                    .clickableWithoutRipple {
                        // If the ringtone, its artist or the artist id is null, Kotlin's nullable
                        // toString yields the text "null". The action then carries that string
                        // rather than being skipped.
                        onAction(
                            ExpandedPlayerAction.OnArtistClicked(
                                currentRingtone?.artist?.id.toString()
                            )
                        )
                    }
            )
        }
        // Both the slider and the buttons take the controller itself, so they observe and change
        // playback without going through the screen's uiState.
        PlayerSlider(controller = ringtonePlayerController)
        RingtonePlayerButtons(
            controller = ringtonePlayerController,
            onAction = onAction,
            modifier = Modifier.padding(bottom = LocalAppThemeV3.current.spacing.brandSpace200)
        )
        // The title is empty when uiState has no ringtonePrimaryButton. The click sends an action
        // without any payload, so the receiver must work out which button was pressed from its own
        // state.
        MainButton(
            text = uiState.ringtonePrimaryButton?.title.orEmpty(),
            onClick = {
                onAction(ExpandedPlayerAction.OnServicePrimaryButtonClicked)
            },
            modifier = Modifier
                .testTagAsId("RingtoneExpandedPlayerServiceButton")
                .fillMaxWidth()
                .padding(
                    top = LocalAppThemeV3.current.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.current.spacing.brandSpace200
                )
        )
        Spacer(Modifier.height(LocalAppThemeV3.current.spacing.brandSpace400))
    }
}

@Composable
private fun PlayerSlider(
    controller: RingtonePlayerController,
    modifier: Modifier = Modifier
) {
    // This is collected without an initial value, so the controller must expose it as a StateFlow.
    // By contrast, progressInSec passes initialValue = 0 and shows 0 until its flow first emits.
    val progress by controller.observeProgressInPercent().collectAsStateWithLifecycle()
    val progressInSec by controller.observeProgressInSec().collectAsStateWithLifecycle(initialValue = 0)
    val durationInSec by controller.observeDurationInSec().collectAsStateWithLifecycle()

    // Manage seeking state
    val sliderPosition = remember { mutableFloatStateOf(0f) }
    // While isSeeking is true, the slider shows the local sliderPosition instead of the live
    // progress, so incoming playback updates do not drag the thumb away from the finger. For
    // example, with playback at 0.3 and a drag to 0.7, the thumb stays at 0.7. On release,
    // updateProgress(0.7) is sent and the slider follows progress again.
    val isSeeking = remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.fillMaxWidth()
    ) {
        // Slider for seeking
        Slider(
            value = if (isSeeking.value) sliderPosition.floatValue else progress,
            onValueChange = { value ->
                sliderPosition.floatValue = value
                isSeeking.value = true
            },
            onValueChangeFinished = {
                controller.updateProgress(sliderPosition.floatValue)
                isSeeking.value = false
            },
            colors = SliderDefaults.colors(
                thumbColor = LocalAppThemeV3.current.color.backgroundAccentDefault,
                activeTrackColor = LocalAppThemeV3.current.color.backgroundAccentDefault,
                inactiveTrackColor = LocalAppThemeV3.current.color.backgroundBaseTertiary
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalAppThemeV3.current.spacing.brandSpace400)
                .testTagAsId("ExpandedPlayerSlider")
        )

        // Elapsed time and total duration
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The elapsed and total labels both go through the controller's formatDuration, so
            // they always share one time format.
            Text(
                text = controller.formatDuration(progressInSec),
                color = LocalAppThemeV3.current.color.textBaseTertiary,
                style = LocalAppThemeV3.current.typography.bodyRegularSmall,
                modifier = Modifier.testTagAsId("ExpandedPlayerProgress")
            )
            // The weighted spacer takes all remaining width, which pushes the duration label to
            // the right edge.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = controller.formatDuration(durationInSec),
                color = LocalAppThemeV3.current.color.textBaseTertiary,
                style = LocalAppThemeV3.current.typography.bodyRegularSmall,
                modifier = Modifier.testTagAsId("ExpandedPlayerDuration")
            )
        }
    }
}

@Composable
private fun RingtonePlayerButtons(
    controller: RingtonePlayerController,
    onAction: (ExpandedPlayerAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // All three flags are collected without initial values, so they must be StateFlows. Whenever
    // one of them changes, the buttons recompose.
    val isPlaying by controller.observeIsPlaying().collectAsStateWithLifecycle()
    val hasNext by controller.observeHasNextRingtone().collectAsStateWithLifecycle()
    val hasPrev by controller.observeHasPreviousRingtone().collectAsStateWithLifecycle()

    // When the availability of a previous ringtone changes, the tint animates between the default
    // and disabled icon colours instead of jumping.
    val prevButtonColor by animateColorAsState(
        targetValue = if (hasPrev) {
            LocalAppThemeV3.current.color.iconBaseDefault
        } else {
            LocalAppThemeV3.current.color.iconDisabledDefault
        },
        label = "prevButtonColor"
    )

    // Mirrors the previous-button colour, but is driven by hasNext.
    val nextButtonColor by animateColorAsState(
        targetValue = if (hasNext) {
            LocalAppThemeV3.current.color.iconBaseDefault
        } else {
            LocalAppThemeV3.current.color.iconDisabledDefault
        },
        label = "prevButtonColor"
    )
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace800),
        modifier = modifier
    ) {
        // When there is no previous ringtone, no click handler is passed, so the greyed-out button
        // sends no action.
        IconWidget(
            painter = rememberVectorPainter(Icons.Default.SkipPrevious),
            background = IconBackground.Round(
                color = IconBackgroundColor.DEFAULT,
                size = ColoredIconSize.Medium
            ),
            colorFilter = ColorFilter.tint(prevButtonColor),
            onClick = if (hasPrev) {
                { onAction(ExpandedPlayerAction.OnPreviousRingtoneClicked) }
            } else null,
            modifier = Modifier.testTagAsId("ExpandedPlayerRewind")
        )

        // The icon follows isPlaying, and a tap calls togglePlayPause directly rather than going
        // through onAction. clip comes before clickable, so the ripple is drawn inside the circle.
        // size is applied last, at 64.dp.
        Image(
            imageVector = if (isPlaying) {
                Icons.Outlined.PauseCircleFilled
            } else {
                Icons.Outlined.PlayCircleFilled
            },
            contentDescription = null,
            colorFilter = ColorFilter.tint(LocalAppThemeV3.current.color.backgroundAccentDefault),
            modifier = Modifier
                .testTagAsId("ExpandedPlayerPlayStop")
                .clip(CircleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, radius = Dp.Unspecified),
                    role = Role.Button,
                    onClick = { controller.togglePlayPause() }
                )
                .size(64.dp)
        )

        // When there is no next ringtone, no click handler is passed, matching the previous
        // button.
        IconWidget(
            painter = rememberVectorPainter(Icons.Default.SkipNext),
            background = IconBackground.Round(
                color = IconBackgroundColor.DEFAULT,
                size = ColoredIconSize.Medium
            ),
            colorFilter = ColorFilter.tint(nextButtonColor),
            onClick = if (hasNext) {
                { onAction(ExpandedPlayerAction.OnNextRingtoneClicked) }
            } else null,
            modifier = Modifier.testTagAsId("ExpandedPlayerForward")
        )
    }
}

/**
 * The sample state has an empty page and only a button title. The player parts still come from the
 * Koin-resolved controller, so what they show depends on that controller's state in the preview
 * environment.
 */
@PreviewLightDark
@Composable
internal fun ExpandedPlayerScreenPreview() {
    val state = ExpandedPlayerUiState(
        page = Page(
            title = null,
            code = String.empty,
            widgets = listOf()
        ),
        ringtonePrimaryButton = RingtonePrimaryButtonDvo(
            title = "Установить Мелодию",
            action = String.empty,
            service = String.empty
        )
    )


    ExpandedPlayerScreen(state, {})
}

/**
 * Wraps the shared preview in the first imported brand theme, so the colours, spacing and radii
 * read from LocalAppThemeV3 come from that theme.
 */
@Preview
@Composable
private fun Tele2ExpandedPlayerScreenPreview() = Tele2AppTheme {
    ExpandedPlayerScreenPreview()
}

/**
 * Same as above, but under the second imported brand theme.
 */
@Preview
@Composable
private fun TalreviaExpandedPlayerScreenPreview() = TalreviaAppTheme {
    ExpandedPlayerScreenPreview()
}
