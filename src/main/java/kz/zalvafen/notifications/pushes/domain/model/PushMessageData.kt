/*
 * Code and message are mutable and default to null, but page has no default and must always be
 * passed, even if only as null.
 */
package kz.zalvafen.notifications.pushes.domain.model

data class PushMessageData(
    var code: String? = null,
    var message: String? = null,
    var page: Page?
)
