/*
 * Drives the offer screen. On creation it loads a downgrade or reconnect offer, picked by the
 * launcher's offer type, and maps it into the UI state, or closes the screen. User actions come in
 * through action and go to handlers that log analytics and emit one-shot effects: close, open link
 * or open the confirmation bottom sheet. The button and dismiss handlers read the mapped offer
 * held in uiState, which stays null until loading succeeds.
 */
package kz.zalvafen.obm.offer.impl.presentation.screen.offer

import androidx.lifecycle.viewModelScope
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.obm.offer.api.presentation.model.offer.TermsDvo
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferLauncher
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferType
import kz.zalvafen.obm.offer.impl.domain.repository.OfferRepository
import kz.zalvafen.obm.offer.impl.presentation.analytics.OfferAnalytics
import kz.zalvafen.obm.offer.impl.presentation.analytics.Response
import kz.zalvafen.obm.offer.impl.presentation.mapper.offer.OfferDvoMapper
import kz.zalvafen.obm.offer.impl.presentation.screen.offer.behavior.OfferConfirmationBottomSheetBehavior

/**
 * operatorType only seeds the initial state and is not kept as a field.
 */
internal class OfferViewModel(
    operatorType: OperatorType,
    private val launcher: OfferLauncher,
    private val offerRepository: OfferRepository,
    private val offerDvoMapper: OfferDvoMapper,
    private val offerAnalytics: OfferAnalytics,
) : ReplyViewModel<OfferAction, OfferUiState, OfferEffect>(
    initialUiState = OfferUiState(
        lceState = LCEState.Loading,
        operatorType = operatorType,
    ),
) {

    /**
     * Loading starts as soon as the view model is built, so no action is needed to trigger it.
     */
    init {
        fetchOffer()
    }

    override fun action(action: OfferAction) {
        when (action) {
            is OfferAction.OnButtonClicked -> handleButtonClick(
                action = action.action,
            )
            is OfferAction.OnTermsClicked -> handleTermsClicked(
                terms = action.terms,
            )
            is OfferAction.OnOfferDismiss -> handleOfferDismiss()
        }
    }

    /**
     * Every click is logged before dispatch, including unknown action strings, which then change
     * nothing.
     */
    private fun handleButtonClick(action: String) {
        val offerType = launcher.offerType
        val offerDvo = uiState.value.offerDvo

        offerAnalytics.onOfferConnectButtonClick(
            offerType = offerType,
            action = action,
            offerId = offerDvo?.id,
        )

        when (action) {
            // Both show actions open the same confirmation sheet.
            ACTION_SHOW_OFFER_BOTTOM_SHEET,
            ACTION_SHOW_OFFER_CONFIRMATION_BOTTOM_SHEET, -> showOfferConfirmationBottomSheet()
            ACTION_SKIP_OFFER,
            ACTION_CANCEL_OFFER, -> setEffectSafely(OfferEffect.CloseScreen)
            else -> Unit
        }
    }

    /**
     * Dismissal is logged as a connect-button event with a fixed action name and emits no effect.
     */
    private fun handleOfferDismiss() {
        val offerType = launcher.offerType
        val offerDvo = uiState.value.offerDvo

        offerAnalytics.onOfferConnectButtonClick(
            offerType = offerType,
            action = "dismissBottomSheet",
            offerId = offerDvo?.id,
        )
    }

    private fun handleTermsClicked(terms: TermsDvo) {
        offerAnalytics.onOfferConnectUseTermsClick()
        // With an empty link, the terms click is still logged but nothing opens.
        if (terms.link.isNotEmpty()) {
            setEffectSafely(OfferEffect.OpenLink(link = terms.link))
        }
    }

    private fun showOfferConfirmationBottomSheet() {
        val offerDvo = uiState.value.offerDvo
        val confirmationBottomSheetDvo = offerDvo?.confirmationBottomSheetDvo

        // Both the offer and its confirmation model must exist. A missing connect URL is passed on
        // as an empty string.
        if (offerDvo != null && confirmationBottomSheetDvo != null) {
            val behavior = OfferConfirmationBottomSheetBehavior(
                offerType = launcher.offerType,
                offerId = offerDvo.id,
                connectOfferUrl = offerDvo.connectOfferUrl.orEmpty(),
                confirmationBottomSheetDvo = confirmationBottomSheetDvo,
            )

            setEffectSafely(OfferEffect.OpenBottomSheet(BottomSheetLauncher(behavior)))
        } else {
            // Nothing to confirm, so the screen is closed
            setEffectSafely(OfferEffect.CloseScreen)
        }
    }

    /**
     * If anything in the block throws, such as the repository call or the mapping, the failure is
     * logged as an error response and the screen closes.
     */
    private fun fetchOffer() = viewModelScope.launchSafe(
        onError = {
            offerAnalytics.onOfferConnectCvmView(
                offerType = launcher.offerType,
                response = Response.Error(it),
            )
            setEffect(OfferEffect.CloseScreen)
        },
    ) {
        setState(uiState.value.copy(lceState = LCEState.ExtendedLoading.LoadingOverlayState))

        // Offer types other than Downgrade and Reconnect yield null, which leads to CloseScreen
        // below.
        val offer = when (val offerType = launcher.offerType) {
            is OfferType.Downgrade -> offerRepository
                .getDowngradeOffer(
                    channel = offerType.channel,
                    tariffId = offerType.tariffId,
                )
            is OfferType.Reconnect -> offerRepository
                .getReconnectOffer(channel = offerType.channel)
            else -> null
        }

        // Success is logged even when no offer came back. In that case offer?.id.toString() gives
        // the string "null", so tariffIds is listOf("null").
        offerAnalytics.onOfferConnectCvmView(
            offerType = launcher.offerType,
            response = Response.Success,
            tariffIds = listOf(offer?.id.toString()),
        )
        if (offer != null) {
            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    offerDvo = offerDvoMapper.map(offer),
                ),
            )
        } else {
            setEffect(OfferEffect.CloseScreen)
        }
    }
}
