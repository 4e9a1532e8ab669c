/*
 * Holds optional custom push fields; every property is mutable and defaults to null.
 */
package kz.zalvafen.notifications.pushes.domain.model

data class CustomFieldsData(
    var type: String? = null,
    var data: PushMessageAdditionalData? = null,
    var deeplink: String? = null,
    var imageUrl: String? = null
)
