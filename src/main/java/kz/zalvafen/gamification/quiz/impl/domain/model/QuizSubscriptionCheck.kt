/*
 * Wraps a list of messages, each carrying a code, title, description and its own buttons.
 */
package kz.zalvafen.gamification.quiz.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class QuizSubscriptionCheck(
    val messages: List<Message>
) {
    data class Message(
        val messageCode: String,
        val title: String,
        val description: String,
        val buttons: List<Button>
    )
}
