package kz.zalvafen.mobile.number.impl.domain.model

/**
 * A justification the user may give for buying one more number: its code and the name shown for
 * it.
 */
data class Justification(
    val code: String,
    val name: String,
)
