/*
 * Carries one flag, isTrialGame, as a Parcelable so navigation can pass it inside a Bundle.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.subscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuizSubscriptionLauncher(
    val isTrialGame: Boolean
) : Parcelable
