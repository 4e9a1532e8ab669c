/*
 * Renders a quiz rules screen in Jetpack Compose from a QuizRulesUiState and reports user input
 * through an onAction callback. QuizRulesScreen wraps the screen in a snackbar box and hands
 * uiState.lceState plus the content lambda to LCEStateWidget. The content draws a toolbar, a
 * divider and a scrolling list in which QuizRule shows each rule as an icon loaded from its URL
 * next to its text. Data flows one way, down from uiState, and the only action sent from here is
 * OnCloseClicked from the toolbar. A preview function supplies sample state inside the app theme.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.rules

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarBox
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizRules
import kz.zalvafen.gamification.quiz.impl.presentation.theme.quizGameColors
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizSnackbarHostWidget
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * The default SnackbarHostState is remembered, so it survives recomposition, and callers can pass
 * their own to show messages from outside. The same instance goes to both SnackbarBox and
 * QuizSnackbarHostWidget, so they share one message queue.
 */
@Composable
internal fun QuizRulesScreen(
    uiState: QuizRulesUiState,
    onAction: (QuizRulesAction) -> Unit,

    snackbarHostState: SnackbarHostState = remember {
        SnackbarHostState()
    }
) {
    StatusBarIconsColorEffect(false)
    SnackbarBox(
        snackbarHostState = snackbarHostState,
        content = {
            LCEStateWidget(uiState.lceState, {}) {
                QuizRulesScreenContent(
                    uiState = uiState,
                    onAction = onAction
                )
            }
        },
        snackbarHost = {
            QuizSnackbarHostWidget(snackbarHostState)
        }
    )
}

@Composable
private fun QuizRulesScreenContent(
    uiState: QuizRulesUiState,
    onAction: (QuizRulesAction) -> Unit,
) {
    // The background is applied before systemBarsPadding, so the colour fills the whole screen,
    // including behind the system bars. Only the toolbar and list are inset away from those bars.
    Column(
        modifier = Modifier
            .testTagAsId("QuizMainContent")
            .background(LocalAppThemeV3.quizGameColors.background)
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back arrow is the only source of actions on this screen and always sends
        // OnCloseClicked. The zero-space elevation keeps the toolbar flat against the column
        // background.
        ToolbarWidget(
            title = uiState.title,
            modifier = Modifier.testTagAsId("QuizTimerToolbar"),
            onBackClick = { onAction(QuizRulesAction.OnCloseClicked) },
            elevation = LocalAppThemeV3.spacing.brandSpace0,
            backgroundColor = Color.Unspecified,
            contentColor = LocalAppThemeV3.color.iconBaseConstant
        )

        Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

        Divider(
            modifier =
                Modifier.padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400
                ),
            color = LocalAppThemeV3.color.dividerBorderDefault
        )

        // Inside the Column, fillMaxSize takes the height left below the toolbar, spacer and
        // divider. The list scrolls when the rules do not fit.
        LazyColumn(
            modifier =
                Modifier
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400
                    ).fillMaxSize()
                    .testTagAsId("QuizRulesContent")
        ) {
            // Each rule is followed by its own divider, so the last rule also gets a line beneath
            // it. No key is given, so items are identified by their position in uiState.rules.
            items(uiState.rules) { rule ->
                QuizRule(
                    rule = rule,
                    modifier = Modifier.testTagAsId("QuizRuleItem")
                )
                Divider(color = LocalAppThemeV3.color.dividerBorderDefault)
            }
        }
    }
}

/**
 * The caller's modifier comes first, so its test tag and any extra modifiers wrap the row's
 * vertical padding and full width.
 */
@Composable
private fun QuizRule(
    rule: QuizRules.Rule,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            modifier
                .padding(
                    vertical = LocalAppThemeV3.spacing.brandSpace200
                ).fillMaxWidth()
                .testTagAsId("QuizRuleRow"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Coil loads the icon asynchronously from rule.iconUrl. The null contentDescription marks
        // it as decorative for accessibility. The fixed size keeps each row's layout steady while
        // the image is still loading.
        Image(
            painter = rememberAsyncImagePainter(rule.iconUrl),
            contentDescription = null,
            modifier =
                Modifier
                    .testTagAsId("ShakeGameRulesItemIcon")
                    .size(LocalAppThemeV3.sizing.brandSize1200)
        )

        // The start padding spaces the text away from the icon. The text takes the rest of the row
        // and wraps when it is long.
        Text(
            modifier =
                Modifier
                    .testTagAsId("QuizRuleText")
                    .padding(start = LocalAppThemeV3.spacing.brandSpace600),
            text = rule.text,
            color = LocalAppThemeV3.color.textBaseConstant,
            style = LocalAppThemeV3.typography.bodyRegularMedium,
        )
    }
}

/**
 * The preview builds the state by hand with LCEState.Content and four rules. It passes a no-op
 * onAction, so the back click does nothing here.
 */
@Preview
@Composable
private fun QuizRulesScreenPreview() {
    Tele2AppThemeV3 {
        QuizRulesScreen(
            uiState = QuizRulesUiState(
                title = "Правила",
                lceState = LCEState.Content,
                rules = ImmutableList(
                    listOf(
                        QuizRules.Rule(
                            iconUrl = "",
                            text = "Выигрывай подарки, отвечая на вопросы и собирая бонусы каждый день",
                        ),
                        QuizRules.Rule(
                            iconUrl = "Выигрывай подарки, отвечая на вопросы и собирая бонусы каждый день",
                            text = "Продолжай играть во вселенной Билеттека и набирай баллы",
                        ),
                        QuizRules.Rule(
                            iconUrl = "",
                            text = "Продолжай играть во вселенной Билеттека и набирай баллы",
                        ),
                        QuizRules.Rule(
                            iconUrl = "",
                            text = "Продолжай играть во вселенной Билеттека и набирай баллы",
                        ),
                    )
                )
            ),
            onAction = {},
        )
    }
}
