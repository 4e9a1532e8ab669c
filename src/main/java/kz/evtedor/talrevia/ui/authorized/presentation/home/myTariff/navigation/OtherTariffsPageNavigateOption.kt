/*
 * Closed set of navigation requests from the other-tariffs list: go back, or open a web detail
 * page carrying a WebViewDataModel.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.navigation

import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.WebViewDataModel

sealed class OtherTariffsPageNavigateOption {

    object NavigationBackToPreviousPage : OtherTariffsPageNavigateOption()

    data class NavigationToWebViewDetailPage(
        val data: WebViewDataModel
    ): OtherTariffsPageNavigateOption()
}
