/*
 * Lists the states of the my-tariff screen as one sealed hierarchy, so a `when` over it can cover
 * every case. The cases are a loading flag, an error message, loaded tariff, sharing-banner,
 * package and resource data, and dialog, page or action requests. Each data class carries the
 * payload its case needs, and the object cases carry none.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model

import kz.talrevia.sharing.api.common.domain.model.SharingBannerInfo
import kz.evtedor.talrevia.ui.authorized.presentation.home.main.uiModel.safe.SafeUi

sealed class MyTariffState {

    /**
     * Carries a loading flag instead of being a single object, so the same case can turn loading
     * on and off.
     */
    data class LoadingData(
        val isLoading: Boolean,
        val dataType: String = ""
    ) : MyTariffState()

    data class Error(
        val data: String
    ) : MyTariffState()

    data class InitData(
        val data: MyTariffInfoDataModel
    ) : MyTariffState()

    data class InitSharingBanner(
        val data: SharingBannerInfo
    ) : MyTariffState()

    data class InitPackages(
        val data: MyTariffPackagesDataModel
    ) : MyTariffState()

    data class InitResources(
        val data: MyTariffResourcesDataModel
    ) : MyTariffState()

    data class OpenMoreInfoDialog(
        val data: List<MyTariffOptionDataModel>
    ) : MyTariffState()

    /**
     * These three cases hold the same MyTariffInfoDataModel payload, so a handler can tell them
     * apart only by their class.
     */
    data class OpenReactivateTariffDialog(
        val data: MyTariffInfoDataModel
    ) : MyTariffState()

    data class OpenSwitchTariffDialog(
        val data: MyTariffInfoDataModel
    ) : MyTariffState()

    data class OpenSwitchTariffPage(
        val data: MyTariffInfoDataModel
    ) : MyTariffState()

    object OpenTariffListPage : MyTariffState()

    object OpenSharingDonorPage : MyTariffState()

    object OpenSharingRecipientPage : MyTariffState()

    data class InvokeReactivateTariff(
        val data: String
    ) : MyTariffState()

    data class OpenWebViewPage(
        val data: WebViewDataModel
    ) : MyTariffState()

    data class OpenSafeHistory(
        val data: SafeUi
    ) : MyTariffState()

}
