package kz.zalvafen.gamification.quiz.impl.presentation.screen.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Spacer
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizGameAttempts
import kz.zalvafen.gamification.quiz.impl.presentation.widget.BaseQuizDialog
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
private fun QuizPrizeDialog(
    prize: QuizGameAttempts.Prize,
    onAction: (QuizGameMainAction) -> Unit
) {
    // Only the first button is ever shown; any others in the list are ignored. An empty list gives
    // null here.
    val button = prize.buttons.firstOrNull()

    // Dismissing the dialog acts like pressing its first button (which may be absent).
    val onDismiss = remember(onAction, button) {
        {
            onAction(QuizGameMainAction.OnButtonClicked(button))
        }
    }

    // The dialog's dismiss and its button send the same action, so the handler cannot tell them
    // apart.
    BaseQuizDialog(onDismiss = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = LocalAppThemeV3.spacing.brandSpace800,
                    bottom = LocalAppThemeV3.spacing.brandSpace600
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = prize.title,
                modifier = Modifier
                    .testTagAsId("QuizPrizeDialogTitle")
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace600,
                        vertical = LocalAppThemeV3.spacing.brandSpace300
                    ),
                color = LocalAppThemeV3.color.textBaseDefault,
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.typography.titleBrandMedium
            )

            Divider(
                modifier = Modifier
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace600)
            )

            // Space between the divider and the description, taken from the theme scale.
            Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

            Text(
                text = prize.description,
                modifier = Modifier
                    .testTagAsId("QuizPrizeDialogTitle")
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace600),
                color = LocalAppThemeV3.color.textBaseSecondary,
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.typography.bodyRegularLarge
            )

            // With no button, dismissing is the only way to close the dialog, and it sends a null
            // button.
            if (button != null) {
                // Keyed on onAction and button so the same lambda instance is kept across
                // recompositions. MainButton then sees an unchanged onClick until either key
                // changes.
                val onClick = remember(onAction, button) {
                    {
                        onAction(QuizGameMainAction.OnButtonClicked(button))
                    }
                }

                // The button stays visible when disabled. Only the tap is blocked, as
                // button.enabled decides.
                MainButton(
                    text = button.title,
                    onClick = onClick,
                    modifier = Modifier
                        .testTagAsId("QuizPrizeDialogButton")
                        .padding(top = LocalAppThemeV3.spacing.brandSpace400)
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                    enabled = button.enabled
                )
            }
        }
    }
}

@Preview
@Composable
private fun QuizGameMainScreenPreview() {
    Tele2AppThemeV3 {
    }
}
