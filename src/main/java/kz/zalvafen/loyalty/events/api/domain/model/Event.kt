/*
 * Summary of a loyalty event: code, texts, icon link, and string lists for visibility and icons.
 */
package kz.zalvafen.loyalty.events.api.domain.model

data class Event(
    val eventCode: String,
    val title: String,
    val iconUrl: String,
    val subTitle: String,
    val visibility: List<String>,
    val icons: List<String>
)
