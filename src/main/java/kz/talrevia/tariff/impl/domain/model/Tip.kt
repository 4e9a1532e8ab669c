/*
 * Immutable tip in which only iconUrl may be null.
 */
package kz.talrevia.tariff.impl.domain.model

data class Tip(
    val type: String,
    val text: String,
    val iconUrl: String?,
    val code: String
)
