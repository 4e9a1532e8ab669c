/*
 * Actions the roaming form screen can dispatch: a pull-to-refresh request, or a request to change
 * a service's status described by PlugUnplugServiceData.
 */
package kz.zalvafen.roaming.impl.presentation.screen.form

import kz.zalvafen.roaming.impl.presentation.screen.form.suggestion.PlugUnplugServiceData

sealed interface RoamingFormAction {

    object OnPullToRefresh : RoamingFormAction

    class OnChangeServiceStatus(
        val serviceData: PlugUnplugServiceData
    ) : RoamingFormAction
}
