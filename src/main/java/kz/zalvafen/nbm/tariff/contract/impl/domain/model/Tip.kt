/*
 * Describes a hint with text, type, code and an optional icon URL.
 */
package kz.zalvafen.nbm.tariff.contract.impl.domain.model

data class Tip(
    val text: String,
    val iconUrl: String?,
    val type: String,
    val code: String,
)
