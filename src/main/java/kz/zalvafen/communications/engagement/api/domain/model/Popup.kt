/*
 * Immutable popup content; every field is nullable, so readers must handle any being absent.
 */
package kz.zalvafen.communications.engagement.api.domain.model

data class Popup(
    val slug: String?,
    val title: String?,
    val description: String?,
    val banner: String?,
    val primaryButton: EngagementButton?,
    val secondaryButton: EngagementButton?,
    val bodyDetails: PopupBodyDetails?,
    val offerId: Int?
)
