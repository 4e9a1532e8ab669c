/*
 * Drives an offer bottom sheet. Its starting state is copied from the launcher's offer, and each
 * button click comes in through action as an action string that either connects or declines.
 * Connecting sends a repository request on the view model scope, with isLoading set around it. It
 * then records the outcome in analytics and closes the sheet with a success flag and an optional
 * message. Declining a campaign offer tells the repository before navigating back, while any other
 * offer navigates back at once.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages.offer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.util.ext.isNotNull
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.notifications.pushes.domain.model.messages.offer.CampaignConnectAction
import kz.zalvafen.notifications.pushes.domain.repository.PushMessagesRepository
import kz.zalvafen.notifications.pushes.presentation.analytics.PushNotificationAnalytics

/**
 * Blocks and buttons from the launcher's offer are wrapped with immutableListOf before going into
 * the initial state.
 */
internal class MessageOfferViewModel(
    private val launcher: MessageOfferLauncher,
    private val messagesRepository: PushMessagesRepository,
    private val pushNotificationAnalytics: PushNotificationAnalytics
) : ViewModel(),
    ScreenController<MessageOfferAction, MessageOfferUiState, MessageOfferEffect> by DefaultScreenController(
        initialState = MessageOfferUiState(
            title = launcher.messageOffer.title,
            subtitle = launcher.messageOffer.subtitle,
            image = launcher.messageOffer.image,
            blocks = immutableListOf(launcher.messageOffer.blocks),
            buttons = immutableListOf(launcher.messageOffer.buttons),
        )
    ) {

    override fun action(action: MessageOfferAction) {
        when (action) {
            is MessageOfferAction.OnButtonClicked -> onButtonClicked(action.action)
        }
    }

    /**
     * An action string that matches none of the constants falls through every branch, so the click
     * does nothing.
     */
    private fun onButtonClicked(action: String) {
        when (action) {
            OFFER_ACTION_CONNECT,
            OFFER_ACTION_GO_TO_CAMPAIGN -> connectOfferOrService()

            OFFER_ACTION_CLOSE,
            OFFER_ACTION_CANCEL_CAMPAIGN -> declineOfferOrClose()
        }
    }

    /**
     * On failure, analytics records isSuccess = false and the sheet closes with false. The message
     * is passed only when the error is an ApiError and is null otherwise. onFinally clears
     * isLoading after both success and failure.
     */
    private fun connectOfferOrService() {
        viewModelScope.launchSafe(
            onError = {
                pushNotificationAnalytics.onOfferConnectClick(isSuccess = false)
                val error = (it as? ApiError)?.message
                setEffectSafely(MessageOfferEffect.CloseBottomSheetWithAction(false, error))
            },
            onFinally = { setState(uiState.value.copy(isLoading = false)) }
        ) {
            setState(uiState.value.copy(isLoading = true))

            // Only the campaign response carries a message to show
            val message = if (isCampaignOffer(launcher)) {
                // requireNotNull throws IllegalArgumentException if any of the three campaign
                // fields is null, so the request is never sent.
                messagesRepository.connectCampaignOffer(
                    campaignId = requireNotNull(launcher.campaignId),
                    flowExecutionId = requireNotNull(launcher.flowExecutionId),
                    responseActivityId = requireNotNull(launcher.responseActivityId),
                    action = CampaignConnectAction.ACCEPT
                )
            } else {
                // A non-blank serviceId takes priority over offerId. If neither is set, no request
                // is made, yet the click still counts as a success.
                when {
                    !launcher.serviceId.isNullOrBlank() ->
                        messagesRepository.plugService(launcher.serviceId)

                    launcher.offerId.isNotNull() ->
                        messagesRepository.connectOffer(
                            offerId = launcher.offerId ?: 0,
                            offerToken = launcher.offerToken.orEmpty(),
                            timestamp = launcher.timestamp.orEmpty()
                        )
                }
                // Non-campaign paths always produce a null message for the close effect.
                null
            }

            // Reached only when the repository call returned without throwing.
            pushNotificationAnalytics.onOfferConnectClick(isSuccess = true)
            setEffectSafely(MessageOfferEffect.CloseBottomSheetWithAction(true, message))
        }
    }

    private fun declineOfferOrClose() {
        // Non-campaign offers close without a request or a loading state.
        if (!isCampaignOffer(launcher)) {
            pushNotificationAnalytics.onOfferCancelClick()
            setEffectSafely(MessageOfferEffect.NavigateBack)
            return
        }

        // A failed decline still navigates back, but it skips the cancel analytics event.
        viewModelScope.launchSafe(
            onError = { setEffectSafely(MessageOfferEffect.NavigateBack) },
            onFinally = { setState(uiState.value.copy(isLoading = false)) }
        ) {
            setState(uiState.value.copy(isLoading = true))

            messagesRepository.connectCampaignOffer(
                campaignId = requireNotNull(launcher.campaignId),
                flowExecutionId = requireNotNull(launcher.flowExecutionId),
                responseActivityId = requireNotNull(launcher.responseActivityId),
                action = CampaignConnectAction.DECLINE
            )

            pushNotificationAnalytics.onOfferCancelClick()
            setEffectSafely(MessageOfferEffect.NavigateBack)
        }
    }

    /**
     * Both checks must pass. For example, push type 6 with hasCampaignOffer false takes the plain
     * offer path.
     */
    private fun isCampaignOffer(offerLauncher: MessageOfferLauncher): Boolean {
        return offerLauncher.pushType == PUSH_TYPE_CAMPAIGN_OFFER && offerLauncher.hasCampaignOffer()
    }
}
