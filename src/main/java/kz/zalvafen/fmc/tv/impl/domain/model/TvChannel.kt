/*
 * Describes one channel entry with its code, name, image, link and an integer priority.
 */
package kz.zalvafen.fmc.tv.impl.domain.model

data class TvChannel(
    val code: String,
    val name: String,
    val priority: Int,
    val image: String,
    val url: String
)
