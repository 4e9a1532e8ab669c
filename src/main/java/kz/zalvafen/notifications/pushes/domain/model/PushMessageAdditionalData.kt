/*
 * Holds mutable value, style and link strings, each null unless set.
 */
package kz.zalvafen.notifications.pushes.domain.model

data class PushMessageAdditionalData(
    var value: String? = null,
    var style: String? = null,
    var link: String? = null
)
