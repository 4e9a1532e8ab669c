package kz.zalvafen.gamification.quiz.impl.presentation.screen.rating

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizRating

// Draws one prize row with its place, date and either the money reward or the prize image.
@Composable
private fun QuizHistoryItem(
    prize: QuizRating.Prize,
    modifier: Modifier = Modifier
) {
    // SpaceBetween pushes the reward to the right edge. The bottom padding separates stacked rows.
    Row(
        modifier = modifier
            .padding(bottom = LocalAppThemeV3.current.spacing.brandSpace200)
            .fillMaxWidth()
            .testTagAsId("QuizHistoryItem"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The end padding keeps a gap between the place and date and the reward when the text is
        // long.
        Column(
            modifier = Modifier
                .padding(end = LocalAppThemeV3.current.spacing.brandSpace600),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .testTagAsId("QuizHistoryItemPlace"),
                text = prize.place,
                style = LocalAppThemeV3.current.typography.bodyAccentMedium,
                color = LocalAppThemeV3.current.color.textBaseConstant
            )

            Spacer(
                modifier = Modifier
                    .height(LocalAppThemeV3.current.spacing.brandSpace100)
            )

            Text(
                modifier = Modifier
                    .testTagAsId("QuizHistoryItemDate"),
                text = prize.prizeDate,
                style = LocalAppThemeV3.current.typography.bodyRegularSmall,
                color = LocalAppThemeV3.current.color.textBaseConstant
            )
        }

        // reward has two meanings. For MONEY it is shown as text; for every other prize type it is
        // loaded as an image source, so any new type also goes to the image branch.
        if (prize.prizeType == QuizRating.PrizeType.MONEY) {
            Text(
                modifier = Modifier
                    .testTagAsId("QuizHistoryItemPrize"),
                text = prize.reward,
                style = LocalAppThemeV3.current.typography.bodyAccentLarge,
                color = LocalAppThemeV3.current.color.textBaseConstant
            )
        } else {
            // The fixed 28dp size keeps the row height the same whatever size the loaded image
            // has. A null description means screen readers skip the image.
            Image(
                painter = rememberAsyncImagePainter(prize.reward),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .testTagAsId("QuizHistoryItemImage")
            )
        }
    }
}
