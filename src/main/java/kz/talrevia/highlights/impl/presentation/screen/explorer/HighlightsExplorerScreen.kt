/*
 * Renders a full-screen, story-style highlights viewer in Jetpack Compose.
 * HighlightsExplorerScreen wraps everything in a snackbar host and an LCE widget. Loading shows a
 * spinner, error is wired to OnRefreshPage, and content stacks the highlight's background image,
 * text blocks, edge tap zones, buttons and optional confetti. Every user gesture, lifecycle change
 * and timer completion leaves only as a HighlightsExplorerAction through onAction, and what is
 * drawn comes from HighlightsExplorerUiState. Pausing is requested from the hold gesture and from
 * lifecycle events, but the progress timer stops only when uiState.isPaused comes back true, so
 * whoever owns uiState must apply OnPauseStateChanged to that flag.
 */
package kz.talrevia.highlights.impl.presentation.screen.explorer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kz.talrevia.core.ui.compose.ext.parse
import kz.talrevia.core.ui.compose.widget.text.AutoSizeText
import kz.talrevia.highlights.impl.R
import kz.talrevia.highlights.impl.domain.model.Highlights
import kz.talrevia.highlights.impl.presentation.model.HighlightsDetailDvo
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarBox
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableWithoutRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Stateless entry point: it reads uiState and reports everything through onAction, so the same
 * state always renders the same tree. The default SnackbarHostState is remembered here only when
 * the caller does not pass one.
 */
@Composable
internal fun HighlightsExplorerScreen(
    uiState: HighlightsExplorerUiState,
    onAction: (HighlightsExplorerAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    SnackbarBox(
        snackbarHostState,
        {
            // Dark status bar icons are requested in every state except Content. In Content the
            // full-bleed background image sits behind the status bar and light icons are used.
            StatusBarIconsColorEffect(darkIcons = uiState.lceState !is LCEState.Content)

            // The lambda after the spinner sends OnRefreshPage, and the trailing lambda renders
            // the Content state.
            LCEStateWidget(
                state = uiState.lceState,
                { CircularProgressIndicator() },
                { onAction(HighlightsExplorerAction.OnRefreshPage) },
            ) {
                HighlightsDataContent(uiState, onAction)
            }
            // This close-only toolbar is drawn only while loading or failed, so the user can still
            // leave without data. In Content, HighlightsToolbar draws its own close icon with the
            // same test tag instead.
            if (uiState.lceState is LCEState.Loading || uiState.lceState is LCEState.Error) {
                ToolbarWidget(
                    title = String.empty,
                    modifier = Modifier
                        .statusBarsPadding()
                        .fillMaxWidth(),
                    onBackClick = null,
                    actions = {
                        IconWidget(
                            modifier = Modifier.testTagAsId("ToolbarWidgetClose"),
                            painter = rememberVectorPainter(image = Icons.Filled.Close),
                            background = IconBackground.NoBackground(
                                size = NoBackgroundIconSize.Small,
                            ),
                            onClick = {
                                onAction(HighlightsExplorerAction.OnBackClick)
                            },
                            colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconBaseDefault),
                        )
                    },
                    elevation = 0.dp,
                )
            }

            // Placed outside the LCE branches, so lifecycle pause and resume actions are sent in
            // every state, not only while content is shown.
            PauseEffect(onAction)
        },
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppThemeV3.color.backgroundBaseConstant),
    )
}

/**
 * Box children are drawn in order, so later ones sit on top and get touches first. The order is
 * background, information block, left and right tap zones, action block, then confetti.
 */
