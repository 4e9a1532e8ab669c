/*
 * Holds an icon URL, title, subtitle and link, all non-null strings.
 */
package kz.zalvafen.gamification.offers.api.domain.model

data class MiniApp(
    val iconUrl: String,
    val title: String,
    val subTitle: String,
    val link: String,
)
