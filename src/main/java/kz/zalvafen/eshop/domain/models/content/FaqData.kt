/*
 * Holds one question and its answer, identified by a string id.
 */
package kz.zalvafen.eshop.domain.models.content

data class FaqData(
    val id: String,
    val answer: String,
    val question: String
)
