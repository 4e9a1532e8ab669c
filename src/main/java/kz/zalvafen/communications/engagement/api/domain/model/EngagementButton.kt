/*
 * Holds one engagement button's action type, title and action string.
 */
package kz.zalvafen.communications.engagement.api.domain.model

data class EngagementButton(
    val actionType: String,
    val title: String,
    val action: String,
)
