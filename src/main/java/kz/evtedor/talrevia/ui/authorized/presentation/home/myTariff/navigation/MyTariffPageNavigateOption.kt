/*
 * Enumerates every destination the tariff screen can ask its navigator for. Each request is a
 * singleton object except the web view request, which carries the page address and title to open.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.navigation

import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.WebViewDataModel

sealed class MyTariffPageNavigateOption {
    object NavigationBackToPreviousPage : MyTariffPageNavigateOption()
    object NavigationToDetailsPage : MyTariffPageNavigateOption()
    object NavigationToTariffsPage : MyTariffPageNavigateOption()
    object NavigationToRoamingPage : MyTariffPageNavigateOption()
    object NavigationToServicesPage : MyTariffPageNavigateOption()
    /**
     * Only this option carries data, which is why the navigator matches it with is.
     */
    data class NavigationToWebViewPage(val data: WebViewDataModel) : MyTariffPageNavigateOption()
    object NavigationToSharingDonorPage : MyTariffPageNavigateOption()
    object NavigationToSharingRecipientPage : MyTariffPageNavigateOption()
}
