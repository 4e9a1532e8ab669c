/*
 * Immutable banner data: a header title and icon, a banner image and its texts, and a footer text
 * and icon.
 */
package kz.zalvafen.gamecenter.api.domain.model

data class GoamaBanner(
    val title: String,
    val titleIconUrl: String,
    val bannerUrl: String,
    val bannerTitle: String,
    val bannerText: String,
    val bottomText: String,
    val bottomIconUrl: String
)
