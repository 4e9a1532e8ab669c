/*
 * Drives the bottom bar of the My Tariff screen and the screens its buttons open. When tariff info
 * arrives, it switches the screen to content and builds buttons for the first card's tariff.
 * Selecting a page rebuilds the buttons for that page's tariff. A button click logs analytics and
 * emits an effect through the host. Reconnecting a tariff takes two steps: the click stores its
 * confirmation sheet and opens the offer screen, and a later Dismiss result from that screen turns
 * the stored sheet into the reconnection screen.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.controller.bottom.bar

import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kotlinx.coroutines.flow.StateFlow
import kz.talrevia.daily.pack.api.presentation.analytics.ExternalDailyPackAnalytics
import kz.talrevia.tariff.impl.domain.model.TariffAction
import kz.talrevia.tariff.impl.domain.model.TariffConfirmationBottomSheet
import kz.talrevia.tariff.impl.domain.model.TariffInfo
import kz.talrevia.tariff.impl.domain.model.Tip
import kz.talrevia.tariff.impl.presentation.analytics.TariffAnalytics
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffAction
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffEffect
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffUiState
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegate
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegateHost
import kz.talrevia.tariff.impl.presentation.screen.my.mapper.DailyPackBottomSheetDvoMapper
import kz.talrevia.tariff.impl.presentation.screen.my.mapper.TipDvoMapper
import kz.talrevia.tariff.impl.presentation.screen.my.model.AlertUiModel
import kz.talrevia.tariff.impl.presentation.screen.my.model.BottomBarUiModel
import kz.talrevia.tariff.impl.presentation.screen.my.model.TipDvo
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferLauncher
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferResult
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferType

class MyTariffBottomBarControllerDelegate(
    private val tariffAnalytics: TariffAnalytics,
    private val dailyPackBottomSheetDvoMapper: DailyPackBottomSheetDvoMapper,
    private val tipDvoMapper: TipDvoMapper,
    private val externalDailyPackAnalytics: ExternalDailyPackAnalytics
) : MyTariffControllerDelegate {

    /**
     * Carries the confirmation sheet from a reconnect-tariff click to the offer result that
     * follows it. A second click before that result replaces the stored sheet, and a Dismiss
     * result reads it once and then clears it.
     */
    private var pendingConfirmationBottomSheet: TariffConfirmationBottomSheet? = null

    /**
     * Actions not listed in this branch fall through to Unit and leave state and effects
     * unchanged.
     */
    override fun MyTariffControllerDelegateHost.actionDelegate(action: MyTariffAction) {
        when (action) {
            is MyTariffAction.OnTariffInfoFetched -> updateTariffPagesState(action.tariffInfo)
            is MyTariffAction.OnBottomBarButtonClick -> handleBottomBarButtonClick(
                action.details,
                action.id,
                ::setEffectSafely
            )

            is MyTariffAction.OnPageSelect -> prepareBottomBarByPage(action.page)
            is MyTariffAction.OnInterceptionNavigationResult -> onInterceptionResult(action.result)
            else -> Unit
        }
    }

    /**
     * Only offer screen results are handled here; any other navigation result is ignored.
     */
    private fun MyTariffControllerDelegateHost.onInterceptionResult(navigationResult: Any) {
        when (navigationResult) {
            is OfferResult -> handleOfferResult(navigationResult, ::setEffectSafely)
            else -> Unit
        }
    }

    private fun MyTariffControllerDelegateHost.updateTariffPagesState(info: TariffInfo) {
        // Buttons are built only for the first card's tariff; other cards get their buttons when
        // their page is selected.
        val tariffId = info.cards.firstOrNull()?.tariffId.orEmpty()
        // The action map and the page list come from the current state, not from info, so they
        // must already be in uiState when this action arrives.
        val current = uiState.value
        setState(
            current.copy(
                isFullscreenShimmerVisible = false,
                lceState = LCEState.Content,
                alertInfo = info.informationBlock?.run {
                    // A null information block leaves alertInfo null, so no alert is shown.
                    AlertUiModel(
                        text = title,
                        icon = icon
                    )
                },
                isPagesIndicatorVisible = info.cards.size > 1,
                bottomBar = getBottomBarUiModel(tariffId, current.tariffCardActions),
                selectedPage = current.pages.firstOrNull()
            )
        )
    }

    /**
     * The second step copies uiState.value afresh, so it keeps this selectedPage only if the first
     * setState has already reached uiState.
     */
    private fun MyTariffControllerDelegateHost.prepareBottomBarByPage(page: MyTariffUiState.Page) {
        setState(uiState.value.copy(selectedPage = page))
        updateBottomBarByPage(
            page = page,
            uiState = uiState,
            tariffCardActions = uiState.value.tariffCardActions
        ) {
            setState(it)
        }
    }

    /**
     * Replaces only the button list and keeps every other field of the current bottom bar and
     * screen state; state is read from and written through the passed flow and setter.
     */
    private fun updateBottomBarByPage(
        page: MyTariffUiState.Page,
        uiState: StateFlow<MyTariffUiState>,
        tariffCardActions: Map<String, List<TariffAction>>,
        setState: (MyTariffUiState) -> Unit
    ) {
        setState(
            uiState.value.copy(
                bottomBar = uiState.value.bottomBar.copy(
                    buttons = getButtonsByTariffId(page.tariffCard.tariffId, tariffCardActions)
                )
            )
        )
    }

    /**
     * Builds a new bottom bar model whose buttons come from the actions stored for tariffId.
     */
    private fun getBottomBarUiModel(
        tariffId: String,
        tariffCardActions: Map<String, List<TariffAction>>
    ): BottomBarUiModel {
        return BottomBarUiModel(
            buttons = getButtonsByTariffId(tariffId, tariffCardActions)
        )
    }

    private fun MyTariffControllerDelegateHost.handleBottomBarButtonClick(
        details: TariffAction,
        id: String,
        setEffect: (MyTariffEffect) -> Unit
    ) {
        // The confirmation sheet and id from the clicked button are routed by action type; UNKNOWN
        // does nothing and logs no analytics.
        when (details.buttonAction) {
            TariffAction.ButtonActionType.DISCONNECT_SERVICE -> openServiceDisconnectionScreenIfNeed(
                details.confirmationBottomSheet,
                id,
                setEffect
            )

            TariffAction.ButtonActionType.REPLENISH_TARIFF -> openReplenishBalanceScreen(setEffect)
            // Unlike the other branches, reconnecting a tariff shows the offer screen first, and
            // its confirmation appears only after the offer result returns.
            TariffAction.ButtonActionType.RECONNECT_TARIFF -> handleReconnectTariffAction(
                details.confirmationBottomSheet,
                id
            )

            TariffAction.ButtonActionType.RECONNECT_PACK -> openPackReconnectionScreenIfNeed(
                details.confirmationBottomSheet,
                setEffect
            )

            TariffAction.ButtonActionType.RECONNECT_SERVICE -> openServiceReconnectionScreenIfNeed(
                details.confirmationBottomSheet,
                id,
                setEffect
            )

            TariffAction.ButtonActionType.UNKNOWN -> Unit
        }
    }

    /**
     * Step one of the reconnect flow: log the click, remember the sheet, then open the offer
     * screen in Reconnect mode.
     */
    private fun MyTariffControllerDelegateHost.handleReconnectTariffAction(
        confirmationBottomSheet: TariffConfirmationBottomSheet?,
        id: String
    ) {
        tariffAnalytics.onReconnectTariffButtonClick(id)
        pendingConfirmationBottomSheet = confirmationBottomSheet
        setEffectSafely(MyTariffEffect.OpenOfferScreen(launcher = OfferLauncher(OfferType.Reconnect)))
    }
    /**
     * Step two, reached only from a Dismiss offer result; with nothing pending it returns early,
     * so each click opens the reconnection screen at most once.
     */
    private fun openTariffReconnectionScreenIfNeed(setEffect: (MyTariffEffect) -> Unit) {
        val tariffReconnectionBottomSheetDvo = pendingConfirmationBottomSheet ?: return
        pendingConfirmationBottomSheet = null
        val tips: List<Tip> = tariffReconnectionBottomSheetDvo.tips
        setEffect(
            MyTariffEffect.OpenTariffReconnectionScreen(
                title = tariffReconnectionBottomSheetDvo.title,
                description = tariffReconnectionBottomSheetDvo.subtitle,
                tipsDvo = ArrayList<TipDvo>().apply {
                    // Tips the mapper turns into null are dropped; for example, three tips with
                    // one unmappable give two TipDvo entries.
                    tips.forEach {
                        tipDvoMapper.map(it)?.also { tipDvo ->
                            add(tipDvo)
                        }
                    }
                },
                primaryButtonText = tariffReconnectionBottomSheetDvo.buttons.firstOrNull {
                    // Button titles are found by their action code; if no button carries the code,
                    // the text falls back to empty.
                    it.action == "RECONNECT_TARIFF_ACCEPT"
                }?.title.orEmpty(),
                secondaryButtonText = tariffReconnectionBottomSheetDvo.buttons.firstOrNull {
                    it.action == "RECONNECT_TARIFF_CANCEL"
                }?.title.orEmpty()
            )
        )
    }

    private fun openServiceReconnectionScreenIfNeed(
        confirmationBottomSheet: TariffConfirmationBottomSheet?,
        id: String,
        setEffect: (MyTariffEffect) -> Unit
    ) {
        // Analytics is logged on every click, but the reconnection screen opens only when a
        // confirmation sheet is present.
        tariffAnalytics.onReconnectServiceButtonClick(id)
        confirmationBottomSheet?.run {
            setEffect(
                MyTariffEffect.OpenServiceReconnectionScreen(
                    title = title,
                    description = subtitle,
                    primaryButtonText = buttons.firstOrNull {
                        it.action == "RECONNECT_SERVICE_ACCEPT"
                    }?.title.orEmpty(),
                    secondaryButtonText = buttons.firstOrNull {
                        it.action == "RECONNECT_SERVICE_CANCEL"
                    }?.title.orEmpty(),
                    serviceId = id
                )
            )
        }
    }

    private fun openServiceDisconnectionScreenIfNeed(
        confirmationBottomSheet: TariffConfirmationBottomSheet?,
        id: String,
        setEffect: (MyTariffEffect) -> Unit
    ) {
        // As with service reconnection, the click is logged even when the sheet is null, in which
        // case no screen opens.
        tariffAnalytics.onDisconnectServiceButtonClick(id)
        confirmationBottomSheet?.run {
            setEffect(
                MyTariffEffect.OpenServiceDisconnectionScreen(
                    title = title,
                    description = subtitle,
                    primaryButtonText = buttons.firstOrNull {
                        it.action == "DISCONNECT_SERVICE_ACCEPT"
                    }?.title.orEmpty(),
                    secondaryButtonText = buttons.firstOrNull {
                        it.action == "DISCONNECT_SERVICE_CANCEL"
                    }?.title.orEmpty(),
                    serviceId = id
                )
            )
        }
    }

    private fun getTariffActionsByTariffId(
        tariffId: String,
        tariffCardActions: Map<String, List<TariffAction>>
    ): List<TariffAction> {
        // getValue throws for a missing key, and runCatching turns that into null, so an unknown
        // tariff id yields an empty action list and no buttons.
        return kotlin.runCatching { tariffCardActions.getValue(tariffId) }.getOrNull() ?: emptyList()
    }

    private fun getButtonsByTariffId(tariffId: String, tariffCardActions: Map<String, List<TariffAction>>): ImmutableList<BottomBarUiModel.Button> {
        // One button per action, in list order; SECONDARY maps to a secondary button and every
        // other type to primary. The action itself is kept in details and comes back in
        // OnBottomBarButtonClick.
        return ImmutableList(getTariffActionsByTariffId(tariffId, tariffCardActions).map { uiAction ->
            BottomBarUiModel.Button(
                text = uiAction.buttonText,
                details = uiAction,
                type = if (uiAction.buttonType == TariffAction.ButtonType.SECONDARY) {
                    MainButtonType.Secondary
                } else {
                    MainButtonType.Primary
                },
                tariffId = tariffId
            )
        })
    }

    /**
     * Always logs the click and emits the replenish effect; there is no confirmation step here.
     */
    private fun openReplenishBalanceScreen(setEffect: (MyTariffEffect) -> Unit) {
        tariffAnalytics.onReplenishBalanceButtonClick()
        setEffect(MyTariffEffect.OpenReplenishBalanceScreen)
    }

    private fun openPackReconnectionScreenIfNeed(
        confirmationBottomSheet: TariffConfirmationBottomSheet?,
        setEffect: (MyTariffEffect) -> Unit
    ) {
        // The click is logged even when the mapper returns null, in which case no pack
        // reconnection screen opens.
        externalDailyPackAnalytics.onReconnectButtonClick()
        dailyPackBottomSheetDvoMapper.map(confirmationBottomSheet)?.run {
            setEffect(MyTariffEffect.OpenPackReconnectionScreen(bottomSheetDvo = this))
        }
    }

    private fun handleOfferResult(
        offerResult: OfferResult,
        setEffect: (MyTariffEffect) -> Unit
    ) {
        // Connect and Fail show the result's message in a success or error snackbar; Dismiss
        // instead opens the tariff reconnection screen stored by the earlier click.
        when (offerResult) {
            is OfferResult.Connect -> setEffect(MyTariffEffect.ShowSnackbar(message = ResourceText.String(offerResult.message), snackbarType = SnackbarType.Success))
            is OfferResult.Dismiss -> openTariffReconnectionScreenIfNeed(setEffect)
            is OfferResult.Fail -> setEffect(MyTariffEffect.ShowSnackbar(message = ResourceText.String(offerResult.message), snackbarType = SnackbarType.Error))
        }
    }
}
