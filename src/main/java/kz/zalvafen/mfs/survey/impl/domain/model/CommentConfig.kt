/*
 * Describes how a free-text comment input is constrained and prompted.
 */
package kz.zalvafen.mfs.survey.impl.domain.model

data class CommentConfig(
    val required: Boolean,
    val maxLength: Int,
    val placeholder: String,
)
