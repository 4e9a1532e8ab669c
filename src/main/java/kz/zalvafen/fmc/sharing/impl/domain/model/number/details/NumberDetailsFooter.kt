/*
 * Immutable footer value whose four strings are all required and non-null.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.number.details

data class NumberDetailsFooter(
    val title: String,
    val subtitle: String,
    val icon: String,
    val url: String,
)
