/*
 * Holds value, style and link strings, all mutable and defaulting to null.
 */
package kz.zalvafen.notifications.pushes.data.model

data class PushMessageAdditionalResponse(
    var value: String? = null,
    var style: String? = null,
    var link: String? = null
)
