/*
 * Holds mutable query filters that all default to null; note that page is a String while size is
 * an Int.
 */
package kz.zalvafen.notifications.pushes.domain.model

data class PushMessageParams(
    var categoryId: Int? = null,
    var page: String? = null,
    var size: Int? = null,
    var fromDateTime: String? = null,
    var toDateTime: String? = null
)
