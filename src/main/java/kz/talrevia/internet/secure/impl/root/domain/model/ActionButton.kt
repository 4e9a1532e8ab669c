package kz.talrevia.internet.secure.impl.root.domain.model

/**
 * The button of the internet security screen; its text only.
 */
data class ActionButton(
    val text: String,
)
