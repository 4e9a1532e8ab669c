/*
 * Lists every user event the service detail screen can send, which covers navigation, the main
 * action button, service selection, plug and unplug, the conditions link, balance refill,
 * reconnecting and closing a message; the URL and id are carried as payload.
 */
package kz.talrevia.roaming.impl.service.detail.presentation

sealed interface ServiceDetailAction {
    object OnBackPressed : ServiceDetailAction
    class OnMainActionButtonClicked(val action: String) : ServiceDetailAction
    object OnReconnectClicked : ServiceDetailAction
    class OnServiceClicked(val serviceId: String) : ServiceDetailAction
    object OnPlugClicked : ServiceDetailAction
    object OnUnplugClicked : ServiceDetailAction
    class OnConditionClicked(val url: String) : ServiceDetailAction
    object OnRefillBalanceButtonClicked : ServiceDetailAction
    object OnCloseMessage : ServiceDetailAction
}
