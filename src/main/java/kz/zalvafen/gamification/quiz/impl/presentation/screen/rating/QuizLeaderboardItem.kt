package kz.zalvafen.gamification.quiz.impl.presentation.screen.rating

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.gamification.quiz.impl.R
import kz.zalvafen.gamification.quiz.impl.presentation.theme.quizGameColors

/**
 * Enum класс для отображения позиции топ рейтинга
 * Определяет визуальные стили для 1st, 2nd, 3rd place
 */
enum class QuizLeaderboardItem(val place: String) {
    /**
     * 1 место - Gold
     */
    FIRST("1"),

    /**
     * 2 место - Silver
     */
    SECOND("2"),

    /**
     * 3 место - Bronze
     */
    THIRD("3");

    /**
     * Цвет фона для каждого места
     */
    @get:Composable
    val backgroundColor: Color
        get() = when (this) {
            // Read from LocalAppThemeV3, so this works only during composition. There is no else
            // branch, so a new entry won't compile until it gets a colour here.
            FIRST -> LocalAppThemeV3.quizGameColors.leaderboardFirstBg()
            SECOND -> LocalAppThemeV3.quizGameColors.leaderboardSecondBg()
            THIRD -> LocalAppThemeV3.quizGameColors.leaderboardThirdBg()
        }

    /**
     * Иконка короны для каждого места
     */
    @get:Composable
    val painter: Painter
        get() = when (this) {
            // painterResource also needs composition, which is why the getter is Composable.
            FIRST -> painterResource(R.drawable.ic_gold_crown)
            SECOND -> painterResource(R.drawable.ic_silver_crown)
            THIRD -> painterResource(R.drawable.ic_bronze_crown)
        }

    /**
     * Верхний padding для каждого места
     */
    @get:Composable
    val topPadding: androidx.compose.ui.unit.Dp
        get() = when (this) {
            // First and second place share the same top padding. Only third uses the smaller step.
            FIRST -> LocalAppThemeV3.spacing.brandSpace400
            SECOND -> LocalAppThemeV3.spacing.brandSpace400
            THIRD -> LocalAppThemeV3.spacing.brandSpace200
        }

    /**
     * Нижний padding для каждого места
     */
    @get:Composable
    val bottomPadding: androidx.compose.ui.unit.Dp
        get() = when (this) {
            // Bottom padding halves with each lower place: brandSpace800, brandSpace400, then
            // brandSpace200.
            FIRST -> LocalAppThemeV3.spacing.brandSpace800
            SECOND -> LocalAppThemeV3.spacing.brandSpace400
            THIRD -> LocalAppThemeV3.spacing.brandSpace200
        }
}
