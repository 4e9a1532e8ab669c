/*
 * Drives the offer detail screen: on creation it loads the offer, maps it into OfferDetailUiState,
 * and keeps the token, timestamp, type and partner link in atomic fields for later calls. User
 * actions arrive through action(), which dispatches to handlers that emit one-shot effects
 * (navigation, snackbars, clipboard, browser) or start repository calls in viewModelScope.
 * Connecting is a chain: spendStatus optionally spends loyalty points first, connectOffer then
 * calls the repository, and handleConnectOffer turns the result, or a client error carrying status
 * data, into the status screen arguments. Analytics events are sent along each path.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.offers.detail

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.model.OnUpdateOffersEvent
import kz.zalvafen.gamification.offers.api.domain.exception.ClientErrorException
import kz.zalvafen.gamification.offers.api.domain.model.details.ConfirmationBottomSheet
import kz.zalvafen.gamification.offers.api.domain.model.details.ConfirmationBottomSheetButton
import kz.zalvafen.gamification.offers.api.domain.model.details.OfferDetails
import kz.zalvafen.gamification.offers.api.domain.model.details.OfferDetailsButton
import kz.zalvafen.gamification.offers.api.domain.model.details.OfferType
import kz.zalvafen.gamification.offers.api.domain.model.status.ConnectedOffer
import kz.zalvafen.gamification.offers.api.domain.repository.ExternalOffersRepository
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.detail.DetailsLauncher
import kz.zalvafen.gamification.offers.impl.R
import kz.zalvafen.gamification.offers.impl.domain.model.PartnerMetricsItem
import kz.zalvafen.gamification.offers.impl.domain.repository.OffersRepository
import kz.zalvafen.gamification.offers.impl.presentation.analytics.OffersAnalytics
import kz.zalvafen.gamification.offers.impl.presentation.behaviors.ConnectConfirmationBottomSheetBehavior
import kz.zalvafen.gamification.offers.impl.presentation.screen.offers.detail.result.ConnectConfirmationResult
import kz.zalvafen.gamification.offers.impl.presentation.screen.status.OfferStatusButtonActionType
import kz.zalvafen.gamification.offers.impl.presentation.screen.status.OfferStatusButtonStyleType
import kz.zalvafen.gamification.offers.impl.presentation.screen.status.OfferStatusEventResult
import kz.zalvafen.gamification.offers.impl.presentation.screen.status.OfferStatusLauncher

/**
 * Pause in milliseconds between copying the promo code and showing the success snackbar.
 */
private const val PROMOCODE_COPY_DELAY = 500L
private const val SLASH = "/ "
const val TYPE_DEEPLINK = "deeplink"

/**
 * State and effects come from the delegated DefaultScreenController, which starts from a default
 * OfferDetailUiState. Handlers pass setState a full state, usually built with copy from
 * uiState.value.
 */
