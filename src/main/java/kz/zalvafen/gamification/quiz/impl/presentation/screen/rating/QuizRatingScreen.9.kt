package kz.zalvafen.gamification.quiz.impl.presentation.screen.rating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.R
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizRating

// Empty-state title and description for the quiz rating, centred in a padded column.
@Composable
private fun QuizEmptyRatingContent(period: QuizRating.RatingPeriod) {
    Column(
        modifier = Modifier
            .testTagAsId("QuizEmptyRatingContentColumn")
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace600,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title and description are picked by the same isAmongLeaders() check, so they always come
        // as a matched pair: both the _2 strings or both the _1 strings. Adding a third variant
        // means changing both lines together.
        val title = if (period.isAmongLeaders()) R.string.for_you_quiz_rating_empty_title_2 else R.string.for_you_quiz_rating_empty_title_1
        val description = if (period.isAmongLeaders()) R.string.for_you_quiz_rating_empty_description_2 else R.string.for_you_quiz_rating_empty_description_1
        // Only the title has vertical padding. With the column arranged Top, this padding alone
        // provides the gap above the title and between it and the description.
        Text(
            modifier = Modifier
                .testTagAsId("QuizEmptyRatingContentTitle")
                .padding(
                    vertical = LocalAppThemeV3.spacing.brandSpace300
                ),
            text = stringResource(title),
            color = LocalAppThemeV3.color.textBaseConstant,
            style = LocalAppThemeV3.typography.titleBrandMedium,
            textAlign = TextAlign.Center
        )

        Text(
            modifier = Modifier
                .testTagAsId("QuizEmptyRatingContentTitle"),
            text = stringResource(description),
            color = LocalAppThemeV3.color.textBaseConstant,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            textAlign = TextAlign.Center
        )
    }
}
