/*
 * Pairs a partner code with an icon string; either may be null.
 */
package kz.zalvafen.notifications.pushes.domain.model

data class PartnerDetails(
    val code: String?,
    val icon: String?
)
