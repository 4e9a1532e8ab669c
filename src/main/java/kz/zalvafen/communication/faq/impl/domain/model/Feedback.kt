/*
 * Pairs a numeric id with a title for a single feedback entry.
 */
package kz.zalvafen.communication.faq.impl.domain.model

data class Feedback(
    val id: Int,
    val title: String
)
