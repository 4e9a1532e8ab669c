/*
 * Closed set of screen events, letting handlers use exhaustive when.
 */
package kz.zalvafen.fmc.service.impl.presentation.screen.services

import kz.zalvafen.fmc.service.impl.domain.model.FwaServicesByCode

sealed interface ServicesAction {

    object OnReloadPage : ServicesAction

    data class OnServiceClicked(
        val serviceCode: FwaServicesByCode.FwaServiceByCode.Code
    ) : ServicesAction

    /**
     * Typed Any, so handlers must check the result's type before use.
     */
    class OnInterceptionNavigationResult(val result: Any) : ServicesAction

    object OnBackPressed : ServicesAction
}
