/*
 * Holds one TV feature entry as four non-null strings, compared by value.
 */
package kz.zalvafen.fmc.tv.impl.domain.model

data class TvFeature(
    val code: String,
    val icon: String,
    val title: String,
    val description: String,
)
