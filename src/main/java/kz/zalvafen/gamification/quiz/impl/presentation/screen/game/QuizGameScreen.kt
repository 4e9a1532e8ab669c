/*
 * Renders the quiz game in Jetpack Compose as a stateless screen. QuizGameScreen reads a
 * QuizGameUiState and passes user interactions to the onAction callback as QuizGameAction values;
 * it never changes state itself. The screenState field picks one of three phases: a Lottie timer
 * animation, the question view (countdown bar, answers and a continue control), or the results
 * view with its purchase dialogs and result buttons. System back, the toolbar back arrow and the
 * quit dialog's dismiss and primary button all send the same toggle action, so the state owner
 * decides when the quit dialog opens or closes. While questions are shown, the window is marked
 * secure, and the flag is cleared when that content leaves composition.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.game

import android.app.Activity
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.annotation.RawRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.radiobutton.RadioButtonWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarBox
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.R
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizFinishGame
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizGameAnswer
import kz.zalvafen.gamification.quiz.impl.presentation.screen.main.QuizDialogState
import kz.zalvafen.gamification.quiz.impl.presentation.theme.quizGameColors
import kz.zalvafen.gamification.quiz.impl.presentation.widget.BaseQuizDialog
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizAttemptPurchaseDialog
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizDialog
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizPurchaseLoadingDialog
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizSnackbarHostWidget
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * The snackbar host state defaults to an instance remembered in this composition. A caller that
 * needs to show snackbars from outside can pass its own instance, and the same object is given to
 * both SnackbarBox and QuizSnackbarHostWidget.
 */
@Composable
internal fun QuizGameScreen(
    uiState: QuizGameUiState,
    onAction: (QuizGameAction) -> Unit,
    snackbarState: SnackbarHostState = remember {
        SnackbarHostState()
    }
) {
    // The quit dialog is checked before the phase switch and does not depend on it, so it can
    // appear on top of any phase whenever isCloseGameDialogVisible is true.
    if (uiState.isCloseGameDialogVisible) {
        QuitGameDialog(onAction)
    }

    // System back is only intercepted during the question phase. During the animation and results
    // phases the handler is disabled, and back falls through to whatever handler sits below this
    // screen.
    val isBackEnabled = uiState.screenState is QuizScreenState.MainContent
    // Keyed on onAction so BackHandler gets the same lambda on every recomposition and is only
    // updated when the action callback itself changes.
    val callback = remember(onAction) {
        { onAction(QuizGameAction.OnToggleCloseGameDialogVisibilityClicked) }
    }
    BackHandler(isBackEnabled, callback)
    // Dark status bar icons are requested once for the whole screen, whatever the current phase
    // is.
    StatusBarIconsColorEffect(darkIcons = true)
    SnackbarBox(
        snackbarHostState = snackbarState,
        content = {
            LCEStateWidget(state = uiState.lceState, {}) {
                // The content is picked from screenState inside LCEStateWidget, which takes its
                // own state from lceState. The empty lambda passed as the second argument means
                // that callback does nothing here.
                when (val screenState = uiState.screenState) {
                    is QuizScreenState.TimerAnimation -> {
                        QuizGameAnimation(animationResId = screenState.animationResId)
                    }

                    is QuizScreenState.MainContent -> {
                        QuizGameMainContent(
                            state = uiState,
                            onAction = onAction
                        )
                    }

                    is QuizScreenState.Results -> {
                        // Results data comes from the Results case itself, but the dialog layer
                        // comes from uiState.purchaseDialogState. This lets the purchase dialogs
                        // change while the results stay the same.
                        QuizResultsContent(
                            game = screenState.results,
                            state = uiState.purchaseDialogState,
                            onAction = onAction
                        )
                    }
                }
            }
        },
        snackbarHost = {
            QuizSnackbarHostWidget(
                snackbarHostState = snackbarState,
            )
        }
    )
}

/**
 * Plays the raw Lottie resource full-screen over the quiz background.
 * animateLottieCompositionAsState runs a single iteration by default. This composable does not
 * react to the animation ending, so moving to the next phase is left to the state owner.
 */
