/*
 * Holds one ScoringStatusContent each for the error, success and rejection cases.
 */
package kz.zalvafen.content.api.domain.model.scoring.status

data class ScoringStatusTemplate(
    val error: ScoringStatusContent,
    val success: ScoringStatusContent,
    val rejection: ScoringStatusContent,
)
