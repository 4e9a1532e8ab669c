/*
 * Holds the game screen's constants; INITIAL_TIMER_VALUE is public because QuizGameUiState uses it
 * as its default timer text.
 */
@file:JvmName("QuizGameViewModelKt")

package kz.zalvafen.gamification.quiz.impl.presentation.screen.game

private const val UPDATE_INTERVAL = 50L
private const val TIMER_DURATION = 10000L
private const val TIMER_ANIMATION_DURATION = 4000L
private const val QUESTION_COUNT = 10
const val INITIAL_TIMER_VALUE = "00:10"
const val FINISH_TIMER_VALUE = "00:00"

private const val PLAY_AGAIN = "PLAY_AGAIN"
