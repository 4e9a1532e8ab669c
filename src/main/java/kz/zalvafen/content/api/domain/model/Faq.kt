/*
 * Immutable question-and-answer record identified by a string id.
 */
package kz.zalvafen.content.api.domain.model

data class Faq(
    val id: String,
    val answer: String,
    val question: String
)
