/*
 * Draws the Asyq game scene as one full-screen Box. It stacks the background, pipes, player or
 * loader, the start hint, the game-over card or the attempt-purchase dialog, the error panel, the
 * header and the snackbar host, and each later child draws on top of the earlier ones. Player and
 * pipe positions come in as StateFlows that the child widgets collect themselves, while everything
 * else is read from one AsyqSceneUiState snapshot. Every user input goes out as an AsyqSceneAction
 * through onAction. Haptic feedback is sent directly on the host View for taps while running, for
 * falling and for game over.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.clickableWithoutRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.asyq.impl.R
import kz.zalvafen.gamification.asyq.impl.presentation.buyattempts.AsyqBuyAttemptsDialog
import kz.zalvafen.gamification.asyq.impl.presentation.buyattempts.AsyqPurchaseDialogState
import kz.zalvafen.gamification.asyq.impl.presentation.ext.getErrorInfoForGame
import kz.zalvafen.gamification.asyq.impl.presentation.ext.navigationButtonsPadding
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqGameOverDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqGameState
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPipesDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPlayerDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme
import kz.zalvafen.gamification.asyq.impl.presentation.theme.flappyGameColors
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqBackground
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqDialogWidget
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqHeader
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqHeart
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqLoadingWidget
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqPanicWidget
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqSnackbarHostWidget
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqTitle
import kz.zalvafen.gamification.asyq.impl.presentation.widget.button.AsyqButton
import kz.zalvafen.gamification.asyq.impl.presentation.widget.button.toAsyqButtonType
import kz.zalvafen.gamification.asyq.impl.presentation.widget.scene.AnimatedAsyqBackground
import kz.zalvafen.gamification.asyq.impl.presentation.widget.scene.AsyqPipes
import kz.zalvafen.gamification.asyq.impl.presentation.widget.scene.AsyqPlayer
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
internal fun AsyqSceneScreen(
    uiState: AsyqSceneUiState,
    playerState: StateFlow<AsyqPlayerDvo>,
    pipesState: StateFlow<ImmutableList<AsyqPipesDvo>>,
    purchaseSnackbarHostState: SnackbarHostState,
    onAction: (AsyqSceneAction) -> Unit,
) {
    val view = LocalView.current
    // Remembered on onAction so the same lambda serves both the system back gesture and the header
    // back image, and both send the same menu action.
    val onMenuButtonClick = remember(onAction) { { onAction(AsyqSceneAction.OnMenuButtonClick) } }
    BackHandler(onBack = onMenuButtonClick)
    LosingEffect(view, uiState.gameState)
    // Keyed on uiState, so the lambda is rebuilt whenever the state snapshot changes. The
    // vibration check therefore sees the gameState from the last composition, that is, the state
    // before the dispatched OnSceneClick is handled.
    val onSceneClick = remember(onAction, view, uiState) {
        {
            onAction(AsyqSceneAction.OnSceneClick)
            vibrateOnTap(view, uiState.gameState)
        }
    }

    // The tap handler sits on the root, so a tap anywhere on the scene that no child consumes
    // becomes OnSceneClick.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationButtonsPadding()
            .clickableWithoutRipple(onClick = onSceneClick),
    ) {
        // The flag picks between an animated backdrop, which also gets the game state, and a
        // static one for the same theme.
        if (uiState.isAnimatedBackstage) {
            AnimatedAsyqBackground(uiState.gameState, uiState.theme)
        } else {
            AsyqBackground(uiState.theme)
        }

        AsyqPipes(pipesState)

        // During Synchronization the player sprite is swapped for a loading widget fed by the
        // current player snapshot, so the player flow is collected here and not inside AsyqPlayer.
        if (uiState.gameState == AsyqGameState.Synchronization) {
            AsyqLoadingWidget(
                modifier = Modifier.fillMaxWidth(),
                dvo = playerState.collectAsStateWithLifecycle().value,
                theme = uiState.theme,
            )
        } else {
            AsyqPlayer(playerState, uiState.theme)
        }

        // The start overlay is shown only in Initialization. It has no click handler, so taps pass
        // through to the root.
        if (uiState.gameState == AsyqGameState.Initialization) {
            InitializationStateContent(
                isOnboardingVisible = uiState.isOnboardingVisible,
                uiState.theme,
                modifier = Modifier
                    .testTagAsId("InitializationStateContent")
                    .fillMaxSize(),
            )
        }

        // The game-over card and the purchase dialog never show together. Any purchase state other
        // than Hidden replaces the card, and the card also needs gameOverInfo to be non-null.
        if (uiState.buyAttemptsDialogState is AsyqPurchaseDialogState.Hidden) {
            uiState.gameOverInfo?.let { gameOverDvo ->
                GameOverStateContent(
                    gameOverDvo,
                    uiState.theme,
                    onAction,
                    modifier = Modifier
                        .testTagAsId("GameOverStateContent")
                        .fillMaxSize(),
                )
            }
        } else {
            AsyqBuyAttemptsDialog(
                state = uiState.buyAttemptsDialogState,
                theme = uiState.theme,
                onPackClick = remember(onAction) { { id -> onAction(AsyqSceneAction.OnAttemptPackClick(id)) } },
                onButtonClick = remember(onAction) { { id -> onAction(AsyqSceneAction.OnBuyAttemptsButtonClick(id)) } },
            )
            // The quit image is left out while the dialog is Loading, so the dialog can't be
            // dismissed in that state.
            if (uiState.buyAttemptsDialogState !is AsyqPurchaseDialogState.Loading) {
                Image(
                    painter = painterResource(uiState.theme.quitImageRes()),
                    contentDescription = null,
                    modifier = Modifier
                        .testTagAsId("AsyqSceneBuyAttemptsQuitButton")
                        .align(Alignment.TopEnd)
                        .statusBarsPadding()
                        .padding(
                            top = LocalAppThemeV3.spacing.brandSpace150,
                            end = LocalAppThemeV3.spacing.brandSpace400,
                        )
                        .clickableRipple(onClick = remember(onAction) { { onAction(AsyqSceneAction.OnDismissBuyAttemptsDialog) } }),
                )
            }
        }

        // Drawn after the card and the dialog, so the error panel covers them. Its status text
        // comes from the throwable together with maxAttempts, and its button sends that same
        // throwable back in the action.
        if (uiState.gameState is AsyqGameState.AsykPanic) {
            AsyqPanicWidget(
                status = uiState.gameState.throwable.getErrorInfoForGame(
                    uiState.maxAttempts,
                ),
                asykInfo = playerState.collectAsStateWithLifecycle().value,
                onErrorActionClick = remember(onAction, uiState) {
                    { onAction(AsyqSceneAction.OnAsykPanicButtonClick(uiState.gameState.throwable)) }
                },
                theme = uiState.theme,
                modifier = Modifier.fillMaxSize(),
            )
        }

        // The header is drawn late so its back button and score stay above the game layers. Only
        // the snackbar host is placed after it.
        FlappySceneHeader(
            score = uiState.score.toString(),
            isSessionStatisticsVisible = uiState.isSessionStatisticsVisible,
            isBackButtonVisible = uiState.isBackButtonVisible,
            theme = uiState.theme,
            onAction = onAction,
            modifier = Modifier
                .testTagAsId("FlappySceneFlappyHeader")
                .statusBarsPadding(),
        )

        AsyqSnackbarHostWidget(purchaseSnackbarHostState)
    }
}

/**
 * Sends a light tick only while the game is Running. Taps in any other state send the action
 * without vibration.
 */
