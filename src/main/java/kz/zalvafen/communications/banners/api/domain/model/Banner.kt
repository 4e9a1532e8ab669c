/*
 * Immutable banner ready for display; the mapper fills missing texts and sorts lists by priority.
 */
package kz.zalvafen.communications.banners.api.domain.model

data class Banner(
    val slug: String,
    val title: String,
    val subtitle: String,
    val imageModel: String,
    val buttonTitle: String?,
    val action: String,
    val actionType: String,
    val priority: Int,
    val offerId: Int?
)
