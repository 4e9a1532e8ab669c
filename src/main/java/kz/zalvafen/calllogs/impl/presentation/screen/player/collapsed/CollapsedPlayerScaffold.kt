/*
 * Renders an audio player for a call record as the peek area of a Material bottom sheet, with the
 * screen's own content behind it. The outer scaffold measures the player's pixel height and
 * animates the sheet's peek height to match. It animates to zero when there is no record. The
 * player reads progress, duration and play state as flows from PlayerController and sends seeks,
 * slider positions and play/pause toggles back to it. Each button press also reports an event to
 * CallLogsAnalytics before calling the controller.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.player.collapsed

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material.icons.filled.PauseCircleFilled
import androidx.compose.material.icons.filled.PlayCircleFilled
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import org.koin.compose.koinInject

import kz.zalvafen.calllogs.api.presentation.analytics.CallLogsAnalytics
import kz.zalvafen.calllogs.impl.domain.model.Record
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Step used by the rewind and forward buttons, in seconds: at 40 s, rewind asks seekTo(25) and
 * forward asks seekTo(55).
 */
private const val SKIP_SECONDS = 15

/**
 * The content lambda receives the scaffold's PaddingValues, so it can keep clear of the sheet.
 * Passing null for snackbarHostState removes the snackbar host entirely. A null record hides the
 * player.
 */
@Composable
fun CollapsedPlayerScaffold(
    record: Record?,
    playerController: PlayerController,
    content: @Composable PaddingValues.() -> Unit,
    modifier: Modifier = Modifier,
    onSwipedDown: () -> Unit = {},
    topBar: (@Composable () -> Unit)? = null,
    snackbarHostState: SnackbarHostState? = remember { SnackbarHostState() },
    onTranscriptClick: (() -> Unit)? = null,
    transcript: String? = null,
) {
    // Holds the player's last measured height in pixels; it starts at 0, so the peek height stays
    // 0 until the player has been laid out once.
    val playerHeight = remember { mutableIntStateOf(value = 0) }
    // The sheet collapses completely while there is no record to play
    val playerHeightDp = if (record == null) {
        0.dp
    } else {
        // Converts the measured pixels with the current density, for example 300 px at density 2.0
        // becomes 150.dp.
        with(LocalDensity.current) { playerHeight.intValue.toDp() }
    }
    // Animating the target makes the sheet slide in or out instead of jumping when a record
    // appears, disappears or the player changes size.
    val playerDynamicHeight by animateDpAsState(
        targetValue = playerHeightDp,
        label = "playerHeightAnimation",
    )

    // sheetPeekHeight follows the animated player height, so the collapsed sheet shows exactly the
    // player and nothing more.
    BottomSheetScaffold(
        modifier = modifier,
        sheetContent = {
            if (record == null) return@BottomSheetScaffold

            CollapsedPlayer(
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    playerHeight.intValue = coordinates.size.height
                },
                record = record,
                controller = playerController,
                onSwipedDown = onSwipedDown,
                onTranscriptClick = onTranscriptClick,
                transcript = transcript,
            )
        },
        sheetPeekHeight = playerDynamicHeight,
        sheetShape = RoundedCornerShape(
            topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
            topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300,
        ),
        topBar = topBar,
        content = content,
        snackbarHost = {
            snackbarHostState?.let {
                // The host is composed only when a state was supplied; its padding offsets
                // snackbars from the sheet edges.
                SnackbarHost(
                    hostState = snackbarHostState,
                    modifier = Modifier
                        .testTagAsId("CollapsedPlayerSnackbarHost")
                        .padding(LocalAppThemeV3.spacing.brandSpace400),
                    snackbar = { snackbarData ->
                        Snackbar(snackbarData = snackbarData)
                    },
                )
            }
        },
    )
}

/**
 * Stacks the record header, a seek slider, elapsed and total time labels, the transport buttons
 * and an optional transcript button.
 */