@Composable
private fun QuizGameAnimation(
    @RawRes animationResId: Int
) {
    // The composition loads from the raw resource by delegation, so it may not be available yet on
    // the first frames after this phase starts.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(animationResId)
    )
    val progress = animateLottieCompositionAsState(composition)
    Box(
        modifier = Modifier
            .testTagAsId("QuizAnimation")
            .background(brush = LocalAppThemeV3.quizGameColors.background)
            .fillMaxSize()
    ) {
        LottieAnimation(
            composition = composition,
            progress = { progress.value },
            modifier = Modifier
                .testTagAsId("ShakeGameScreenLottieAnimation")
                .align(Alignment.Center)
                .fillMaxSize()
        )
    }
}

/**
 * Question phase layout. The timer block, the question and the continue control are stacked layers
 * in one Box, placed by alignment rather than measured against each other. systemBarsPadding keeps
 * all three clear of the status and navigation bars.
 */
@Composable
private fun QuizGameMainContent(
    state: QuizGameUiState,
    onAction: (QuizGameAction) -> Unit
) {
    // Calling the effect here ties the secure flag to the question phase only. It is added when
    // this content enters composition and removed when screenState switches to the animation or
    // results.
    ScreenshotBlockEffect()
    Box(
        modifier = Modifier
            .testTagAsId("QuizMainContent")
            .background(brush = LocalAppThemeV3.quizGameColors.background)
            .fillMaxSize()
            .systemBarsPadding()
    ) {
        // No alignment modifier is passed, so the timer block sits at the Box's default top-start
        // corner.
        QuizTimerContent(state = state, onAction = onAction)
        // The question column is centred both ways in the Box through Alignment.Center on the
        // passed modifier.
        QuizGameQuestion(
            state = state,
            modifier = Modifier.align(Alignment.Center),
            onAction = onAction
        )
        // Remembered per onAction so the ripple modifier keeps the same listener across
        // recompositions caused by state updates such as the timer text.
        val clickListener = remember(onAction) {
            {
                onAction(QuizGameAction.OnNextClicked)
            }
        }
        // The continue control is a clickable Text. The padding before clip gives the outer
        // margin, and the padding after clickableRipple enlarges the touch area inside the ripple.
        // With a transparent background, only the ripple shows on press. It sends OnNextClicked
        // whether or not an answer is selected; the state owner decides what that means.
        Text(
            text = stringResource(R.string.for_you_common_continue),
            modifier = Modifier
                .testTagAsId("QuizContinueButton")
                .align(Alignment.BottomCenter)
                .padding(LocalAppThemeV3.spacing.brandSpace400)
                .clip(
                    RoundedCornerShape(
                        LocalAppThemeV3.borderRadius.brandBorderRadiusButton
                    )
                )
                .background(
                    color = Color.Transparent,
                    shape = RoundedCornerShape(
                        LocalAppThemeV3.borderRadius.brandBorderRadiusButton
                    )
                )
                .fillMaxWidth()
                .clickableRipple(
                    onClick = clickListener
                )
                .padding(LocalAppThemeV3.spacing.brandSpace400),
            color = LocalAppThemeV3.color.textBaseConstant,
            style = LocalAppThemeV3.typography.bodyAccentLarge,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Picks the purchase dialog that matches state, then lays out the results page. Any
 * QuizDialogState not listed in the when shows no dialog.
 */
@Composable
private fun QuizResultsContent(
    game: QuizFinishGame,
    state: QuizDialogState,
    onAction: (QuizGameAction) -> Unit
) {
    when (state) {
        is QuizDialogState.PackSelection -> {
            // Dismissing sends OnDismissDialogClicked. Picking a pack sends that pack inside
            // OnAttemptPackClicked.
            QuizAttemptPurchaseDialog(
                dialogInfo = state.dialog,
                onDismissClicked = remember(onAction) {
                    { onAction(QuizGameAction.OnDismissDialogClicked) }
                },
                onItemSelected = remember(onAction) {
                    { pack ->
                        onAction(QuizGameAction.OnAttemptPackClicked(pack))
                    }
                },
            )
        }

        is QuizDialogState.ConfirmPurchase -> {
            // The first button becomes the positive button and the second the negative one. With
            // fewer buttons, the missing ones are null, and buttons beyond the second are not
            // shown. Both callbacks send the same OnButtonClicked, so the state owner tells them
            // apart by the Button it receives.
            QuizDialog(
                title = state.dialog.title,
                description = state.dialog.description,
                positiveButton = state.dialog.buttons.firstOrNull(),
                negativeButton = state.dialog.buttons.getOrNull(1),
                onPositiveButtonClicked = remember(onAction) {
                    { button -> onAction(QuizGameAction.OnButtonClicked(button)) }
                },
                onNegativeButtonClicked = remember(onAction) {
                    { button -> onAction(QuizGameAction.OnButtonClicked(button)) }
                },
            )
        }

        is QuizDialogState.PurchaseLoading -> {
            // The title is turned from the state's text type into a String during composition
            // through toStringCompose.
            QuizPurchaseLoadingDialog(title = state.title.toStringCompose())
        }

        is QuizDialogState.RefillBalance -> {
            // Uses the same button mapping as ConfirmPurchase; only the dialog content taken from
            // state differs.
            QuizDialog(
                title = state.dialog.title,
                description = state.dialog.description,
                positiveButton = state.dialog.buttons.firstOrNull(),
                negativeButton = state.dialog.buttons.getOrNull(1),
                onPositiveButtonClicked = remember(onAction) {
                    { button -> onAction(QuizGameAction.OnButtonClicked(button)) }
                },
                onNegativeButtonClicked = remember(onAction) {
                    { button -> onAction(QuizGameAction.OnButtonClicked(button)) }
                },
            )
        }

        else -> Unit
    }

    // The outer column splits the page. The scrollable info column takes all remaining height
    // through weight 1f, and the buttons column below keeps its natural height, so the buttons
    // stay on screen however long the text is.
    Column(
        modifier = Modifier
            .testTagAsId("QuizResultsContent")
            .background(brush = LocalAppThemeV3.quizGameColors.background)
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight = 1f)
                .verticalScroll(state = rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image, label, description and subtitle are each skipped when blank, so empty or
            // whitespace-only text adds no padding gap. The two Spacers always render.
            if (game.imageUrl.isNotBlank()) {
                AsyncImage(
                    model = game.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .testTagAsId("GameTaskItemIcon")
                        .padding(vertical = LocalAppThemeV3.spacing.brandSpace400)
                        .fillMaxWidth(),
                )
            }
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))
            // The score string is formatted with result.text first and result.correctAnswers
            // second. The resource's placeholders are filled in that order.
            Text(
                modifier = Modifier
                    .testTagAsId("QuizResultsTitle")
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                text = stringResource(
                    R.string.for_you_quiz_score,
                    game.result.text,
                    game.result.correctAnswers
                ),
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.titleBrandMedium,
                textAlign = TextAlign.Center
            )
            if (game.label.isNotBlank()) {
                Text(
                    modifier = Modifier
                        .testTagAsId("QuizResultsLabel")
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                    text = game.label,
                    color = LocalAppThemeV3.color.textBaseConstant,
                    style = LocalAppThemeV3.typography.titleBrandMedium,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))
            if (game.description.isNotBlank()) {
                Text(
                    modifier = Modifier
                        .testTagAsId("QuizResultsDescription")
                        .padding(LocalAppThemeV3.spacing.brandSpace400),
                    text = game.description,
                    color = LocalAppThemeV3.color.textBaseConstant,
                    style = LocalAppThemeV3.typography.bodyRegularMedium,
                    textAlign = TextAlign.Center
                )
            }
            if (game.subTitle.isNotBlank()) {
                Text(
                    modifier = Modifier
                        .testTagAsId("QuizResultsSubtitle")
                        .padding(LocalAppThemeV3.spacing.brandSpace400),
                    text = game.subTitle,
                    color = LocalAppThemeV3.color.textBaseConstant,
                    style = LocalAppThemeV3.typography.bodyRegularLarge,
                    textAlign = TextAlign.Center
                )
            }
        }
        Column(
            modifier = Modifier
                .testTagAsId("QuizResultsButtonsColumn")
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
            horizontalAlignment = Alignment.Start
        ) {
            // Each button, in list order, becomes a MainButton when its type is PRIMARY and a
            // transparent full-width text for any other type. An empty list shows no buttons,
            // leaving only the trailing spacer.
            if (game.buttons.isNotEmpty()) {
                for (button in game.buttons) {
                    when (button.type) {
                        Button.Type.PRIMARY -> {
                            // remember calls inside the loop are matched by position. Keying on
                            // button as well as onAction means a listener is rebuilt when the list
                            // changes, rather than sending the button that used to be in this
                            // slot.
                            val clickListener = remember(onAction, button) {
                                {
                                    onAction(QuizGameAction.OnButtonClicked(button))
                                }
                            }
                            MainButton(
                                text = button.title,
                                onClick = clickListener,
                                modifier = Modifier
                                    .testTagAsId("QuizResultsButton"),
                                type = MainButtonType.Secondary
                            )
                        }

                        else -> {
                            // The shape is only used for the transparent background. Unlike the
                            // question-phase continue text, this Text is not clipped, so the
                            // ripple is not bounded by it.
                            val shape = RoundedCornerShape(
                                LocalAppThemeV3.borderRadius.brandBorderRadiusButton
                            )
                            val clickListener = remember(onAction, button) {
                                {
                                    onAction(QuizGameAction.OnButtonClicked(button))
                                }
                            }
                            Text(
                                text = button.title,
                                modifier = Modifier
                                    .testTagAsId("QuizContinueButton")
                                    .background(
                                        color = Color.Transparent,
                                        shape = shape
                                    )
                                    .fillMaxWidth()
                                    .clickableRipple(
                                        onClick = clickListener
                                    )
                                    .padding(LocalAppThemeV3.spacing.brandSpace400),
                                color = LocalAppThemeV3.color.textBaseConstant,
                                style = LocalAppThemeV3.typography.bodyAccentLarge,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
            // The trailing spacer keeps a bottom gap under the last button, and it is also the
            // column's only content when there are no buttons.
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
        }
    }
}

/**
 * When timerProgress is above this value, the bar uses the end colour. For example, 0.6 uses
 * progressEnd, while 0.5 and anything below it use progress.
 */
private const val PROGRESS_COLOR_BREAKPOINT = 0.5f

/**
 * Top bar of the question phase: a toolbar with only a back arrow, then a row holding the progress
 * bar and the timer text. timerProgress is given straight to LinearProgressIndicator, which
 * expects a fraction from 0 to 1.
 */
@Composable
private fun QuizTimerContent(
    state: QuizGameUiState,
    modifier: Modifier = Modifier,
    onAction: (QuizGameAction) -> Unit
) {
    val progressColor = if (state.timerProgress > PROGRESS_COLOR_BREAKPOINT) {
        LocalAppThemeV3.quizGameColors.progressEnd()
    } else {
        LocalAppThemeV3.quizGameColors.progress()
    }
    Column(
        modifier = modifier
            .testTagAsId("QuizTimerColumn"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back arrow sends the same toggle action as system back, so both open the quit dialog
        // instead of leaving the game at once.
        val clickListener = remember(onAction) {
            {
                onAction(QuizGameAction.OnToggleCloseGameDialogVisibilityClicked)
            }
        }
        // With no title, zero elevation and an unspecified background, only the back icon is drawn
        // over the quiz background.
        ToolbarWidget(
            title = null,
            modifier = Modifier
                .testTagAsId("QuizTimerToolbar"),
            onBackClick = clickListener,
            elevation = LocalAppThemeV3.spacing.brandSpace0,
            backgroundColor = Color.Unspecified,
            contentColor = LocalAppThemeV3.color.iconBaseConstant
        )
        Row(
            modifier = Modifier
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace100
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The bar takes the row's remaining width through weight, while the timer text keeps
            // its natural width at the end. Clipping with a corner radius equal to the bar's
            // height rounds its ends fully.
            LinearProgressIndicator(
                modifier = Modifier
                    .testTagAsId("GameTaskItemActionProgress")
                    .height(height = LocalAppThemeV3.sizing.brandSize400)
                    .weight(weight = 1f)
                    .clip(RoundedCornerShape(LocalAppThemeV3.sizing.brandSize400)),
                progress = state.timerProgress,
                color = progressColor,
                backgroundColor = LocalAppThemeV3.quizGameColors.progressBackground(),
                strokeCap = StrokeCap.Round,
            )
            // state.timer is shown exactly as given; any formatting is done by whoever builds the
            // state.
            Text(
                modifier = Modifier
                    .testTagAsId("QuizTimerText")
                    .padding(start = LocalAppThemeV3.spacing.brandSpace200),
                text = state.timer,
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.titleAccent
            )
        }
    }
}

/**
 * Draws nothing while state.question is null, leaving the centre of the question phase empty.
 */
@Composable
private fun QuizGameQuestion(
    state: QuizGameUiState,
    modifier: Modifier = Modifier,
    onAction: (QuizGameAction) -> Unit
) {
    // Read into a local value so the null check below smart-casts it for the rest of the block.
    val question = state.question
    if (question != null) {
        Column(
            modifier = modifier
                .testTagAsId("QuizQuestionColumn")
                .padding(LocalAppThemeV3.spacing.brandSpace400),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The question number is turned into text with toString() before it goes into the
            // format resource.
            Text(
                modifier = Modifier.testTagAsId("QuizQuestionNumber"),
                text = stringResource(
                    R.string.for_you_quiz_question_number,
                    question.number.toString()
                ),
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.titleAccent
            )
            Text(
                modifier = Modifier.testTagAsId("QuizQuestionText"),
                text = question.description,
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.titleAccent
            )
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace600))
            Column(
                modifier = Modifier
                    .testTagAsId("QuizAnswersColumn"),
                verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
                horizontalAlignment = Alignment.Start
            ) {
                // Answers appear in list order. Each row works out its own selected look from
                // selectedAnswer.
                for (answer in question.answers) {
                    QuizGameAnswer(
                        answer = answer,
                        selectedAnswer = state.selectedAnswer,
                        onAction = onAction
                    )
                }
            }
        }
    }
}

/**
 * An answer counts as selected when selectedAnswer has the same id; object equality is not used.
 * When selectedAnswer is null, the safe call yields null, which matches no answer id, so no row is
 * selected.
 */
@Composable
private fun QuizGameAnswer(
    answer: QuizGameAnswer,
    selectedAnswer: QuizGameAnswer?,
    onAction: (QuizGameAction) -> Unit
) {
    val isSelected = selectedAnswer?.id == answer.id
    val contentBackgroundColor = if (isSelected) {
        LocalAppThemeV3.quizGameColors.answerBackgroundSelected()
    } else {
        LocalAppThemeV3.quizGameColors.answerBackgroundDefault()
    }
    // The whole row and its radio button each send OnAnswerSelected with the same answer, so a tap
    // on either selects it. Tapping the selected answer again only resends the action, because
    // this code has no deselect path.
    Row(
        modifier = Modifier
            .testTagAsId("QuizQuestionRow")
            .border(
                width = LocalAppThemeV3.borderWidth.brandBorderWidth050,
                color = LocalAppThemeV3.color.borderBaseSecondary,
                shape = RoundedCornerShape(
                    LocalAppThemeV3.borderRadius.brandBorderRadius300
                )
            )
            .background(
                color = contentBackgroundColor,
                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
            )
            .fillMaxWidth()
            .clickableRipple(
                onClick = remember(onAction, answer) {
                    {
                        onAction(QuizGameAction.OnAnswerSelected(answer))
                    }
                }
            )
            .padding(LocalAppThemeV3.spacing.brandSpace400),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The radio button only shows isSelected. Its own click repeats the row's action so taps
        // on the button itself are not lost.
        RadioButtonWidget(
            modifier = Modifier
                .testTagAsId("QuizAnswerRadioButton"),
            colors = LocalAppThemeV3.quizGameColors.radioButtonColors(),
            isSelected = isSelected,
            onClick = remember(onAction, answer) {
                {
                    onAction(QuizGameAction.OnAnswerSelected(answer))
                }
            }
        )
        Spacer(modifier = Modifier.width(LocalAppThemeV3.spacing.brandSpace600))
        Text(
            text = answer.text,
            modifier = Modifier.testTagAsId("QuizAnswerText"),
            color = LocalAppThemeV3.color.textBaseConstant,
            style = LocalAppThemeV3.typography.bodyAccentLarge
        )
    }
}

/**
 * The dialog's dismiss and its primary button both send the visibility toggle, so they only hide
 * the dialog and the game goes on. Only the secondary button sends OnCloseClicked.
 */
@Composable
private fun QuitGameDialog(
    onAction: (QuizGameAction) -> Unit
) {
    BaseQuizDialog(
        onDismissClicked = remember(onAction) {
            { onAction(QuizGameAction.OnToggleCloseGameDialogVisibilityClicked) }
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = LocalAppThemeV3.spacing.brandSpace800,
                    bottom = LocalAppThemeV3.spacing.brandSpace600
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.for_you_quiz_quit_title),
                modifier = Modifier
                    .testTagAsId("FindPairCloseGameDialogTitle")
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace600,
                        vertical = LocalAppThemeV3.spacing.brandSpace300
                    ),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.titleBrandMedium,
                textAlign = TextAlign.Center
            )
            Divider(
                modifier = Modifier
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace600
                    )
            )
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
            Text(
                text = stringResource(R.string.for_you_quiz_quit_description),
                modifier = Modifier
                    .testTagAsId("FindPairCloseGameDialogDescription")
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace600
                    ),
                color = LocalAppThemeV3.color.textBaseSecondary,
                style = LocalAppThemeV3.typography.bodyRegularLarge,
                textAlign = TextAlign.Center
            )
            // primaryButton and secondaryButton get different actions. Swapping their texts or
            // click handlers changes which choice quits the game.
            GroupButton(
                modifier = Modifier
                    .testTagAsId("FindPairCloseGameDialogButtonGroup")
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace200
                    ),
                primaryButton = GroupButtonItem(
                    text = stringResource(R.string.for_you_quiz_quit_positive),
                    onClick = remember(onAction) {
                        { onAction(QuizGameAction.OnToggleCloseGameDialogVisibilityClicked) }
                    }
                ),
                secondaryButton = GroupButtonItem(
                    text = stringResource(R.string.for_you_quiz_close_game_button),
                    onClick = remember(onAction) { { onAction(QuizGameAction.OnCloseClicked) } }
                )
            )
        }
    }
}

// Blocks screenshots and screen recording while the quiz content is shown.
@Composable
private fun ScreenshotBlockEffect() {
    // The current view is captured so its context can be used to reach the hosting Activity's
    // window.
    val view = LocalView.current

    // Keyed on Unit, so the flag is added once when this effect enters composition and cleared
    // once when it leaves, not on every recomposition.
    DisposableEffect(Unit) {
        // view.context is cast to Activity. When it is not one, for example a wrapping context,
        // window is null and both the add and the clear calls are skipped.
        val window = (view.context as? Activity)?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        onDispose {
            // Clearing the flag on dispose returns the window to normal once the question content
            // leaves composition, for example when the results phase starts.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}

@Preview
@Composable
private fun QuizGameScreenPreview() {
    Tele2AppTheme {
    }
}
