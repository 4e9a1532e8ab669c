/*
 * Defines the closed set of events the service detail screen can receive. Events without arguments
 * are data objects, with value-based equality and toString. Events carrying a URL, title, service
 * id or action string are plain classes, so two instances with the same values are not equal.
 */
package kz.zalvafen.roaming.impl.presentation.screen.detail

sealed interface ServiceDetailAction {
    data object OnRefreshPageAfterError : ServiceDetailAction
    data object OnRefreshPage : ServiceDetailAction
    data object OnBackPressed : ServiceDetailAction
    /**
     * The title is optional, and only the URL is required.
     */
    class OnUrlClicked(val url: String, val title: String?) : ServiceDetailAction
    class OnConditionClicked(val url: String, val title: String?) : ServiceDetailAction
    class OnServiceClicked(val serviceId: String) : ServiceDetailAction
    data object WidgetIntCallsClicked: ServiceDetailAction

    class OnInterceptionNavigationResult(val serviceId: Any) : ServiceDetailAction
    class OnMainActionButtonClicked(val action: String) : ServiceDetailAction
}
