package kz.talrevia.internet.secure.impl.root.domain.model

/**
 * The description block of the internet security screen: a title and its text.
 */
data class Description(
    val title: String,
    val subtitle: String,
)
