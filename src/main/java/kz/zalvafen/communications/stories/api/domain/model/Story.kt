/*
 * Immutable story record as a data class; badge, actionType, disclaimer, position, offerId and
 * both button fields may be null.
 */
package kz.zalvafen.communications.stories.api.domain.model

data class Story(
    val badge: Badge?,
    val body: String,
    val actionType: String?,
    val caption: String,
    val header: String,
    val image: String,
    val priority: Int,
    val slug: String,
    val disclaimer: String?,
    val categoryName: String,
    val position: Boolean?,
    val offerId: Int?,
    val buttonTitle: String?,
    val buttonAction: String?
)
