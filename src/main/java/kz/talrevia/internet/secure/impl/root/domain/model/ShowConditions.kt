package kz.talrevia.internet.secure.impl.root.domain.model

/**
 * Link to the conditions of the internet security service.
 */
data class ShowConditions(
    val url: String,
)
