/*
 * Declares the color set the quiz screens read through the theme: one background brush plus color
 * getters that are composable, so each value is resolved during composition where it is used.
 * QuizGameTheme supplies one implementation per operator.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.theme

import androidx.compose.material.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

interface QuizGameColors {

    /**
     * Unlike the other members, this is a plain Brush value, so reading it needs no composable
     * scope.
     */
    val background: Brush

    val rewardBackground: @Composable () -> Color

    val ratingBackground: @Composable () -> Color

    val progress: @Composable () -> Color

    val progressEnd: @Composable () -> Color

    val progressBackground: @Composable () -> Color

    val radioButtonColors: @Composable () -> RadioButtonColors

    val answerBackgroundSelected: @Composable () -> Color

    val answerBackgroundDefault: @Composable () -> Color

    val alertDialogBorder: @Composable () -> Color

    val ratingTabDisabled: @Composable () -> Color

    val textRatingLeaderboard: @Composable () -> Color

    val leaderboardFirstBg: @Composable () -> Color

    val leaderboardSecondBg: @Composable () -> Color

    val leaderboardThirdBg: @Composable () -> Color
}
