/*
 * Feedback option row; isSelected is mutable and starts false.
 */
package kz.zalvafen.communication.faq.impl.presentation.model

data class FeedbackDvo(
    val id: Int,
    val title: String,
    var isSelected: Boolean = false
)
