/*
 * Carries the image, title, description and buttons returned by a subscription toggle, plus an
 * optional snackbar message and popup that are null when absent.
 */
package kz.zalvafen.gamification.quiz.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class QuizSubscriptionResult(
    val imageUrl: String,
    val title: String,
    val description: String,
    val buttons: List<Button>,
    val snackbar: Snackbar?,
    val popup: QuizPopup?,
) {
    data class Snackbar(
        val message: String,
    )
}
