/*
 * Holds push custom fields as mutable nullable properties, each defaulting to null.
 */
package kz.zalvafen.notifications.pushes.data.model

data class CustomFieldsResponse(
    var type: String? = null,
    var data: PushMessageAdditionalResponse? = null,
    var deeplink: String? = null,
    var imageUrl: String? = null
)