@Composable
private fun HighlightsDataContent(
    uiState: HighlightsExplorerUiState,
    onAction: (HighlightsExplorerAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .testTagAsId("HighlightsExplorerDataContent")
            .fillMaxSize(),
    ) {
        // Hold-to-pause is attached to the background image. When currentCachedBackground is null,
        // no image is drawn and pressing does not pause. The pointerInput key is Unit, so the
        // gesture detector is not restarted on recomposition.
        uiState.currentCachedBackground?.let { background ->
            Image(
                modifier = Modifier
                    .testTagAsId("HighlightsExplorerBackground")
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        // onPress sends a pause, suspends in tryAwaitRelease until the finger
                        // lifts or the gesture is cancelled, then unpauses. The result of
                        // tryAwaitRelease is ignored, so a cancelled press also resumes.
                        detectTapGestures(
                            onPress = {
                                // Pause while the finger is held down
                                onAction(HighlightsExplorerAction.OnPauseStateChanged(true))
                                tryAwaitRelease()
                                onAction(HighlightsExplorerAction.OnPauseStateChanged(false))
                            },
                        )
                    },
                bitmap = background.asImageBitmap(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
        }
        // Drawn before the edge Spacers, so taps near the left or right edge reach those zones
        // first. The Spacers start brandSize1800 below the status bar, which keeps the close icon
        // in the toolbar area clickable.
        HighlightsInformationBlock(
            uiState = uiState,
            onAction = onAction,
        )
        // Tap zone along the left edge
        Spacer(
            modifier = Modifier
                .testTagAsId("HighlightsExplorerLeftClickableZone")
                .align(Alignment.TopStart)
                .statusBarsPadding()
                .padding(top = LocalAppThemeV3.sizing.brandSize1800)
                .fillMaxHeight()
                .width(LocalAppThemeV3.sizing.brandSize1800)
                .clickableWithoutRipple { onAction(HighlightsExplorerAction.OnLeftEdgeClick) },
        )
        // Tap zone along the right edge
        Spacer(
            modifier = Modifier
                .testTagAsId("HighlightsExplorerRightClickableZone")
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(top = LocalAppThemeV3.sizing.brandSize1800)
                .fillMaxHeight()
                .width(LocalAppThemeV3.sizing.brandSize1800)
                .clickableWithoutRipple { onAction(HighlightsExplorerAction.OnRightEdgeClick) },
        )
        // Drawn after the tap zones, so buttons and the conditions text near the bottom corners
        // receive taps instead of the edge zones.
        HighlightsActionBlock(
            uiState = uiState,
            onAction = onAction,
        )
        // Confetti is the last child, so it draws above all other content while isConfettiVisible
        // is true.
        if (uiState.isConfettiVisible) {
            ConfettiWidget()
        }
    }
}

/**
 * Confetti overlay that fills the parent Box and is anchored to its bottom centre.
 */
@Composable
private fun BoxScope.ConfettiWidget(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .align(Alignment.BottomCenter)
            .fillMaxSize(),
    ) {
        // The delegated composition stays null until the raw resource has been parsed. Until then
        // the animation has nothing to draw.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_confetti))
        // FillHeight with BottomCenter alignment scales the animation to the screen height and
        // crops any width overflow evenly at the sides.
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .fillMaxSize()
                .testTagAsId("HighlightsLottieAnimation"),
            alignment = Alignment.BottomCenter,
            contentScale = ContentScale.FillHeight,
        )
    }
}

/**
 * Top-anchored column for the current highlight. The toolbar comes first, then optional title,
 * accent, subtitle and additional text, all tinted with dvo.contentColorHex.
 */
@Composable
private fun BoxScope.HighlightsInformationBlock(
    uiState: HighlightsExplorerUiState,
    onAction: (HighlightsExplorerAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .testTagAsId("HighlightsInformationBlock")
            .align(Alignment.TopStart)
            .fillMaxWidth()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When currentHighlights is null the column is empty, with no toolbar, progress or close
        // icon.
        uiState.currentHighlights?.let { dvo ->
            HighlightsToolbar(
                index = uiState.currentHighlightsIndex,
                count = uiState.highlightsCount,
                dvo = dvo,
                title = uiState.header,
                isPaused = uiState.isPaused,
                onAction = onAction,
            )
            // Each optional text below is skipped entirely when its field is null, so no empty
            // padding is left behind.
            dvo.title?.let {
                Text(
                    modifier = Modifier
                        .testTagAsId("HighlightsExplorerTitleText")
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .fillMaxWidth(),
                    text = it,
                    style = LocalAppThemeV3.typography.titleBrandLarge,
                    color = Color.parse(dvo.contentColorHex),
                )
            }

            // The accent uses AutoSizeText limited to MAX_FONT_SIZE (64.sp) and a single line,
            // unlike the fixed-size title above it.
            dvo.accent?.let {
                AutoSizeText(
                    modifier = Modifier
                        .testTagAsId("HighlightsExplorerAccentText")
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .fillMaxWidth(),
                    text = it,
                    style = LocalAppThemeV3.typography.titleBrandLarge,
                    color = Color.parse(dvo.contentColorHex),
                    maxFontSize = MAX_FONT_SIZE,
                    maxLines = AUTO_SIZE_TEXT_MAX_LINES,
                )
            }

            // The subtitle adds brandSpace400 of top spacing and overrides the body style's weight
            // to W600.
            dvo.subtitle?.let {
                Text(
                    modifier = Modifier
                        .testTagAsId("HighlightsExplorerSubtitleText")
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .padding(top = LocalAppThemeV3.spacing.brandSpace400)
                        .fillMaxWidth(),
                    text = it,
                    style = LocalAppThemeV3.typography.bodyAccentLarge
                        .copy(fontWeight = FontWeight.W600),
                    color = Color.parse(dvo.contentColorHex),
                )
            }
            // contentColorHex is parsed here and passed down, because AdditionalText takes a Color
            // rather than the dvo.
            dvo.additionalText?.let { AdditionalText(it, Color.parse(dvo.contentColorHex)) }
        }
    }
}

