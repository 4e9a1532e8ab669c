/*
 * Read-only pair of a code string and its display title.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.number.details

data class InputDescription(
    val code: String,
    val title: String
)
