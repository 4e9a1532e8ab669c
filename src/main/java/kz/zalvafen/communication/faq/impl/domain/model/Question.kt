/*
 * Holds one question as its id, title and answer text.
 */
package kz.zalvafen.communication.faq.impl.domain.model

data class Question(
    val id: Int,
    val title: String,
    val answer: String,
)
