/*
 * Draws two parts of the quiz main screen with Compose: a clickable rating card built from
 * QuizGameMainUiState, and a prize dialog built from a QuizGameAttempts.Prize. Neither function
 * keeps state of its own. Every user gesture becomes a QuizGameMainAction passed up through the
 * onAction callback, so the caller decides what a click does. Colors, typography and spacing are
 * all read from LocalAppThemeV3 and quizGameColors, not hard-coded, except the 40.dp by 0.5.dp
 * dividers.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.R
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizGameAttempts
import kz.zalvafen.gamification.quiz.impl.presentation.theme.quizGameColors
import kz.zalvafen.gamification.quiz.impl.presentation.widget.BaseQuizDialog
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

// Rating block of the quiz main screen: the daily and monthly rating titles and scores,
// the dividers between them and the navigation icon.
@Composable
internal fun QuizRatingContent(
    state: QuizGameMainUiState,
    modifier: Modifier = Modifier,
    onAction: (QuizGameMainAction) -> Unit,
) {
    Column(
        modifier = modifier.testTagAsId("QuizRatingContent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ifBlank treats both an empty string and a whitespace-only string as missing, so "" or "
        // " shows the fixed Russian fallback title instead of an empty line.
        Text(
            text = state.ratingTitle.ifBlank { "Вы в рейтинге" },
            color = LocalAppThemeV3.color.textBaseConstant,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
        )

        Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace300))

        // Keying remember on onAction keeps the same lambda instance across recompositions while
        // the callback is unchanged. When a new onAction arrives, a fresh lambda is built, so the
        // row never calls a stale callback.
        val onRatingClick = remember(onAction) { { onAction.invoke(QuizGameMainAction.OnRatingClicked) } }
        // Modifier order matters here. The background and clickableRipple come before padding, so
        // the rounded fill and the click target both cover the padded area, not just the inner
        // content.
        Row(
            modifier = Modifier
                .testTagAsId("QuizRatingContentRow")
                .fillMaxWidth()
                .background(
                    shape = RoundedCornerShape(LocalAppThemeV3.spacing.brandSpace400),
                    color = LocalAppThemeV3.quizGameColors.ratingBackground(),
                )
                .clickableRipple(onClick = onRatingClick)
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace600,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace200,
                    bottom = LocalAppThemeV3.spacing.brandSpace200,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The daily and monthly columns both use weight(1f). After the dividers and the
            // chevron are measured, the two columns split the remaining width equally, whatever
            // the length of their text.
            Column(
                modifier = Modifier
                    .testTagAsId("QuizRatingContentTitleColumn")
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = state.dailyRatingText.ifBlank { "За день" },
                    color = LocalAppThemeV3.color.textBaseConstant,
                    style = LocalAppThemeV3.typography.bodyRegularMedium,
                    modifier = Modifier.testTagAsId("QuizRatingContentTitleText")
                )

                Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace050))

                // Scores arrive as ready-made strings, so any formatting happens upstream. A blank
                // score shows "---" as a placeholder.
                Text(
                    text = state.dailyRatingScore.ifBlank { "---" },
                    color = LocalAppThemeV3.color.textBaseConstant,
                    style = LocalAppThemeV3.typography.bodyRegularMedium,
                    modifier = Modifier.testTagAsId("QuizRatingContentScore")
                )
            }

            // Each divider is a 0.5dp by 40dp vertical line with brandSpace200 padding on both
            // sides, so it adds that spacing twice plus its own width to the row.
            DividerWidget(
                modifier = Modifier
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace200)
                    .height(40.dp)
                    .width(0.5.dp)
            )

            // This column reuses the test tags of the daily column. A lookup by
            // "QuizRatingContentTitleColumn", "QuizRatingContentTitleText" or
            // "QuizRatingContentScore" therefore matches two nodes.
            Column(
                modifier = Modifier
                    .testTagAsId("QuizRatingContentTitleColumn")
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = state.monthlyRatingText.ifBlank { "За месяц" },
                    color = LocalAppThemeV3.color.textBaseConstant,
                    style = LocalAppThemeV3.typography.bodyRegularMedium,
                    modifier = Modifier.testTagAsId("QuizRatingContentTitleText")
                )

                Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace050))

                Text(
                    text = state.monthlyRatingScore.ifBlank { "---" },
                    color = LocalAppThemeV3.color.textBaseConstant,
                    style = LocalAppThemeV3.typography.bodyRegularMedium,
                    modifier = Modifier.testTagAsId("QuizRatingContentScore")
                )
            }

            // The second divider separates the monthly column from the chevron icon that ends the
            // row.
            DividerWidget(
                modifier = Modifier
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace200)
                    .height(40.dp)
                    .width(0.5.dp)
            )

            // contentDescription is null, so the icon carries no accessibility label of its own.
            // The click is handled by the whole row, not by the icon.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                tint = LocalAppThemeV3.color.iconBaseConstant,
                contentDescription = null,
                modifier = Modifier.testTagAsId("QuizOnboardingNavIcon"),
            )
        }
    }
}

@Composable
internal fun QuizPrizeDialog(
    prize: QuizGameAttempts.Prize,
    onAction: (QuizGameMainAction) -> Unit
) {
    // Only the first entry of prize.buttons is used and any others are ignored. An empty list
    // gives null.
    val button = prize.buttons.firstOrNull()

    // Dismissing the dialog acts like pressing its first button (which may be absent).
    val onDismiss = remember(onAction, button) {
        {
            // When the prize has no buttons, this sends OnButtonClicked(null), so the action
            // handler must accept a null button.
            onAction(QuizGameMainAction.OnButtonClicked(button))
        }
    }

    BaseQuizDialog(onDismissClicked = onDismiss) {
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

            // This dialog uses the Material Divider, while the rating card uses DividerWidget.
            Divider(
                modifier = Modifier
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace600)
            )

            Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

            Text(
                text = prize.description,
                modifier = Modifier
                    .testTagAsId("QuizPrizeDialogDescription")
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace600),
                color = LocalAppThemeV3.color.textBaseSecondary,
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.typography.bodyRegularLarge
            )

            // With no button, no MainButton is drawn, and dismissing the dialog is the only way to
            // send an action.
            if (button != null) {
                // This callback sends the same action as onDismiss. It is remembered under the
                // same keys, so both lambdas change together when onAction or button changes.
                val onClick = remember(onAction, button) {
                    {
                        onAction(QuizGameMainAction.OnButtonClicked(button))
                    }
                }

                // enabled comes from button.enabled, so a disabled button ignores taps. Dismissing
                // the dialog still sends OnButtonClicked with this button whatever its enabled
                // flag. The two padding calls stack, giving top spacing first and then horizontal
                // insets.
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
