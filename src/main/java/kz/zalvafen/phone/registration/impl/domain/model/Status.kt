/*
 * Wraps the raw status string returned by getStatus, which the StatusType helpers classify.
 */
package kz.zalvafen.phone.registration.impl.domain.model

data class Status(
    val status: String
)