private fun vibrateOnTap(view: View, state: AsyqGameState) {
    if (state is AsyqGameState.Running) {
        view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
    }
}

/**
 * Top bar with an optional centred score, at 36 sp under an extra top gap, and an optional back
 * image in the top-start corner.
 */
@Composable
private fun FlappySceneHeader(
    score: String,
    isSessionStatisticsVisible: Boolean,
    isBackButtonVisible: Boolean,
    theme: AsyqTheme,
    onAction: (AsyqSceneAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = LocalAppThemeV3.spacing.brandSpace150),
    ) {
        if (isSessionStatisticsVisible) {
            AsyqTitle(
                text = score,
                theme = theme,
                fontSize = 36.sp,
                modifier = Modifier
                    .testTagAsId("FlappySceneHeaderScoreText")
                    .padding(top = LocalAppThemeV3.spacing.brandSpace300)
                    .align(Alignment.TopCenter),
            )
        }
        // The back image sends the same OnMenuButtonClick as the system back handler in the scene.
        if (isBackButtonVisible) {
            Image(
                painter = painterResource(theme.backImageRes()),
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("FlappySceneHeaderBackButton")
                    .align(Alignment.TopStart)
                    .padding(start = LocalAppThemeV3.spacing.brandSpace400)
                    .size(width = 30.dp, height = 34.dp)
                    .clickableRipple(onClick = remember(onAction) { { onAction(AsyqSceneAction.OnMenuButtonClick) } }),
            )
        }
    }
}

