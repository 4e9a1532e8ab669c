/*
 * Parcelable launch parameters for the game: trial flag and attempt count.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.game

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class QuizGameLauncher(
  val isTrialGame: Boolean,
  val attemptsQuantity: Int,
) : Parcelable
