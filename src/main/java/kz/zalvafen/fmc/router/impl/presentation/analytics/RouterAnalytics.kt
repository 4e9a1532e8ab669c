/*
 * Analytics hooks for the add-router flow, from continue click to binding result.
 */
package kz.zalvafen.fmc.router.impl.presentation.analytics

interface RouterAnalytics {

    fun onContinueClick()

    fun onAddRouterClick(
        isRoutingFromDeeplink: Boolean,
        navigationFragmentKey: String
    )

    fun onSuccessfulBindingRouter()
    fun onFailedBindingRouter()
}
