/*
 * Holds the display strings and icon reference for one TV service.
 */
package kz.zalvafen.fmc.tv.api.domain.model

data class TvService(
    val title: String,
    val subtitle: String,
    val description: String,
    val icon: String
)
