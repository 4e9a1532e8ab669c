/*
 * Pairs a validity flag with a reason string as one immutable value.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.number.details

data class SimStatus(
    val reason: String,
    val valid: Boolean,
)