internal class OfferDetailViewModel(
    private val detailsLauncher: DetailsLauncher,
    private val offersRepository: OffersRepository,
    private val externalOffersRepository: ExternalOffersRepository,
    private val offersAnalytics: OffersAnalytics
) : ViewModel(), ScreenController<OfferDetailAction, OfferDetailUiState, OfferDetailEffect> by DefaultScreenController(
    initialState = OfferDetailUiState()
) {

    /**
     * These values come from the last successful load and are not part of the UI state. offerType
     * starts as UNKNOWN and the others as null until a load succeeds; analytics and connectOffer
     * read them from here.
     */
    private val partnerLink = AtomicReference<String>()
    private val offerType = AtomicReference(OfferType.UNKNOWN)
    private val offerToken = AtomicReference<String>()
    private val timestamp = AtomicReference<String>()

    init {
        // Loading starts as soon as the view model is created, so the shimmer shows before any
        // action arrives.
        loadOfferDetails()
    }

    override fun action(action: OfferDetailAction) {
        when (action) {
            is OfferDetailAction.OnCloseClicked -> onCloseClicked()
            is OfferDetailAction.OnNavigationResult -> {
                // Results from screens opened by this one. An offers update reloads the details. A
                // status screen result restarts the connect flow through spendStatus. A confirmed
                // bottom sheet runs the handler for every button in the current state, just as a
                // connect click without a sheet does. Results of any other type do nothing.
                when (action.result) {
                    is OnUpdateOffersEvent -> loadOfferDetails()
                    is OfferStatusEventResult -> spendStatus()
                    is ConnectConfirmationResult -> {
                        uiState.value.buttons.forEach { onButtonClicked(it) }
                    }
                }
            }
            is OfferDetailAction.OnPromoCodeClicked -> onPromoCodeClicked(action.promoCode)
            is OfferDetailAction.OnRefreshClicked -> loadOfferDetails()
            is OfferDetailAction.OnBonusChecked -> setState(
                uiState.value.copy(spendStatus = action.status)
            )

            is OfferDetailAction.OnConnectButtonClicked -> onConnectButtonCLicked()
            is OfferDetailAction.OnBlocksClicked -> onBlocksClicked(action.title, action.description)
        }
    }

    /**
     * Logs the tap with the block title, then asks the UI to show that block's title and
     * description in a bottom sheet.
     */
    private fun onBlocksClicked(title: String, description: String) {
        offersAnalytics.onForYouOfferInfoClicked(title)
        viewModelScope.launchSafe {
            setEffect(
                OfferDetailEffect.OpenBlocksBottomSheetScreen(
                    title = title,
                    description = description
                )
            )
        }
    }

    /**
     * Both effects are emitted in order inside one coroutine: the copy first, then the success
     * snackbar after the delay. Analytics run only for non-history offers, with an extra game
     * event when the launcher marks the offer as a game.
     */
    private fun onPromoCodeClicked(promoCode: String) {
        viewModelScope.launchSafe {
            setEffect(OfferDetailEffect.CopyPromoCode(promoCode))
            delay(PROMOCODE_COPY_DELAY)
            setEffect(
                OfferDetailEffect.ShowSnackbar(
                    message = ResourceText.Res(R.string.promo_code_copied),
                    snackbarType = SnackbarType.Success
                )
            )
            // The title comes from the current state, so it is empty if the details never loaded.
            if (!detailsLauncher.isHistory) {
                offersAnalytics.onPartnerCopyClicked(
                    PartnerMetricsItem(
                        isPersonal = detailsLauncher.isPersonal,
                        type = offerType.get().name,
                        name = uiState.value.title,
                        id = detailsLauncher.offerId.toString(),
                        isGame = detailsLauncher.isGame
                    )
                )
                if (detailsLauncher.isGame) {
                    offersAnalytics.onGameSavePromocodeClicked(
                        offerId = detailsLauncher.offerId
                    )
                }
            }
        }
    }

    /**
     * Game offers simply pop back. Other offers close with withErrorRefresh set to the inverse of
     * isOfferConnected; for example, an unconnected offer closes with withErrorRefresh true.
     */
    private fun onCloseClicked() {
        setEffectSafely(if (detailsLauncher.isGame) {
            OfferDetailEffect.PopBackStack
        } else {
            OfferDetailEffect.CloseScreen(
                withErrorRefresh = !uiState.value.isOfferConnected,
                isFromPopup = detailsLauncher.isFromPopup
            )
        })
    }

    /**
     * Logs the tap, then maps the button code to an action. OFFER and LOW_COST both start the
     * connect flow, and the navigation codes emit effects. PROMOCODE and GOTOLINK go to their
     * helpers, and any other code does nothing beyond the analytics event. Here isGame is derived
     * from the loaded offer type being PRIZE, not from the launcher.
     */
    private fun onButtonClicked(buttonDetails: OfferDetailsButton) {
        offersAnalytics.onOfferButtonClicked(PartnerMetricsItem(
            isPersonal = detailsLauncher.isPersonal,
            type = offerType.get().name,
            id = detailsLauncher.offerId.toString(),
            isGame = offerType.get() == OfferType.PRIZE

        ))
        when (buttonDetails.getButtonCode()) {
            OfferDetailsButton.Code.OFFER -> spendStatus()
            OfferDetailsButton.Code.LOW_COST -> spendStatus()
            OfferDetailsButton.Code.FOR_YOU -> setEffectSafely(
                OfferDetailEffect.OpenForYou(detailsLauncher.destinationId)
            )

            OfferDetailsButton.Code.LOYALTY -> setEffectSafely(OfferDetailEffect.OpenLoyaltyMain)
            OfferDetailsButton.Code.LOYALTY_ONBOARDING -> setEffectSafely(OfferDetailEffect.OpenLoyaltyOnboarding)
            OfferDetailsButton.Code.PROMOCODE -> handlePromocodeClick(buttonDetails.url)
            OfferDetailsButton.Code.GOTOLINK -> handleLinkClick(buttonDetails)
            OfferDetailsButton.Code.GAME_MAIN -> setEffectSafely(OfferDetailEffect.PopBackStack)
            else -> {}
        }
    }

    /**
     * Shows loading with shimmer placeholders on top of the current content, then fetches the
     * details. On failure the whole state is replaced by a fresh default that holds only the
     * error, so earlier content is dropped. On success it is replaced by a state built only from
     * the fetched details and the launcher, which resets fields such as spendStatus and promoCode.
     */
    private fun loadOfferDetails() {
        setState(
            uiState.value.copy(
                lceState = LCEState.Loading,
                shimmerList = getShimmerList()
            )
        )
        viewModelScope.launchSafe(
            onError = { error ->
                setState(OfferDetailUiState(lceState = LCEState.Error(error)))
            }
        ) {
            val details = externalOffersRepository.getOfferDetails(
                offerId = detailsLauncher.offerId,
                isHistory = detailsLauncher.isHistory
            )
            if (detailsLauncher.isHistory) {
                offersAnalytics.onForYouHistoryOffersOffersClicked(
                    id = detailsLauncher.offerId.toString(),
                    title = details.title
                )
            }
            // newPrice joins the price and the charge period, and status becomes a one-element
            // list or stays null. isPromoCodeVisible is true for any non-empty code, and
            // spendStatus falls back to false when loyalty data is absent.
            setState(
                OfferDetailUiState(
                    toolbarTitle = detailsLauncher.toolbarTitle,
                    title = details.title,
                    bannerImg = details.banner,
                    partnerImg = details.partnerIcon,
                    newPrice = getPriceWithPeriod(details),
                    oldPrice = details.price.oldPrice,
                    description = details.description,
                    expiryDateInfo = details.expiryDateInfo,
                    status = details.status?.let { immutableListOf(it) },
                    blocks = immutableListOf(details.blocks),
                    promoCode = details.promoCode,
                    isPromoCodeVisible = details.promoCode.orEmpty().isNotEmpty(),
                    isOfferConnected = details.connected,
                    loyalty = details.loyalty,
                    spendStatus = details.loyalty?.spendStatus ?: false,
                    buttons = immutableListOf(details.buttons),
                    lceState = LCEState.Content,
                    confirmationBottomSheet = details.confirmationBottomSheet,
                    navigationIconRes = detailsLauncher.navigationIconRes
                )
            )
            // Stored after the state is published; later connect and analytics calls read them
            // from these fields.
            partnerLink.set(details.partnerLink)
            offerType.set(details.type)
            offerToken.set(details.offerToken)
            timestamp.set(details.timestamp)
            // The communication analytics event fires only when the screen was opened with a
            // non-blank channel.
            if (!detailsLauncher.channel.isNullOrBlank()) {
                offersAnalytics.onCommunicationsOfferShown(detailsLauncher.offerId, detailsLauncher.channel.orEmpty())
            }
        }
    }

    /**
     * Sets loading, then spends loyalty points before connecting if the bonus toggle is on;
     * otherwise it connects straight away. If spending fails, the snackbar shows the exception's
     * message when it is non-empty, or the generic connect error otherwise. Loading is then
     * cleared and no connect is attempted. When loyalty data is absent, the spend call uses servId
     * -1 and value 0.
     */
    private fun spendStatus() {
        setState(
            uiState.value.copy(lceState = LCEState.Loading)
        )
        if (detailsLauncher.isGame) {
            offersAnalytics.onGameOfferConnectClick(
                offerId = detailsLauncher.offerId
            )
        }
        if (uiState.value.spendStatus) {
            offersAnalytics.onForYouUsePointsClick(
                offerId = detailsLauncher.offerId
            )
            viewModelScope.launchSafe(
                onError = {
                    setEffect(
                        OfferDetailEffect.ShowSnackbar(
                            message = if (it.message.orEmpty().isNotEmpty()) {
                                ResourceText.String(it.message.orEmpty())
                            } else {
                                ResourceText.Res(R.string.foryou_connect_error)
                            },
                            snackbarType = SnackbarType.Error
                        )
                    )
                    setState(uiState.value.copy(lceState = LCEState.Content))
                }
            ) {
                offersRepository.spendStatus(
                    servId = uiState.value.loyalty?.servId ?: -1,
                    spendValue = uiState.value.loyalty?.balanceSpent ?: 0f
                )
                connectOffer()
            }
        } else {
            connectOffer()
        }
    }

    /**
     * A ClientErrorException that carries data is handled like a normal response and leads to the
     * status screen. Any other failure shows a warning snackbar and returns to content. The token
     * and timestamp are the ones stored by the last load.
     */
    private fun connectOffer() {
        viewModelScope.launchSafe(
            onError = {
                // A client error may still carry the status screen content
                val statusData = (it as? ClientErrorException)?.data
                if (statusData != null) {
                    handleConnectOffer(statusData)
                } else {
                    setEffect(
                        OfferDetailEffect.ShowSnackbar(
                            message = ResourceText.Res(R.string.foryou_connect_error),
                            snackbarType = SnackbarType.Warning
                        )
                    )
                    setState(uiState.value.copy(lceState = LCEState.Content))
                }
            }
        ) {
            handleConnectOffer(
                externalOffersRepository.connectOffer(
                    offerId = detailsLauncher.offerId,
                    offerToken = offerToken.get(),
                    timestamp = timestamp.get()
                )
            )
        }
    }

    /**
     * Clears loading, then builds the status screen arguments. Each button's action and style
     * strings are matched against the enum text values. An unknown action falls back to
     * BackToOffer and an unknown style to Primary; for example, an action text matching no entry
     * gives BackToOffer.
     */
    private fun handleConnectOffer(connectedOffer: ConnectedOffer) {
        offersAnalytics.onConnectStatusButtonClicked(
            id = detailsLauncher.offerId.toString(),
            isConnected = connectedOffer.isSuccess,
            isGame = detailsLauncher.isGame
        )
        setState(uiState.value.copy(lceState = LCEState.Content))
        val buttons = connectedOffer.screenContent.buttons.map {
            OfferStatusLauncher.Button(
                title = it.title,
                action = OfferStatusButtonActionType.entries.firstOrNull { item ->
                    item.text == it.action
                } ?: OfferStatusButtonActionType.BackToOffer,
                style = OfferStatusButtonStyleType.entries.firstOrNull { item ->
                    item.text == it.style
                } ?: OfferStatusButtonStyleType.Primary
            )
        }
        val arguments = OfferStatusLauncher(
            buttons = buttons,
            imageLink = connectedOffer.screenContent.imageLink,
            subtitle = connectedOffer.screenContent.subtitle,
            title = connectedOffer.screenContent.title,
            isSuccess = connectedOffer.isSuccess,
            id = detailsLauncher.offerId,
            destinationId = detailsLauncher.destinationId,
            isFromPopup = detailsLauncher.isFromPopup
        )
        setEffectSafely(OfferDetailEffect.OpenOfferStatusScreen(arguments))
    }

    /**
     * When the promo code is visible, the click logs analytics, copies the code and opens the
     * button URL in the external browser. Otherwise it only requests a promo code, so a second
     * click is needed to copy it.
     */
    private fun handlePromocodeClick(url: String) {
        uiState.value.let { state ->
            if (state.isPromoCodeVisible) {
                if (detailsLauncher.isGame) {
                    offersAnalytics.onGameSavePromocodeClicked(
                        offerId = detailsLauncher.offerId
                    )
                }
                offersAnalytics.onOfferCopyGoClicked(
                    PartnerMetricsItem(
                        isPersonal = detailsLauncher.isPersonal,
                        type = offerType.get().name,
                        name = uiState.value.title,
                        id = detailsLauncher.offerId.toString(),
                        isGame = detailsLauncher.isGame
                    )
                )
                setEffectSafely(OfferDetailEffect.CopyPromoCode(state.promoCode.orEmpty()))
                setEffectSafely(OfferDetailEffect.OpenBrowser(url))
            } else {
                connectPromocode()
            }
        }
    }

    /**
     * Buttons of type "deeplink" open through the browser effect; every other type, including an
     * empty one, opens the internal browser.
     */
    private fun handleLinkClick(buttonDetails: OfferDetailsButton) {
        setEffectSafely(
            if (buttonDetails.type == "deeplink") {
                OfferDetailEffect.OpenBrowser(buttonDetails.url)
            } else {
                OfferDetailEffect.OpenInternalBrowser(buttonDetails.url)
            }
        )
    }

    /**
     * A blank code from the repository leaves the state unchanged. Failures show a warning
     * snackbar and do not touch the state.
     */
    private fun connectPromocode() {
        viewModelScope.launchSafe(
            onError = {
                setEffect(
                    OfferDetailEffect.ShowSnackbar(
                        message = ResourceText.Res(R.string.foryou_connect_error),
                        snackbarType = SnackbarType.Warning
                    )
                )
            }
        ) {
            offersRepository.connectPromocode(detailsLauncher.offerId).let {
                if (it.promocode.isNotBlank()) {
                    setState(
                        uiState.value.copy(
                            promoCode = it.promocode,
                            isPromoCodeVisible = true
                        )
                    )
                }
            }
        }
    }

    /**
     * When the offer defines a confirmation sheet, the click only opens it, and connecting waits
     * for ConnectConfirmationResult. Without a sheet, every button in the state is handled at
     * once.
     */
    private fun onConnectButtonCLicked() {
        if (uiState.value.confirmationBottomSheet != null) {
            onConnectOfferConfirmationBottomSheet()
        } else {
            uiState.value.buttons.forEach { onButtonClicked(it) }
        }
    }

    /**
     * Copies the sheet data into a behavior for the generic bottom sheet launcher; a button type
     * missing from the sheet yields an empty title.
     */
    private fun onConnectOfferConfirmationBottomSheet() {
        uiState.value.confirmationBottomSheet?.let { confirmationSheet ->
            val bottomSheetBehavior = ConnectConfirmationBottomSheetBehavior(
                offerId = detailsLauncher.offerId.toString(),
                icon = confirmationSheet.icon,
                title = confirmationSheet.title,
                subtitle = confirmationSheet.subtitle,
                primaryButtonText = confirmationSheet.buttonTitle(ConfirmationBottomSheetButton.Type.PRIMARY),
                secondaryButtonText = confirmationSheet.buttonTitle(ConfirmationBottomSheetButton.Type.SECONDARY)
            )
            val bottomSheetLauncher = BottomSheetLauncher(bottomSheetBehavior)
            setEffectSafely(OfferDetailEffect.OpenConfirmationBottomSheet(bottomSheetLauncher))
        }
    }

    /**
     * Six placeholder heights shown while loading.
     */
    private fun getShimmerList(): ImmutableList<Dp> {
        return immutableListOf(
            128.dp,
            144.dp,
            48.dp,
            48.dp,
            48.dp,
            48.dp
        )
    }

    /**
     * The first button of the given type wins, and no match gives an empty string.
     */
    private fun ConfirmationBottomSheet.buttonTitle(type: ConfirmationBottomSheetButton.Type): String {
        return buttons.firstOrNull { it.type == type }?.title.orEmpty()
    }

    /**
     * An empty new price gives an empty string whatever the period is. With both present they are
     * joined by "/ "; for example, "990" and "month" give "990/ month".
     */
    private fun getPriceWithPeriod(details: OfferDetails): String {
        return when {
            details.price.newPrice.isEmpty() -> String.empty
            details.chargePeriod.isEmpty() -> details.price.newPrice
            else -> details.price.newPrice + "/ " + details.chargePeriod
        }
    }
}
