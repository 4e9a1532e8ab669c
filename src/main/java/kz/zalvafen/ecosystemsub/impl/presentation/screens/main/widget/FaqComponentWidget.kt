/*
 * Draws an FAQ card: a full-width, rounded, theme-coloured column that holds a title above the
 * question list, and hands the list itself to FaqWidgetWithAnalytics. All sizes, colours and text
 * styles are read from LocalAppThemeV3, so the widget is shown inside a theme wrapper, as both
 * previews do. The two previews pass the same three sample questions under different themes.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * The card and title are drawn whatever the questions list holds, including an empty list.
 */
@Composable
internal fun FaqComponentWidget(title: String, questions: ImmutableList<SubscriptionDvo.Section.Question>) {
    // Modifier order matters here. The first padding insets the card from the screen edges. Clip
    // and background then shape and colour only that inset area, and the last padding adds
    // vertical space inside the coloured card. Moving the background before the first padding
    // would paint the side margins as well.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400, vertical = 0.dp)
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .padding(
                horizontal = 0.dp,
                vertical = LocalAppThemeV3.spacing.brandSpace400
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
        horizontalAlignment = Alignment.Start
    ) {
        // The column adds no inner horizontal padding, so the title applies its own brandSpace400
        // inset to line up inside the card. The test tag marks the title for UI tests.
        Text(
            modifier = Modifier
                .testTagAsId("SubscriptionSectionTitle")
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = 0.dp
                ),
            text = title,
            style = LocalAppThemeV3.typography.titleAccent,
            color = LocalAppThemeV3.color.textBaseDefault
        )
        // The list sits below the title, separated by the column's brandSpace300 gap, and gets no
        // horizontal inset from this column.
        FaqWidgetWithAnalytics(questions)
    }
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    name = "Tele2FaqComponent",
)
@Composable
private fun Tele2FaqComponentWidgetPreview() {
    // This wrapper provides the theme values that the widget reads through LocalAppThemeV3.
    Tele2AppThemeV3 {
        FaqComponentWidget(
            title = "Частые вопросы",
            questions = ImmutableList(
                listOf(
                    SubscriptionDvo.Section.Question(
                        question = "What is your name?",
                        answer = "My name is Assistant.",
                    ),
                    SubscriptionDvo.Section.Question(
                        question = "What is your name?",
                        answer = "My name is Assistant.",
                    ),
                    SubscriptionDvo.Section.Question(
                        question = "What is your name?",
                        answer = "My name is Assistant.",
                    )
                )
            )
        )
    }

}

/**
 * The same content as the Tele2 preview, under the Talrevia theme.
 */
@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    name = "TalreviaFaqComponent",
)
@Composable
private fun TalreviaFaqComponentWidgetPreview() {
    // Only the wrapper differs from the Tele2 preview, so any visual difference between the two
    // comes from the theme values.
    TalreviaAppThemeV3 {
        FaqComponentWidget(
            title = "Частые вопросы",
            questions = ImmutableList(
                listOf(
                    SubscriptionDvo.Section.Question(
                        question = "What is your name?",
                        answer = "My name is Assistant.",
                    ),
                    SubscriptionDvo.Section.Question(
                        question = "What is your name?",
                        answer = "My name is Assistant.",
                    ),
                    SubscriptionDvo.Section.Question(
                        question = "What is your name?",
                        answer = "My name is Assistant.",
                    )
                )
            )
        )
    }
}
