/*
 * Lists the navigation requests of the more-info web view screen: only going back.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.navigation

sealed class MyTariffMoreInfoWebViewPageNavigateOption {
    object NavigationBackToPreviousPage : MyTariffMoreInfoWebViewPageNavigateOption()
}
