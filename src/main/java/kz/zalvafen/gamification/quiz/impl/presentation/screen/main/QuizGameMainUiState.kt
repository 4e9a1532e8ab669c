/*
 * Holds, as one immutable value, what the quiz main screen shows: onboarding and public offer
 * texts, rating and attempts figures, subscription and onboarding flags, the streak, the dialog
 * and the loading state.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.main

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizGameAttempts

/**
 * Every field has a default, so QuizGameMainUiState() alone describes a screen still loading:
 * empty texts, zero attempts, no buttons or streak, a hidden dialog and lceState Loading. As a
 * data class, a new state comes from copy() with only the changed fields.
 */
internal data class QuizGameMainUiState(
    val onboardingSubtitle: String = String.empty,
    val onboardingDescription: String = String.empty,
    val publicOfferImageUrl: String = String.empty,
    val publicOffer: String = String.empty,
    val publicOfferUrl: String = String.empty,
    val publicOfferButton: Button? = null,
    val imageUrl: String = String.empty,
    val title: String = String.empty,
    val subtitle: String = String.empty,
    val ratingTitle: String = String.empty,
    val dailyRatingText: String = String.empty,
    val dailyRatingScore: String = String.empty,
    val monthlyRatingText: String = String.empty,
    val monthlyRatingScore: String = String.empty,
    val attemptsTitle: String = String.empty,
    val attemptsQuantity: Int = 0,
    val button: Button? = null,
    val isSubscribed: Boolean = false,
    val isFirstTime: Boolean = false,
    val isOnboardingShown: Boolean = false,
    val streak: QuizGameAttempts.Streak? = null,
    val dialogState: QuizDialogState = QuizDialogState.Hidden,
    val lceState: LCEState = LCEState.Loading,
)
