/*
 * Renders a quiz streak screen from a QuizStreakUiState and reports every user input as a
 * QuizStreakAction through one onAction callback. QuizStreakScreen sets up back handling, status
 * bar icon colour and a snackbar host. It then passes QuizStreakContent to LCEStateWidget as its
 * content lambda, keyed on uiState.lceState. QuizStreakContent lays out a toolbar, a scrollable
 * body with an optional image, a title, a subtitle and an optional rules table, and an optional
 * button kept below the scroll area. All data comes from the caller; the screen itself remembers
 * only scroll position and, by default, its own snackbar host state.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.streak

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import coil.compose.AsyncImage
import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarBox
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizStreakInfo
import kz.zalvafen.gamification.quiz.impl.presentation.theme.quizGameColors
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizSnackbarHostWidget

/**
 * The default SnackbarHostState is remembered, so it survives recomposition; a caller that wants
 * to show snackbars here must pass its own instance.
 */
@Composable
internal fun QuizStreakScreen(
    uiState: QuizStreakUiState,
    onAction: (QuizStreakAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // System back and the toolbar back arrow both send OnCloseClicked, so the close behaviour is
    // decided in one place by whoever handles onAction.
    BackHandler { onAction(QuizStreakAction.OnCloseClicked) }

    // Requests light status bar icons for as long as this screen is in composition.
    StatusBarIconsColorEffect(darkIcons = false)

    SnackbarBox(
        snackbarHostState = snackbarHostState,
        content = {
            LCEStateWidget(state = uiState.lceState, {}) {
                QuizStreakContent(uiState = uiState, onAction = onAction)
            }
        },
        snackbarHost = {
            QuizSnackbarHostWidget(snackbarHostState)
        }
    )
}

@Composable
private fun QuizStreakContent(
    uiState: QuizStreakUiState,
    onAction: (QuizStreakAction) -> Unit,
) {
    // Background comes before systemBarsPadding in the chain, so the colour also fills the area
    // behind the system bars while the children are inset from them.
    Column(
        modifier = Modifier
            .testTagAsId("QuizStreakScreen")
            .background(LocalAppThemeV3.quizGameColors.background)
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With a null title and an unspecified background, the toolbar shows only the back control
        // over the screen colour.
        ToolbarWidget(
            modifier = Modifier.testTagAsId("QuizStreakToolbar"),
            title = null,
            backgroundColor = Color.Unspecified,
            contentColor = LocalAppThemeV3.color.iconBaseConstant,
            elevation = LocalAppThemeV3.spacing.brandSpace0,
            onBackClick = { onAction(QuizStreakAction.OnCloseClicked) }
        )

        // weight(1f) gives the scrolling column only the height left after the toolbar and button.
        // The button therefore stays at the bottom and never scrolls away.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // isNotBlank also skips URLs made only of whitespace. For "  " no image is laid out,
            // and the title moves to the top of the body.
            if (uiState.imgUrl.isNotBlank()) {
                AsyncImage(
                    modifier = Modifier
                        .testTagAsId("QuizStreakImage")
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .fillMaxWidth(),
                    model = uiState.imgUrl,
                    contentDescription = null
                )
            }

            Text(
                modifier = Modifier
                    .testTagAsId("QuizStreakTitle")
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace300,
                    ),
                text = uiState.title,
                style = LocalAppThemeV3.typography.titleBrandMedium,
                color = LocalAppThemeV3.color.textBaseConstant,
                textAlign = TextAlign.Center,
            )

            // The two padding calls add up: horizontal insets on both sides plus a separate bottom
            // gap before the rules section.
            Text(
                modifier = Modifier
                    .testTagAsId("QuizStreakSubtitle")
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace400),
                text = uiState.subtitle,
                style = LocalAppThemeV3.typography.bodyRegularLarge,
                color = LocalAppThemeV3.color.textBaseConstant,
                textAlign = TextAlign.Center,
            )

            // An empty rules list skips both the spacer and the table, so no empty rounded box is
            // drawn.
            if (uiState.rules.isNotEmpty()) {
                Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace800))

                QuizStreakRulesTable(
                    rules = uiState.rules,
                    modifier = Modifier
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                )
            }
        }

        // A null button leaves no button and no reserved space. The click passes the same button
        // model back, so the handler can tell which button was pressed, and enabled is taken from
        // that model.
        uiState.button?.let { button ->
            MainButton(
                modifier = Modifier
                    .testTagAsId("QuizStreakButton")
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace200,
                    ),
                text = button.title,
                enabled = button.enabled,
                type = MainButtonType.Secondary,
                onClick = { onAction(QuizStreakAction.OnButtonClicked(button)) },
            )
        }
    }
}

@Composable
private fun QuizStreakRulesTable(
    rules: ImmutableList<QuizStreakInfo.Rule>,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background, so the colour takes the rounded shape. The padding comes after
    // both, so the rows sit inside the coloured area.
    Column(
        modifier = modifier
            .testTagAsId("QuizStreakRulesTable")
            .clip(RoundedCornerShape(LocalAppThemeV3.spacing.brandSpace300))
            .background(LocalAppThemeV3.quizGameColors.ratingBackground())
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each rule becomes one row. SpaceBetween pushes the rule text to the start and the points
        // string to the end, and the points string is shown unformatted.
        rules.forEach { rule ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = LocalAppThemeV3.spacing.brandSpace200),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    modifier = Modifier.testTagAsId("QuizStreakRuleText"),
                    text = rule.text,
                    style = LocalAppThemeV3.typography.bodyRegularLarge,
                    color = LocalAppThemeV3.color.textBaseConstant,
                )
                Text(
                    modifier = Modifier.testTagAsId("QuizStreakRulePoints"),
                    text = rule.points,
                    style = LocalAppThemeV3.typography.bodyRegularLarge,
                    color = LocalAppThemeV3.color.textBaseConstant,
                )
            }
        }
    }
}