/**
 * Start overlay with three parts: the game title near the top, a hint pinned to the bottom, and an
 * optional onboarding picture.
 */
@Composable
private fun InitializationStateContent(
    isOnboardingVisible: Boolean,
    theme: AsyqTheme,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        AsyqHeader(
            theme = theme,
            modifier = Modifier
                .testTagAsId("InitializationStateContentFlappyHeader")
                .align(Alignment.TopCenter)
                .padding(top = 100.dp),
            text = stringResource(R.string.flappy_game_name),
            fontSize = 36.sp,
        )

        Text(
            text = stringResource(R.string.flappy_game_scene_init),
            modifier = Modifier
                .testTagAsId("InitializationStateContentHintText")
                .align(Alignment.BottomCenter)
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace500),
            color = LocalAppThemeV3.color.textBaseConstant,
            style = LocalAppThemeV3.typography.bodyAccentLarge.copy(fontWeight = FontWeight.W600),
        )

        // The padding is applied before the size, so the centred block is 145 + 50 = 195 dp tall.
        // The image fills its lower 145 dp, which puts the image centre 25 dp below the screen
        // centre.
        if (isOnboardingVisible) {
            Image(
                painter = painterResource(LocalAppThemeV3.flappyGameColors.defaultOnboardingImageRes),
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("InitializationStateContentOnboardingImage")
                    .align(Alignment.Center)
                    .padding(top = 50.dp)
                    .size(width = 203.dp, height = 145.dp),
            )
        }
    }
}

/**
 * Game-over card that stacks three rows in order: score, achievement and remaining attempts. Below
 * them come the buttons listed in dvo.buttons, each sending its own action.
 */
@Composable
private fun GameOverStateContent(
    dvo: AsyqGameOverDvo,
    theme: AsyqTheme,
    onAction: (AsyqSceneAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        AsyqDialogWidget(
            content = {
                AsyqHeader(
                    theme = theme,
                    text = stringResource(R.string.flappy_game_scene_game_over),
                )

                Spacer(Modifier.size(LocalAppThemeV3.sizing.brandSize600))

                GameOverItem(
                    title = dvo.scoreTitle,
                    value = dvo.currentScore,
                    theme = theme,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTagAsId("GameOverItemScore"),
                )

                Spacer(Modifier.size(LocalAppThemeV3.sizing.brandSize200))

                GameOverItem(
                    title = dvo.achievementTitle,
                    value = dvo.achievement,
                    theme = theme,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTagAsId("GameOverItemAchievement"),
                )

                Spacer(Modifier.size(LocalAppThemeV3.sizing.brandSize200))

                Box {
                    // The attempts row sits in its own Box so the highlight marker can be aligned
                    // to the row's top-end corner.
                    GameOverItem(
                        title = dvo.attemptsTitle,
                        value = dvo.remainingAttempts.toString(),
                        theme = theme,
                        withHeart = true,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTagAsId("GameOverItemAttempts"),
                    )
                    // The marker appears only when dvo.areNoAttempts is true, drawing attention to
                    // the attempts count.
                    if (dvo.areNoAttempts) {
                        Icon(
                            painter = painterResource(R.drawable.img_highlighter),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                // Zero-size layout: the marker overlays the attempts row without resizing it
                                .layout { measurable, constraints ->
                                    val placeable = measurable.measure(Constraints())
                                    // The marker is measured with unbounded constraints to keep
                                    // its own size, then placed relative to the row's right edge.
                                    // For a 40 px wide marker at density 1, x = 32 − 40 = −8, so
                                    // it spans from 8 px inside the edge to 32 px past it and sits
                                    // 2 px above the row's top.
                                    layout(0, 0) {
                                        placeable.place(
                                            x = MARKER_X_OFFSET.dp.roundToPx() - placeable.width,
                                            y = -MARKER_Y_OFFSET.dp.roundToPx(),
                                        )
                                    }
                                }
                                .testTagAsId("GameOverMarkerImage"),
                            tint = LocalAppThemeV3.flappyGameColors.gameOverMarkerColor,
                        )
                    }
                }

                if (dvo.buttons.isNotEmpty()) {
                    // The large gap before the buttons is added only when there is at least one
                    // button, so an empty list leaves no trailing space.
                    Spacer(Modifier.size(LocalAppThemeV3.sizing.brandSize600))
                }

                dvo.buttons.forEachIndexed { index, button ->
                    if (index > 0) Spacer(Modifier.size(LocalAppThemeV3.sizing.brandSize400))

                    // The test tag includes the button's action so each button can be found
                    // separately. The click lambda is keyed on the button, so a changed button
                    // gets a new lambda.
                    AsyqButton(
                        text = button.title,
                        theme = theme,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTagAsId("GameOverButton+${button.action}"),
                        type = button.type.toAsyqButtonType(),
                        enabled = button.enabled,
                        onClick = remember(onAction, button) {
                            { onAction(AsyqSceneAction.OnGameOverButtonClick(button.action)) }
                        },
                    )
                }
            },
            theme = theme,
            modifier = Modifier
                .testTagAsId("GameOverStateContentFlappyModalColumn")
                .align(Alignment.Center)
                .padding(50.dp)
                .fillMaxWidth(),
            padding = PaddingValues(
                start = LocalAppThemeV3.spacing.brandSpace600,
                top = LocalAppThemeV3.spacing.brandSpace800,
                end = LocalAppThemeV3.spacing.brandSpace600,
                bottom = 40.dp,
            ),
        )
    }
}

