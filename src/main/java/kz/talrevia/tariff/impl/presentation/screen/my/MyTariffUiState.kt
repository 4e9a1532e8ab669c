/*
 * Holds the state of the "my tariff" screen as immutable values that start in a loading look:
 * full-screen shimmer shown, account panel LOADING, no pages. The screen is split into pages, each
 * carrying its own card, banners, resources and payment blocks, and its services list has its own
 * Loading or Content state. Because these are data classes, an update is a copy(...) with only the
 * changed fields.
 */
package kz.talrevia.tariff.impl.presentation.screen.my

import kz.talrevia.alert.api.presentation.model.AlertDvo
import kz.talrevia.resource.transfer.api.domain.model.transfer.ResourceTransferBanner
import kz.talrevia.tariff.impl.presentation.screen.my.model.AccountManagementPanelUiModel
import kz.talrevia.tariff.impl.presentation.screen.my.model.AlertUiModel
import kz.talrevia.tariff.impl.presentation.screen.my.model.AlgaBannerDvo
import kz.talrevia.tariff.impl.presentation.screen.my.model.BottomBarUiModel
import kz.talrevia.tariff.impl.presentation.screen.my.model.ContractPaymentsDvo
import kz.talrevia.tariff.impl.presentation.screen.my.model.CreditPaymentDvo
import kz.talrevia.tariff.impl.presentation.screen.my.model.MyTariffTumarBannerDvo
import kz.talrevia.tariff.impl.presentation.screen.my.model.ResourcesUiModel
import kz.talrevia.tariff.impl.presentation.screen.my.model.SharingBannerUiModel
import kz.talrevia.tariff.impl.presentation.screen.my.model.TariffCardDvo
import kz.talrevia.tariff.impl.domain.model.TariffAction
import kz.zalvafen.core.ui.compose.immutable.ImmutableMap
import kz.zalvafen.core.ui.compose.immutable.immutableMapOf
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.fmc.service.api.domain.model.FwaService

/**
 * The defaults are the first frame: the shimmer is on while lceState is already Content.
 * selectedPage holds a Page value, not an index, so data-class equality compares it with the
 * entries of pages field by field.
 */
data class MyTariffUiState(
    val isFullscreenShimmerVisible: Boolean = true,
    val isBlockingProgressDialogVisible: Boolean = false,
    val refreshing: Boolean = false,
    val alertInfo: AlertUiModel? = null,
    val isPagesIndicatorVisible: Boolean = false,
    val pages: ImmutableList<Page> = immutableListOf(),
    val bottomBar: BottomBarUiModel = BottomBarUiModel(),
    val lceState: LCEState = LCEState.Content,
    val accountManagementPanel: AccountManagementPanelUiModel = AccountManagementPanelUiModel(
        state = AccountManagementPanelUiModel.State.LOADING
    ),
    val isNotificationBadgeVisible: Boolean = false,
    val isMainAccountSelected: Boolean = true,
    val alert: AlertDvo? = null,
    val selectedPage: Page? = null,
    val tariffCardActions: ImmutableMap<String, List<TariffAction>> = immutableMapOf(),
) {
    /**
     * Sealed, so a when over it needs only these two cases to be exhaustive.
     */
    sealed interface FwaServicesState {
        data object Loading : FwaServicesState
        /**
         * The list defaults to empty, so "loaded with no services" is a separate state from
         * Loading.
         */
        data class Content(val fwaServices: List<FwaService> = emptyList()) : FwaServicesState
    }

    /**
     * Only tariffCard must be given. The other blocks default to empty models, to null (no value
     * for that block), or to Loading for services.
     */
    data class Page(
        val tariffCard: TariffCardDvo,
        val fwaServicesState: FwaServicesState = FwaServicesState.Loading,
        val sharingBanner: SharingBannerUiModel = SharingBannerUiModel(),
        val resources: ResourcesUiModel = ResourcesUiModel(),
        val algaBanner: AlgaBannerDvo? = null,
        val resourceTransferBanner: ResourceTransferBanner? = null,
        val tumarBanner: MyTariffTumarBannerDvo? = null,
        val contractPayments: ContractPaymentsDvo? = null,
        val creditPayment: CreditPaymentDvo? = null
    )

}