/**
 * Bottom-anchored column holding the conditions link and the highlight's buttons, spaced
 * brandSpace200 apart.
 */
@Composable
private fun BoxScope.HighlightsActionBlock(
    uiState: HighlightsExplorerUiState,
    onAction: (HighlightsExplorerAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .testTagAsId("HighlightsActionBlock")
            .align(Alignment.BottomStart)
            .padding(LocalAppThemeV3.spacing.brandSpace400)
            .fillMaxWidth()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        horizontalAlignment = Alignment.Start,
    ) {
        // Like the information block, this column draws nothing when there is no current
        // highlight.
        uiState.currentHighlights?.let { dvo ->
            dvo.conditions?.let {
                // The outer vertical padding sits outside the click area. The clip comes before
                // clickable, so the ripple is bounded by the rounded shape. The inner padding
                // enlarges the tappable area around the text.
                Text(
                    modifier = Modifier
                        .testTagAsId("HighlightsExplorerConditionsText")
                        .padding(vertical = LocalAppThemeV3.spacing.brandSpace100)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                        .clickable { onAction(HighlightsExplorerAction.OnConditionsClick) }
                        .padding(LocalAppThemeV3.spacing.brandSpace100),
                    text = it.text,
                    style = LocalAppThemeV3.typography.bodyRegularMedium,
                    color = Color.parse(dvo.contentColorHex),
                    textAlign = TextAlign.Center,
                )
            }

            // One MainButton is drawn per entry, in list order, and each click sends that entry's
            // own action. The test tag embeds button.action, so two buttons with the same action
            // share a tag.
            dvo.buttons.forEach { button ->
                MainButton(
                    text = button.title,
                    onClick = { onAction(HighlightsExplorerAction.OnButtonClick(button.action)) },
                    modifier = Modifier
                        .testTagAsId("HighlightsExplorerButton${button.action}")
                        .fillMaxWidth(),
                    type = button.type,
                    enabled = button.enabled,
                    isLoading = button.isLoading,
                )
            }
        }
    }
}

/**
 * Progress segments sit above a row with the header title and a close icon, both tinted with
 * contentColorHex.
 */
@Composable
private fun HighlightsToolbar(
    index: Int,
    count: Int,
    dvo: HighlightsDetailDvo,
    title: String,
    isPaused: Boolean,
    onAction: (HighlightsExplorerAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        HighlightsProgressWidget(
            index = index,
            count = count,
            dvo = dvo,
            isPaused = isPaused,
            onAction = onAction,
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppThemeV3.spacing.brandSpace400),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the title take whatever width the close icon leaves, so a long title
            // never pushes the icon off screen.
            Text(
                modifier = Modifier
                    .testTagAsId("ToolbarWidgetText")
                    .fillMaxWidth()
                    .weight(1f),
                text = title,
                style = LocalAppThemeV3.typography.bodyAccentMedium,
                color = Color.parse(dvo.contentColorHex),
            )
            IconWidget(
                modifier = Modifier.testTagAsId("ToolbarWidgetClose"),
                painter = rememberVectorPainter(image = Icons.Filled.Close),
                background = IconBackground.NoBackground(
                    size = NoBackgroundIconSize.Small,
                ),
                onClick = { onAction(HighlightsExplorerAction.OnBackClick) },
                colorFilter = ColorFilter.tint(color = Color.parse(dvo.contentColorHex)),
            )
        }
    }
}

/**
 * Segmented progress bar with one segment per highlight. Only the current segment animates, and
 * only when dvo.autoTimer is set.
 */
