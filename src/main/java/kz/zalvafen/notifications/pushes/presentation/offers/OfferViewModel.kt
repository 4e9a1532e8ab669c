/*
 * Loads one offer and submits the user's accept or reject decision for it, publishing each outcome
 * as a ViewState on a shared flow. onLaunch must run first, because it stores the offer id that
 * later status changes and analytics events read. Both requests run in viewModelScope through
 * launchSafe, whose error branch emits ViewState.Error. A status change also records an analytics
 * event, tagged success or failed, before its state is emitted.
 */
package kz.zalvafen.notifications.pushes.presentation.offers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.notifications.pushes.domain.analytics.PushNotificationAnalytics
import kz.zalvafen.notifications.pushes.domain.model.OfferStatus
import kz.zalvafen.notifications.pushes.domain.repository.OfferRepository
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationDataRepository
import kz.zalvafen.notifications.pushes.presentation.mappers.OfferResultUIMapper
import kz.zalvafen.notifications.pushes.presentation.offers.state.OfferViewState

private const val RESPONSE_TYPE_FAILED = "failed"

private const val RESPONSE_TYPE_SUCCESS = "success"

internal class OfferViewModel(
    private val offerRepository: OfferRepository,
    private val offerResultUIMapper: OfferResultUIMapper,
    private val pushNotificationAnalytics: PushNotificationAnalytics,
    val pushNotificationDataRepository: PushNotificationDataRepository,
) : ViewModel() {
    /**
     * No replay is configured, so a state emitted while nothing collects viewState is not kept for
     * a later collector.
     */
    private val _viewState = MutableSharedFlow<ViewState<OfferViewState>>()
    val viewState: SharedFlow<ViewState<OfferViewState>> = _viewState.asSharedFlow()

    /**
     * Stays empty until onLaunch runs, so a status change made before that sends the empty id to
     * the repository and analytics.
     */
    private var currentOfferId = ""

    /**
     * Read once, when the view model is built, then attached to every fetched offer.
     */
    private val mobileOperator = pushNotificationDataRepository.getMobileOperator()

    fun onLaunch(offerId: String) {
        currentOfferId = offerId
        getOfferInfo(offerId)
    }

    fun onChangeStatus(offerStatus: OfferStatus) {
        changeOfferStatus(offerStatus)
    }

    private fun getOfferInfo(offerId: String) {
        viewModelScope.launchSafe(
            onError = { e ->
                _viewState.emit(ViewState.Error(e))
            },
            onExecute = {
                val data = offerRepository.getOfferInfo(offerId)
                _viewState.emit(ViewState.Data(OfferViewState.OfferDataFetched(data, mobileOperator)))
            },
        )
    }

    /**
     * On success the repository response is mapped for the UI. On failure the same status is
     * logged as failed before the error is emitted.
     */
    private fun changeOfferStatus(offerStatus: OfferStatus) {
        viewModelScope.launchSafe(
            onError = { e ->
                sendEvent(offerStatus, RESPONSE_TYPE_FAILED)
                _viewState.emit(ViewState.Error(e))
            },
            onExecute = {
                val response = offerRepository.changeOfferStatus(currentOfferId, offerStatus)
                sendEvent(offerStatus, RESPONSE_TYPE_SUCCESS)
                _viewState.emit(
                    value = ViewState.Data(OfferViewState.ChangeOfferSuccess(offerResultUIMapper.map(response))),
                )
            },
        )
    }

    /**
     * Each status has its own analytics call, and both calls pass the stored offer id with the
     * outcome tag.
     */
    private fun sendEvent(offerStatus: OfferStatus, responseType: String) {
        when (offerStatus) {
            OfferStatus.ACCEPT -> {
                pushNotificationAnalytics.onOfferAcceptClicked(currentOfferId, responseType)
            }

            OfferStatus.REJECT -> {
                pushNotificationAnalytics.onOfferRejectClicked(currentOfferId, responseType)
            }
        }
    }
}
