/*
 * Groups three nullable strings under generic names, without defaults.
 */
package kz.zalvafen.notifications.pushes.data.model

data class LastestPushAdditionaResponse(
    val additionalProp1: String?,
    val additionalProp2: String?,
    val additionalProp3: String?
)
