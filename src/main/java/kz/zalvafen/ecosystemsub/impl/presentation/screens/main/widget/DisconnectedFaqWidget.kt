/*
 * Renders a titled, expandable FAQ list for a subscription screen. DisconnectedFaqWidget lays out
 * a themed title above the list, and FaqWidgetWithAnalytics turns each question into a FaqWidget
 * that toggles its own expanded state. Every tap also reports an event through an
 * EcosystemSubAnalytics instance resolved from Koin.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.faq.FaqWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.ecosystemsub.impl.presentation.analytics.EcosystemSubAnalytics
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3
import org.koin.compose.koinInject

@Composable
internal fun DisconnectedFaqWidget(
    title: String,
    questions: ImmutableList<SubscriptionDvo.Section.Question>,
) {
    // Spacing, colour and typography all come from LocalAppThemeV3, so the enclosing theme decides
    // the look.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace300),
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the title gets horizontal padding here; the FAQ items take the column's full width.
        Text(
            text = title,
            modifier = Modifier
                .testTagAsId("SubscriptionSectionTitle")
                .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400),
            color = LocalAppThemeV3.current.color.textBaseDefault,
            style = LocalAppThemeV3.current.typography.titleAccent,
        )

        // With an empty list, only the title is shown.
        FaqWidgetWithAnalytics(questions = questions)
    }
}

/**
 * Emits one FaqWidget per question straight into the caller's layout, so the parent Column spaces
 * them out.
 */
@Composable
internal fun FaqWidgetWithAnalytics(
    questions: ImmutableList<SubscriptionDvo.Section.Question>,
) {
    // Resolved from Koin during composition, so a matching definition must be registered.
    val analytics = koinInject<EcosystemSubAnalytics>()

    // The saved state is tied to each item's position in the loop, so if the list is reordered, an
    // expanded flag stays with its slot rather than with its question.
    questions.forEach { question ->
        // Each question keeps its own expanded state across configuration changes
        var isExpanded by rememberSaveable { mutableStateOf(false) }

        // Each tap toggles the item and logs faqItemClicked, on collapse as well as expand,
        // without saying which question was tapped.
        FaqWidget(
            question = question.question,
            answer = question.answer,
            isExpanded = isExpanded,
            onClick = {
                isExpanded = !isExpanded
                analytics.faqItemClicked()
            },
        )
    }
}

/**
 * Builds four sample questions numbered 0 to 3.
 */
@Preview
@Composable
private fun DisconnectedFaqWidgetPreview() {
    // The Tele2 and Talrevia previews render the same content under each theme.
    Tele2AppThemeV3 {
        DisconnectedFaqWidget(
            title = "Часто спрашивают",
            questions = ImmutableList(
                List(4) { index ->
                    SubscriptionDvo.Section.Question(
                        question = "Question $index",
                        answer = "Answer $index",
                    )
                },
            ),
        )
    }
}

@Preview
@Composable
private fun TalreviaDisconnectedFaqWidgetPreview() {
    TalreviaAppThemeV3 {
        DisconnectedFaqWidget(
            title = "Часто спрашивают",
            questions = ImmutableList(
                List(4) { index ->
                    SubscriptionDvo.Section.Question(
                        question = "Question $index",
                        answer = "Answer $index",
                    )
                },
            ),
        )
    }
}
