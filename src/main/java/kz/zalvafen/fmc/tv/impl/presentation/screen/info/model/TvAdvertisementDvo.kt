/*
 * Display model holding an advertisement's image string and its action link.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info.model

data class TvAdvertisementDvo(
    val image: String,
    val actionLink: String
)
