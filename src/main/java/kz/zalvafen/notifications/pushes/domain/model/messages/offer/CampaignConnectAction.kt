/*
 * Lists the three campaign connect actions: accept, decline and redirect.
 */
package kz.zalvafen.notifications.pushes.domain.model.messages.offer

enum class CampaignConnectAction {
    ACCEPT, DECLINE, REDIRECT
}
