/*
 * Holds one push record with every field nullable, including a list of
 * LastestPushAdditionaResponse custom fields.
 */
package kz.zalvafen.notifications.pushes.data.model

data class LatestPushResponse(
    val id: Int?,
    val pushRequestId: Int?,
    val categoryId: Int?,
    val createdAt: String?,
    val title: String?,
    val body: String?,
    val displayType: String?,
    val customFields: List<LastestPushAdditionaResponse>?,
)