@Composable
private fun CollapsedPlayer(
    record: Record,
    controller: PlayerController,
    onSwipedDown: () -> Unit,
    modifier: Modifier = Modifier,
    onTranscriptClick: (() -> Unit)? = null,
    transcript: String? = null,
) {
    // Collected without an initial value, so observeProgressInPercent has to return a StateFlow;
    // the same holds for the duration and isPlaying flows.
    val progressInPercent = controller.observeProgressInPercent()
        .collectAsStateWithLifecycle()
    // Together with dragProgress, this lets the slider show the finger's position while dragging
    // rather than live playback progress. The seek is then sent only once, on release.
    val isDragging = remember { mutableStateOf(false) }
    val dragProgress = remember { mutableFloatStateOf(0f) }
    // An initial value of 0 is given, so this flow may be a plain Flow; the label shows 0 until
    // the first emission.
    val progressInSec = controller.observeProgressInSec()
        .collectAsStateWithLifecycle(initialValue = 0)
    val durationInSec = controller.observeDurationInSec()
        .collectAsStateWithLifecycle()

    val analytics: CallLogsAnalytics = koinInject()
    Column(
        modifier = modifier.pointerInput(Unit) {
            detectDragGestures { change, dragAmount ->
                change.consume()

                // dragAmount is an Offset; only its vertical component is used.
                val (_, y) = dragAmount

                // Positive y is downward in Compose coordinates. Every drag event with any
                // downward movement calls onSwipedDown, so one gesture can call it several times.
                if (y > 0) {
                    onSwipedDown()
                }
            }
        }.background(
            color = LocalAppThemeV3.color.backgroundBaseConstant,
            shape = RoundedCornerShape(
                topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300,
            ),
        ).padding(top = LocalAppThemeV3.spacing.brandSpace400),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BannerHeaderWidget(record = record)
        // The Material Slider's default range is 0f to 1f, so a thumb dragged to the middle stores
        // 0.5f and passes 0.5f to updateProgress.
        Slider(
            modifier = Modifier
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace200)
                .fillMaxWidth()
                .testTagAsId("CollapsedPlayerSlider"),
            value = if (isDragging.value) {
                // While dragging, playback updates are ignored so the thumb does not jump back
                // under the finger.
                dragProgress.floatValue
            } else {
                progressInPercent.value
            },
            onValueChange = { newValue ->
                dragProgress.floatValue = newValue
                isDragging.value = true
            },
            onValueChangeFinished = {
                controller.updateProgress(dragProgress.floatValue)
                isDragging.value = false
            },
            colors = SliderDefaults.colors(
                thumbColor = LocalAppThemeV3.color.backgroundAccentDefault,
                activeTrackColor = LocalAppThemeV3.color.backgroundAccentDefault,
                inactiveTrackColor = LocalAppThemeV3.color.backgroundBaseTertiary,
            ),
        )

        // The weighted Spacer takes all free width, pushing elapsed time to the left edge and
        // total duration to the right.
        Row(
            modifier = Modifier.padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            verticalAlignment = Alignment.Top,
        ) {
            // Both labels pass whole seconds to the controller's formatDuration.
            Text(
                modifier = Modifier.testTagAsId("CollapsedPlayerProgress"),
                text = controller.formatDuration(progressInSec.value),
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularSmall,
            )

            Spacer(modifier = Modifier.weight(1f))

            Text(
                modifier = Modifier.testTagAsId("CollapsedPlayerDuration"),
                text = controller.formatDuration(durationInSec.value),
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularSmall,
            )
        }

        PlayerControllerWidget(
            controller = controller,
            analytics = analytics,
        )

        Spacer(modifier = Modifier.height(LocalAppThemeV3.sizing.brandSize400))

        // The button appears only when both a click handler and its text are supplied; the
        // transcript string itself is the button label.
        if (onTranscriptClick != null && transcript != null) {
            SmallButton(
                text = transcript,
                onClick = onTranscriptClick,
                modifier = Modifier.testTagAsId("CollapsedPlayerTranscript"),
                type = SmallButtonType.Text,
            )

            Spacer(modifier = Modifier.height(LocalAppThemeV3.sizing.brandSize400))
        }
    }
}

/**
 * Builds the banner title from the contact name, falling back to the formatted interlocutor number
 * when the name is null. The record's formatted date is the subtitle.
 */
@Composable
private fun BannerHeaderWidget(
    record: Record,
) {
    // This is evaluated on every composition, but its result is shown only when record.name is
    // null.
    val formattedInterlocutor = rememberFormattedNumber(
        number = record.interlocutor,
    )
    val bannerHeaderItem = DataContentItem(
        title = record.name ?: formattedInterlocutor,
        subTitle = record.getFormattedDate(),
    )
    // Arguments are passed positionally: the header item, the default banner colour, then the
    // banner's content slot.
    BannerWrapper(
        bannerHeaderItem,
        BannerWrapperDefaults.Color.Default,
        { Data() },
        modifier = Modifier
            .fillMaxWidth()
            .testTagAsId("CollapsedPlayerBannerWrapper"),
    )
}

/**
 * Lays out rewind, play/pause and forward in one row; each button sends its analytics event before
 * calling the controller.
 */
@Composable
private fun PlayerControllerWidget(
    controller: PlayerController,
    analytics: CallLogsAnalytics,
) {
    val isPlaying = controller.observeIsPlaying()
        .collectAsStateWithLifecycle()

    Row(
        horizontalArrangement = Arrangement.spacedBy(
            space = LocalAppThemeV3.spacing.brandSpace600,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The seek target is progressInSec minus SKIP_SECONDS with no clamping here, so at 10 s it
        // passes -5. How that is handled is left to seekTo.
        IconButton(
            onClick = {
                analytics.callsJournalPlayerClick("Forward_left")
                controller.seekTo(
                    controller.progressInSec - SKIP_SECONDS,
                )
            },
            modifier = Modifier.testTagAsId("CollapsedPlayerRewind"),
        ) {
            Icon(
                imageVector = Icons.Default.FastRewind,
                contentDescription = null,
                tint = LocalAppThemeV3.color.backgroundAccentDefault,
            )
        }

        // Play/Stop
        Image(
            modifier = Modifier
                .testTagAsId("CollapsedPlayerPlayStop")
                .clip(CircleShape)
                .clickableRipple {
                    // The event name comes from the state before toggling, so pressing while
                    // playing logs "Pause" and pressing while paused logs "Play".
                    if (isPlaying.value) analytics.callsJournalPlayerClick("Pause") else analytics.callsJournalPlayerClick("Play")
                    controller.togglePlayPause()
                }
                .size(64.dp),
            imageVector = if (isPlaying.value) {
                Icons.Default.PauseCircleFilled
            } else {
                Icons.Default.PlayCircleFilled
            },
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                color = LocalAppThemeV3.color.backgroundAccentDefault,
            ),
        )

        // The target is progressInSec plus SKIP_SECONDS, not limited to the duration here; near
        // the end it can exceed the record length.
        IconButton(
            onClick = {
                analytics.callsJournalPlayerClick("Forward_right")
                controller.seekTo(
                    controller.progressInSec + SKIP_SECONDS,
                )
            },
            modifier = Modifier.testTagAsId("CollapsedPlayerForward"),
        ) {
            Icon(
                imageVector = Icons.Default.FastForward,
                contentDescription = null,
                tint = LocalAppThemeV3.color.backgroundAccentDefault,
            )
        }
    }
}