/**
 * Row with the title aligned to the start and the value aligned to the end. When withHeart is set,
 * a heart icon follows the value in the same colour.
 */
@Composable
private fun GameOverItem(
    title: String,
    value: String,
    theme: AsyqTheme,
    modifier: Modifier = Modifier,
    withHeart: Boolean = false,
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        Text(
            text = title,
            color = theme.primaryColor(),
            style = LocalAppThemeV3.typography.titleBrandMedium,
            textAlign = TextAlign.Start,
            modifier = Modifier.testTagAsId("GameOverItemTitle"),
        )
        // The inner row keeps the value and the heart together with a fixed gap, while
        // SpaceBetween pushes this pair to the far end of the outer row.
        Row(
            horizontalArrangement = Arrangement.spacedBy(GAME_OVER_HEART_SPACING.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = value,
                color = theme.primaryColor(),
                style = LocalAppThemeV3.typography.titleBrandMedium,
                textAlign = TextAlign.End,
                modifier = Modifier.testTagAsId("GameOverItemValue"),
            )
            if (withHeart) {
                AsyqHeart(
                    theme = theme,
                    size = GAME_OVER_HEART_SIZE.dp,
                    tint = theme.primaryColor(),
                )
            }
        }
    }
}

/**
 * Plays one haptic cue when the game starts falling and another when it reaches game over.
 */
@Composable
private fun LosingEffect(
    view: View,
    state: AsyqGameState,
) {
    val isFalling = state is AsyqGameState.Falling
    val isGameOver = state is AsyqGameState.GameOver
    // Keyed on the two derived flags instead of the state itself, so the effect restarts only when
    // one flag changes. Moving to Falling gives keys (true, false) and a reject buzz. Moving on to
    // GameOver gives (false, true) and a confirm buzz. Leaving both states relaunches the effect,
    // which then falls into the else branch and does nothing.
    LaunchedEffect(isFalling, isGameOver) {
        when (state) {
            AsyqGameState.Falling -> view.performHapticFeedback(HapticFeedbackConstants.REJECT)
            AsyqGameState.GameOver -> view.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
            else -> Unit
        }
    }
}

/**
 * Heart icon size in dp beside the remaining-attempts value.
 */
private const val GAME_OVER_HEART_SIZE: Int = 18

/**
 * Gap in dp between the attempts value and the heart.
 */
private const val GAME_OVER_HEART_SPACING: Int = 4

/**
 * Distance in dp that the marker's right edge extends past the attempts row's right edge.
 */
private const val MARKER_X_OFFSET: Int = 32

/**
 * Distance in dp that the marker is raised above the attempts row's top.
 */
private const val MARKER_Y_OFFSET: Int = 2

@Preview(
    name = "Asyq scene screen",
    showBackground = true,
)
@Composable
private fun AsyqSceneScreenPreview() {
    TalreviaAppThemeV3 { }
}
