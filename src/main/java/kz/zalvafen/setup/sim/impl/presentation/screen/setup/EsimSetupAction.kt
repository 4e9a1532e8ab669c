/*
 * Lists the three button clicks the eSIM setup screen reports: auto setup, QR setup and back.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.setup

/**
 * Actions for eSIM Setup
 */
internal sealed interface EsimSetupAction {
    data object OnAutoSetupButtonClicked : EsimSetupAction
    data object OnSetupByQrButtonClicked : EsimSetupAction
    data object OnBackButtonClicked : EsimSetupAction
}
