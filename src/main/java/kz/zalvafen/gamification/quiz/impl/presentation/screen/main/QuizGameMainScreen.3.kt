package kz.zalvafen.gamification.quiz.impl.presentation.screen.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.R
import kz.zalvafen.gamification.quiz.impl.presentation.theme.quizGameColors
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizAttemptPurchaseDialog
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizDialog
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizPurchaseLoadingDialog

// Main content: shows the dialog for the current state and lays out the toolbar,
// the scrollable body and the bottom button.
@Composable
private fun QuizMainContent(
    state: QuizGameMainUiState,
    onAction: (QuizGameMainAction) -> Unit,
) {
    // The state holds a single dialogState, so at most one dialog is shown at a time.
    when (val dialog = state.dialogState) {
        is QuizDialogState.PackSelection -> {
            // Dismissing and choosing a pack are reported separately, and the pack choice carries
            // the clicked pack button.
            QuizAttemptPurchaseDialog(
                dialog = dialog.dialog,
                onDismiss = remember(onAction) { { onAction(QuizGameMainAction.OnDismissDialogClicked) } },
                onAttemptPackClick = remember(onAction) {
                    { packButton -> onAction(QuizGameMainAction.OnAttemptPackClicked(packButton)) }
                },
            )
        }

        is QuizDialogState.ConfirmPurchase -> {
            val button = dialog.dialog
            // The first listed button becomes positive and the second negative. A one-button list
            // gets no negative button, and an empty list gets neither. Both callbacks send the
            // same action, so the clicked button itself tells the handler which choice was made.
            QuizDialog(
                title = button.title,
                description = button.description,
                positiveButton = button.buttons.firstOrNull(),
                negativeButton = button.buttons.getOrNull(1),
                onPositiveClicked = remember(onAction) { { onAction(QuizGameMainAction.OnButtonClicked(it)) } },
                onNegativeClicked = remember(onAction) { { onAction(QuizGameMainAction.OnButtonClicked(it)) } },
            )
        }

        is QuizDialogState.PurchaseLoading -> {
            QuizPurchaseLoadingDialog(title = dialog.title.toStringCompose())
        }

        is QuizDialogState.RefillBalance -> {
            val button = dialog.dialog
            // Same button mapping as the purchase confirmation: first positive, second negative,
            // and each sends the clicked button.
            QuizDialog(
                title = button.title,
                description = button.description,
                positiveButton = button.buttons.firstOrNull(),
                negativeButton = button.buttons.getOrNull(1),
                onPositiveClicked = remember(onAction) { { onAction(QuizGameMainAction.OnButtonClicked(it)) } },
                onNegativeClicked = remember(onAction) { { onAction(QuizGameMainAction.OnButtonClicked(it)) } },
            )
        }

        is QuizDialogState.Prize -> {
            QuizPrizeDialog(
                prize = dialog.prize,
                onAction = onAction,
            )
        }

        is QuizDialogState.UpdateRequired -> {
            val button = dialog.dialog
            // The positive button sends its own action, or an empty string when the button or its
            // action is null. The negative button closes the whole screen instead of sending
            // OnButtonClicked.
            QuizDialog(
                title = button.title,
                description = button.description,
                positiveButton = button.buttons.firstOrNull(),
                negativeButton = button.buttons.getOrNull(1),
                onPositiveClicked = remember(onAction) { { onAction(QuizGameMainAction.OnUpdateButtonClicked(it?.action.orEmpty())) } },
                onNegativeClicked = remember(onAction) { { onAction(QuizGameMainAction.OnCloseClicked) } },
            )
        }

        // No dialog is drawn, and the screen below is fully usable.
        QuizDialogState.Hidden -> Unit
    }

    Column(
        modifier = Modifier
            .testTagAsId("QuizOnboardingScreen")
            .background(LocalAppThemeV3.quizGameColors.background)
            .fillMaxSize()
            .systemBarsPadding(),
    ) {
        // While an update is required, the toolbar, body and bottom button are all skipped. Only
        // the update dialog shows over the background, so the screen can then be left only through
        // that dialog.
        if (state.dialogState !is QuizDialogState.UpdateRequired) {
            ToolbarWidget(
                title = null,
                modifier = Modifier.testTagAsId("QuizMainToolbar"),
                end = {
                    Icon(
                        painter = painterResource(R.drawable.ic_info_24),
                        contentDescription = null,
                        modifier = Modifier
                            .testTagAsId("QuizOnboardingNavIcon")
                            .clickableRipple(onClick = remember(onAction) { { onAction(QuizGameMainAction.OnRulesClicked) } }),
                        tint = LocalAppThemeV3.color.iconBaseConstant,
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_wallet),
                        contentDescription = null,
                        modifier = Modifier
                            .testTagAsId("QuizOnboardingNavIcon")
                            .clickableRipple(onClick = remember(onAction) { { onAction(QuizGameMainAction.OnSubscriptionClicked) } }),
                        tint = LocalAppThemeV3.color.iconBaseConstant,
                    )
                },
                onClose = remember(onAction) { { onAction(QuizGameMainAction.OnCloseClicked) } },
                elevation = LocalAppThemeV3.spacing.brandSpace0,
                backgroundColor = Color.Unspecified,
                contentColor = LocalAppThemeV3.color.iconBaseConstant,
            )

            // weight(1f) gives the scrolling body whatever height is left. This keeps the bottom
            // button below it and visible, however long the content is.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            ) {
                // A blank URL skips the image, but the spacer after it still adds its gap.
                if (state.imageUrl.isNotBlank()) {
                    AsyncImage(
                        modifier = Modifier
                            .testTagAsId("QuizOnboardingImage")
                            .fillMaxWidth()
                            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                        model = state.imageUrl,
                        contentDescription = null,
                    )
                }

                Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

                // Without a streak nothing is drawn here, and the spacers on either side still
                // stack.
                state.streak?.let {
                    QuizStreakContent(
                        streak = it,
                        modifier = Modifier
                            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                        onAction = onAction,
                    )
                }

                Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace600))

                QuizRatingContent(
                    state = state,
                    modifier = Modifier
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                    onAction = onAction,
                )

                Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace100))

                QuizRewardContent(
                    modifier = Modifier
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                    onAction = onAction,
                )

                Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace600))

                QuizGameAttemptsContent(
                    state = state,
                    modifier = Modifier.padding(horizontal = LocalAppThemeV3.spacing.brandSpace800),
                )
            }

            // The click lambda is remembered with the button as a key. Without that key, a new
            // button from state would still send the old one on click.
            state.button?.let { button ->
                MainButton(
                    modifier = Modifier
                        .testTagAsId("QuizMainButton")
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .padding(
                            top = LocalAppThemeV3.spacing.brandSpace400,
                            bottom = LocalAppThemeV3.spacing.brandSpace200,
                        ),
                    text = button.title,
                    enabled = button.enabled,
                    type = MainButtonType.Secondary,
                    onClick = remember(onAction, button) {
                        { onAction(QuizGameMainAction.OnButtonClicked(button)) }
                    },
                )
            }
        }
    }
}
