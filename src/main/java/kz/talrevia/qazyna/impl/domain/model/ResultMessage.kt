package kz.talrevia.qazyna.impl.domain.model

/**
 * The title and text shown when a study topic ends.
 */
data class ResultMessage(
    val title: String,
    val message: String,
)
