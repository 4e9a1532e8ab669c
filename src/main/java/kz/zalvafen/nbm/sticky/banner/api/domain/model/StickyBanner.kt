/*
 * Domain form of a sticky banner; subTitle is its only nullable field.
 */
package kz.zalvafen.nbm.sticky.banner.api.domain.model

data class StickyBanner(
    val code: String,
    val icon: String,
    val title: String,
    val subTitle: String?,
    val pages: List<String>,
    val action: String,
)
