/*
 * Sealed set of user actions on the my-tariff screen, so a `when` over them must cover every case;
 * only two actions carry data.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model

import kz.talrevia.sharing.api.common.domain.model.SharingBannerInfo

sealed class MyTariffEvent {
    object RefreshData : MyTariffEvent()

    object OpenSwitchTariff: MyTariffEvent()

    object OpenReactivateTariffDialog: MyTariffEvent()
    object InvokeReactivateTariff: MyTariffEvent()

    /**
     * Carries the clicked item's action string as it stands.
     */
    data class MoreInfoItemClicked(
        val action: String,
    ) : MyTariffEvent()
    object OpenMoreInfoDialog : MyTariffEvent()

    object OpenSafeHistory : MyTariffEvent()

    data class SharingBannerClicked(
        val type: SharingBannerInfo.Type,
    ) : MyTariffEvent()
}
