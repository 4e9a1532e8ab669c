/*
 * Bundles a list of questions and a list of feedback entries under one title.
 */
package kz.zalvafen.communication.faq.impl.domain.model

data class Questions(
    val questions: List<Question>,
    val feedback: List<Feedback>,
    val title: String,
)
