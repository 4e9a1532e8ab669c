/*
 * Quiz constants: leaderboard size 3, read by RatingPeriod's flags, plus fixed place numbers and
 * placeholder text.
 */
@file:JvmName("QuizRatingKt")

package kz.zalvafen.gamification.quiz.impl.domain.model

const val QUIZ_LEADERBOARD_SIZE: Int = 3
const val QUIZ_PLACE_100: Int = 100
const val QUIZ_PLACE_99: Int = 99
const val QUIZ_PLACE_999: Int = 999
const val QUIZ_PLACE_ZERO: Int = 0
const val QUIZ_TEXT_DEFAULT_VALUE: String = "---"
