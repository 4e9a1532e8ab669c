/*
 * Events sent from the SIM type selection screen: a chosen SIM type, eSIM support, back and
 * main-button presses.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.sim

import kz.zalvafen.setup.sim.api.presentation.screen.sim.SimType

interface SelectSimTypeAction {
    /**
     * A plain class, so two selections of the same type are never equal.
     */
    class OnSimTypeSelected(val simType: SimType) : SelectSimTypeAction

    data object OnEsimSupported : SelectSimTypeAction

    data object OnBackPressed : SelectSimTypeAction

    data object OnMainButtonClicked : SelectSimTypeAction
}