@Composable
private fun HighlightsProgressWidget(
    index: Int,
    count: Int,
    dvo: HighlightsDetailDvo,
    isPaused: Boolean,
    onAction: (HighlightsExplorerAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on index, so moving to another highlight creates a fresh Animatable at 0. Toggling
    // pause keeps the same index and the same instance, which lets a resumed timer continue from
    // its current value.
    val progress = remember(index) { Animatable(MIN_PROGRESS_VALUE) }

    Row(
        modifier = modifier
            .testTagAsId("HighlightsProgressWidget")
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .padding(top = LocalAppThemeV3.spacing.brandSpace300),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
        verticalAlignment = Alignment.Top,
    ) {
        // One segment per highlight; a count of 0 draws no segments.
        repeat(count) { position ->
            val currentProgress =
                when {
                    // Example with index 2 and count 4: segments 0 and 1 are full and segment 3 is
                    // empty. Segment 2 follows progress.value when autoTimer is true and stays at
                    // 0 otherwise.
                    position < index -> MAX_PROGRESS_VALUE
                    position == index && dvo.autoTimer -> progress.value
                    position == index -> MIN_PROGRESS_VALUE
                    else -> MIN_PROGRESS_VALUE
                }
            // progress is a fraction from MIN_PROGRESS_VALUE to MAX_PROGRESS_VALUE. Each segment
            // gets an equal share of the width through weight(1f).
            LinearProgressIndicator(
                progress = currentProgress,
                modifier = Modifier
                    .testTagAsId("HighlightsProgressIndicator$position")
                    .weight(1f)
                    .height(4.dp),
                color = Color.parse(dvo.contentColorHex),
                backgroundColor = LocalAppThemeV3.color.coreTeleportColorGray4,
                strokeCap = StrokeCap.Round,
            )
        }
    }

    // A change to any key cancels the running coroutine and starts a new one. Pause, a timer
    // toggle or a highlight change therefore interrupts the animation at once.
    LaunchedEffect(isPaused, dvo.autoTimer, index) {
        if (!isPaused && dvo.autoTimer) {
            // The duration is scaled by the remaining fraction, which keeps a constant linear
            // speed across pauses. For example, paused at 0.4, the resumed run lasts (1 - 0.4) *
            // 5000 = 3000 ms, so the full bar still takes 5 s.
            progress.animateTo(
                targetValue = MAX_PROGRESS_VALUE,
                animationSpec = tween(
                    durationMillis = ((MAX_PROGRESS_VALUE - progress.value) * ANIMATION_DURATION).toInt(),
                    easing = LinearEasing,
                ),
            )
            // Reached only when animateTo completes. If the effect is cancelled by a key change,
            // the coroutine ends before this line and no finish action is sent.
            onAction(HighlightsExplorerAction.OnFinishedProgress)
        } else {
            // stop() halts any animation but keeps the current value, so the segment stays partly
            // filled while paused.
            progress.stop()
        }
    }
}

/**
 * Additional-text card with a translucent background and diagonally cut corners. The outer padding
 * is applied before background, so it acts as a margin.
 */
@Composable
private fun AdditionalText(
    text: Highlights.HighlightsDetail.AdditionalText,
    contentColor: Color,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .padding(top = LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("HighlightsExplorerAdditionalBackground")
            .fillMaxWidth()
            .background(
                color = Color.parse(text.background).copy(alpha = text.opacity),
                shape = CutCornerShape(
                    topStart = LocalAppThemeV3.sizing.brandSize400,
                    bottomEnd = LocalAppThemeV3.sizing.brandSize400,
                ),
            ),
    ) {
        Text(
            modifier = Modifier
                .testTagAsId("HighlightsExplorerAdditionalText")
                .padding(LocalAppThemeV3.spacing.brandSpace400)
                .fillMaxWidth(),
            text = text.text,
            style = LocalAppThemeV3.typography.bodyRegularMedium,
            color = contentColor,
        )
    }
}

/**
 * Maps the screen lifecycle to pause actions, so the timer stops while the screen is in the
 * background. A newly added lifecycle observer is brought up to the current state, so ON_RESUME is
 * also sent right after first composition on an already resumed screen.
 */
@Composable
private fun PauseEffect(onAction: (HighlightsExplorerAction) -> Unit) {
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        onAction(HighlightsExplorerAction.OnPauseStateChanged(false))
    }

    LifecycleEventEffect(event = Lifecycle.Event.ON_PAUSE) {
        onAction(HighlightsExplorerAction.OnPauseStateChanged(true))
    }
}

/**
 * Preview with a default HighlightsExplorerUiState and a no-op action handler, wrapped in the app
 * theme for LocalAppThemeV3 values.
 */
@Preview
@Composable
private fun HighlightsExplorerScreenPreview() {
    TalreviaAppThemeV3 {
        HighlightsExplorerScreen(
            uiState = HighlightsExplorerUiState(),
            onAction = {},
        )
    }
}

/**
 * Milliseconds for one segment to fill from 0 to 1 at linear speed.
 */
private const val ANIMATION_DURATION = 5000
private const val AUTO_SIZE_TEXT_MAX_LINES = 1
private val MAX_FONT_SIZE = 64.sp
/**
 * The lower end of the fraction range used by LinearProgressIndicator and the progress Animatable.
 */
private const val MIN_PROGRESS_VALUE = 0f
private const val MAX_PROGRESS_VALUE = 1f
