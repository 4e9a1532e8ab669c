/*
 * A selectable answer choice; its comment settings are nullable, so may be absent.
 */
package kz.zalvafen.mfs.survey.impl.domain.model

data class SurveyOption(
    val code: String,
    val label: String,
    val subtitle: String,
    val commentConfig: CommentConfig?,
)
