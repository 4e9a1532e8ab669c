package kz.zalvafen.gamification.quiz.impl.presentation.screen.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.R
import kz.zalvafen.gamification.quiz.impl.presentation.theme.quizGameColors

/**
 * The rewards row shown on the quiz main screen: a tappable
 * card with a cup icon, a title and a chevron.
 */
@Composable
private fun QuizRewardContent(
    modifier: Modifier = Modifier,
    onAction: (QuizGameMainAction) -> Unit
) {
    // Brings spacing, typography and color of the app theme into scope.
    with(LocalAppThemeV3) {
        // Padding comes after clickableRipple, so the padded area is also part of the tap target.
        Row(
            modifier = modifier
                .testTagAsId("QuizRewardsContentRow")
                .fillMaxWidth()
                .background(
                    color = quizGameColors.rewardBackground(),
                    shape = RoundedCornerShape(spacing.brandSpace400)
                )
                .clickableRipple {
                    // The whole card is one tap target and emits only this action.
                    onAction(QuizGameMainAction.OnRewardsClicked)
                }
                .padding(
                    start = spacing.brandSpace600,
                    end = spacing.brandSpace400,
                    top = spacing.brandSpace300,
                    bottom = spacing.brandSpace300
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Decorative, so contentDescription is null; the title text carries the meaning.
            Image(
                painter = painterResource(id = R.drawable.ic_quiz_cup),
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("QuizRewardsImage")
                    .size(20.dp)
            )
            Spacer(modifier = Modifier.width(spacing.brandSpace200))
            // weight(1f) gives the title all width left after the icon, spacer and chevron, so the
            // chevron stays at the end edge and a long title wraps instead of pushing it out.
            // SpaceBetween then has no free space to spread.
            Text(
                modifier = Modifier
                    .testTagAsId("QuizRewardsTitleText")
                    .weight(1f),
                text = stringResource(id = R.string.for_you_quiz_rewards),
                style = typography.bodyRegularMedium,
                color = color.textBaseConstant
            )
            Icon(
                modifier = Modifier.testTagAsId("QuizOnboardingNavIcon"),
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = color.iconBaseConstant
            )
        }
    }
}
