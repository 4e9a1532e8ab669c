package kz.zalvafen.gamification.quiz.impl.presentation.screen.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.R
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizGameAttempts
import kz.zalvafen.gamification.quiz.impl.presentation.theme.quizGameColors

// Streak block: a tappable column with the icons row and the title row beneath it.
@Composable
private fun QuizStreakContent(
    streak: QuizGameAttempts.Streak,
    modifier: Modifier = Modifier,
    onAction: (QuizGameMainAction) -> Unit,
) {
    val colors = LocalAppThemeV3.quizGameColors
    // The click target covers the whole column, so tapping either the icons or the title row sends
    // OnStreakClicked.
    Column(
        modifier = modifier
            .testTagAsId("QuizStreakContent")
            .fillMaxWidth()
            .clickableRipple { onAction(QuizGameMainAction.OnStreakClicked) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .testTagAsId("QuizStreakIconsRow")
                .background(
                    color = colors.ratingBackground(),
                    shape = RoundedCornerShape(LocalAppThemeV3.spacing.brandSpace800),
                )
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace300,
                    vertical = LocalAppThemeV3.spacing.brandSpace100,
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // One item shows the counter beside its icon; two or more show icons only and the
            // counter is never drawn. An empty list still draws the padded, rounded background
            // with nothing inside.
            if (streak.items.size == 1) {
                val item = streak.items.first()
                // A blank counter skips both the text and its spacer, so the lone icon is not
                // shifted by a leading gap.
                if (streak.currentStreak.isNotBlank()) {
                    Text(
                        modifier = Modifier.testTagAsId("QuizStreakCounter"),
                        text = streak.currentStreak,
                        color = LocalAppThemeV3.color.textBaseConstant,
                        style = LocalAppThemeV3.typography.titleBrandSmall,
                    )
                    Spacer(Modifier.width(LocalAppThemeV3.spacing.brandSpace100))
                }
                // iconSize() is used directly as a dp count: a value of 24f gives a 24.dp icon.
                Image(
                    modifier = Modifier
                        .testTagAsId("QuizStreakIcon")
                        .size(Dp(item.iconSize())),
                    painter = rememberAsyncImagePainter(item.iconUrl),
                    contentDescription = null,
                )
            } else {
                // Each icon pads brandSpace050 on both sides, so neighbours sit two of those
                // apart, and the outer icons add one on top of the row's own padding.
                streak.items.forEach { item ->
                    Image(
                        modifier = Modifier
                            .testTagAsId("QuizStreakIcon")
                            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace050)
                            .size(Dp(item.iconSize())),
                        painter = rememberAsyncImagePainter(item.iconUrl),
                        contentDescription = null,
                    )
                }
            }
        }

        Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
        Row(
            modifier = Modifier.testTagAsId("QuizStreakTitleRow"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The row wraps its content, so centred alignment only shows when the title breaks
            // into several lines.
            Text(
                modifier = Modifier.testTagAsId("QuizStreakTitleText"),
                text = streak.title,
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                textAlign = TextAlign.Center,
            )
            // The chevron has no content description; the title text is what gets announced.
            Icon(
                modifier = Modifier
                    .testTagAsId("QuizStreakChevron")
                    .size(LocalAppThemeV3.sizing.brandSize600),
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = LocalAppThemeV3.color.iconBaseConstant,
            )
        }
    }
}
