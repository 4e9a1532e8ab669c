package kz.zalvafen.phone.registration.impl.domain.model

/**
 * A justification the user may give for registering one more number: its code and the title
 * shown for it.
 */
data class JustificationOption(
    val code: String,
    val title: String,
)
