/*
 * Three nullable strings: a body type, link text and link target.
 */
package kz.zalvafen.communications.engagement.api.domain.model

data class PopupBodyDetails(
    val type: String?,
    val textLink: String?,
    val link: String?
)
