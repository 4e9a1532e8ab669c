package kz.zalvafen.gamification.quiz.impl.presentation.screen.rating

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.R
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizRating
import kz.zalvafen.gamification.quiz.impl.presentation.theme.quizGameColors

// A single row of the rating list: the player's place, number (or "you") and points.
@Composable
private fun RatingItem(
    player: QuizRating.Player,
    currentPlace: Int,
    modifier: Modifier = Modifier
) {
    // Text style shrinks as the place gets more digits, because the place box has a fixed size.
    // For example, 7 and 99 use titleAccent, 250 uses bodyAccentLarge, and 1200 uses
    // bodyAccentSmall. Negative places also fall to the smallest style.
    val scorePlaceWithTextStyle: TextStyle = when (player.place) {
        in 0..99 -> LocalAppThemeV3.typography.titleAccent
        in 100..999 -> LocalAppThemeV3.typography.bodyAccentLarge
        else -> LocalAppThemeV3.typography.bodyAccentSmall
    }

    // The border is always drawn. A transparent colour hides it on other players' rows, so only
    // the current player's row shows the accent outline.
    val borderColor = if (currentPlace == player.place)
        LocalAppThemeV3.color.borderAccentDefault
    else Color.Transparent


    // Rows are matched by place, not by player identity. If two entries share the current place,
    // both show the "you" title.
    val ratingTitle = if (currentPlace == player.place)
        stringResource(R.string.for_you_quiz_rating_you)
    else player.msisdn


    // Border comes before background, so it draws its outline after the background, which stays
    // beneath it. Padding comes last, so the border and background cover the full row and the
    // padding only insets the content.
    Row(
        modifier = modifier
            .testTagAsId("RatingItemRow")
            .fillMaxWidth()
            .border(
                width = 2.dp,
                color = borderColor,
                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
            )
            .background(
                color = LocalAppThemeV3.quizGameColors.ratingBackground(),
                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
            )
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace200
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {

        //Player place
        Box(
            modifier = Modifier
                .testTagAsId("RatingItemPlaceBox")
                .size(LocalAppThemeV3.sizing.brandSize1200)
                .border(
                    width = 2.dp,
                    color = LocalAppThemeV3.color.borderAccentDefault,
                    shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200),
                )
                .background(
                    color = LocalAppThemeV3.quizGameColors.ratingTabDisabled(),
                    shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200)
                ),
            contentAlignment = Alignment.Center
        ) {
            // The place is shown as a bare number with no prefix. Its style comes from the
            // digit-count rule above.
            Text(
                modifier = Modifier.testTagAsId("RatingItemPlace"),
                text = player.place.toString(),
                color = LocalAppThemeV3.color.textBaseConstant,
                style = scorePlaceWithTextStyle,
            )
        }

        //Player info
        Column(
            modifier = Modifier
                .testTagAsId("RatingItemInfoColumn")
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace300
                )
                .weight(1f)
        ) {

            //MSISDN
            Text(
                modifier = Modifier.testTagAsId("RatingItemMsisdn"),
                text = ratingTitle,
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.bodyAccentMedium,
            )

            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))

            //Score points
            Text(
                modifier = Modifier.testTagAsId("RatingItemPoints"),
                text = stringResource(
                    R.string.for_you_quiz_rating_points_with_value,
                    player.score.toString()
                ),

                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.bodyRegularMedium
            )
        }

        //Rating crown icon
        Icon(
            modifier = Modifier
                .testTagAsId("RatingItemIcon")
                .align(Alignment.CenterVertically),
            painter = painterResource(R.drawable.ic_crown),
            contentDescription = null,
            tint = LocalAppThemeV3.color.iconBaseConstant
        )
    }
}
