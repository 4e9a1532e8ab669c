/*
 * Pairs an advertisement image with its action link.
 */
package kz.zalvafen.fmc.tv.impl.domain.model

data class TvAdvertisement(
    val image: String,
    val actionLink: String
)
