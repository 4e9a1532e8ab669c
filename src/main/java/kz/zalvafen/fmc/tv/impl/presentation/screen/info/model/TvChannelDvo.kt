/*
 * Plain UI data for one channel: code, name, priority, image, url.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info.model

data class TvChannelDvo(
    val code: String,
    val name: String,
    val priority: Int,
    val image: String,
    val url: String,
)
