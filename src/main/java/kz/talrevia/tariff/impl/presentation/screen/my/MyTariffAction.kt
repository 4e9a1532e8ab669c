/*
 * Defines the closed set of inputs that the tariff screen's view model accepts. The inputs cover
 * fetch and refresh requests, taps on cards, resources, banners and menus, back and info presses,
 * results handed back from other screens, and failures to report. The fragment passes each one
 * through `viewModel::action`. The interface is sealed, so a `when` used as an expression over it
 * must cover every subtype or add an `else`.
 */
package kz.talrevia.tariff.impl.presentation.screen.my

import kz.talrevia.account.management.api.panel.presentation.model.AdditionMenuActionType
import kz.talrevia.alert.api.presentation.model.AlertDvo
import kz.talrevia.content.options.api.root.domain.model.ContentOption
import kz.talrevia.tariff.api.domain.model.MyTariffStatus
import kz.talrevia.tariff.impl.domain.model.ResourcePage
import kz.talrevia.tariff.impl.domain.model.TariffAction
import kz.talrevia.tariff.impl.domain.model.TariffInfo
import kz.talrevia.tariff.impl.presentation.screen.my.model.ResourcesUiModel
import kz.talrevia.tariff.impl.presentation.screen.my.model.TariffCardDvo
import kz.talrevia.tumar.api.domain.model.TumarBanner
import kz.zalvafen.core.domain.model.multi.user.MultiUserDvo
import kz.zalvafen.fmc.service.api.domain.model.FwaService
import kz.zalvafen.fmc.sharing.api.domain.model.SharingBannerInfo
import kz.zalvafen.payment.api.domain.models.TariffDeviceCreditPayment

sealed interface MyTariffAction {

    /**
     * Only `refreshing` must be given. `isFirstLoading` defaults to false and `message` to null,
     * so a plain fetch can be built as `OnFetchTariffInfo(refreshing = true)`.
     */
    class OnFetchTariffInfo(
        val refreshing: Boolean,
        val isFirstLoading: Boolean = false,
        val message: String? = null,
    ) : MyTariffAction

    class OnTariffInfoFetched(val tariffInfo: TariffInfo) : MyTariffAction

    class OnAlertButtonClick(val alert: AlertDvo) : MyTariffAction

    class OnCreditPaymentButtonClick(val button: TariffDeviceCreditPayment.Button) : MyTariffAction

    /**
     * The result is typed `Any` because the fragment merges four navigation-result streams with
     * different payload types into this single action. A handler has to check the runtime type
     * before it uses the result.
     */
    class OnInterceptionNavigationResult(val result: Any): MyTariffAction

    data object OnSuccessfulConfirmationReplenishBalance : MyTariffAction

    class ShowErrorMessage(val throwable: Throwable) : MyTariffAction

    data object OnInfoClick : MyTariffAction
    data object OnBackClick : MyTariffAction

    class OnPageSelect(val page: MyTariffUiState.Page) : MyTariffAction

    class OnAdditionalMenuItemClick(
        val item: AdditionMenuActionType,
    ) : MyTariffAction

    class OnCardHeaderClick(val card: TariffCardDvo) : MyTariffAction

    class OnContentOptionItemClick(val item: ContentOption) : MyTariffAction

    data object OnRefreshPage : MyTariffAction
    /**
     * This is a separate object from `OnRefreshPage`, so a handler can tell a refresh after an
     * error apart from an ordinary one.
     */
    data object OnRefreshPageAfterError : MyTariffAction

    class OnBottomBarButtonClick(val details: TariffAction, val id: String) : MyTariffAction

    /**
     * Bundles the tariff status and an id with the tapped resource, so the handler receives all
     * three together.
     */
    class OnResourceItemClick(
        val item: ResourcesUiModel.Resource,
        val status: MyTariffStatus,
        val id: String,
    ) : MyTariffAction

    class OnAdditionalResourcesBlockClick(
        val block: ResourcesUiModel.AdditionalResourcesBlock,
        val isCollapsed: Boolean,
    ) : MyTariffAction

    data object OnAccountManagementRepeatClick : MyTariffAction

    class OnBoundAccountItemClick(val item: MultiUserDvo) : MyTariffAction

    class HandleThrowableOnChangeTariffOrPackage(
        val throwable: Throwable
    ) : MyTariffAction

    class OnSharingBannerClick(
        val info: SharingBannerInfo,
    ) : MyTariffAction

    object OnAlgaBannerClicked : MyTariffAction

    class OnResourceTransferBannerClick(val title: String) : MyTariffAction

    data object OnTumarBannerClicked : MyTariffAction

    class OnTumarStatisticClicked(val statistics: TumarBanner.Statistics) : MyTariffAction

    object OnContractPaymentsClick : MyTariffAction

    /**
     * Carries both the resource and the button pressed on it, because one resource can offer more
     * than one button.
     */
    class OnAdditionalResourcesButtonClick(
        val item: ResourcesUiModel.Resource,
        val button: ResourcePage.Button,
    ) : MyTariffAction

    class OnResourceBannerClick(val action: ResourcePage.Button.Action) : MyTariffAction

    class OnFwaServiceClick(val code: FwaService.ServiceCodeType) : MyTariffAction

}
