/*
 * Turns user actions on offer screens into analytics events by calling AnalyticsManager.sendEvent
 * with an event name and a map of string parameters. Most event names and keys come from constants
 * in the same package, but a few events and keys are written inline. Methods that take a
 * PartnerMetricsItem copy its id, type, game flag and getAccordingOfferType result into the map.
 * Int offer ids are sent as decimal strings, and Boolean flags are sent as "true" or "false".
 */
package kz.zalvafen.gamification.offers.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.gamification.offers.impl.domain.model.PartnerMetricsItem

internal class OffersAnalytics(
    private val analyticsManager: AnalyticsManager
) {


    fun onForYouOfferInfoClicked(title: String) {
        analyticsManager.sendEvent(
            FOR_ME_OFFER_INFO_CLICK,
            params = mapOf(TITLE to title)
        )
    }

    fun trackOnForYouConnectionStatus(title: String) {
        analyticsManager.sendEvent(
            FOR_ME_CONNECTION_STATUS,
            params = mapOf(TITLE to title)
        )
    }

    /**
     * A null name is sent as an empty string, so every map value stays a non-null String.
     */
    fun onPartnerCopyClicked(data :PartnerMetricsItem) {
        analyticsManager.sendEvent(
            PARTNER_COPY_CLICK,
            params = mapOf(
                OFFER_ID to data.id,
                OFFER_TYPE to data.getAccordingOfferType(),
                TYPE to data.type,
                IS_GAME to data.isGame.toString(),
                NAME to (data.name ?: ""))
           )
    }

    fun onForYouHistoryOffersOffersClicked(
        id: String,
        title: String
    ) {
        analyticsManager.sendEvent(
            HISTORY_OFFERS_OFFERS_CLICK,
            params = mapOf(OFFER_ID to id,
                TITLE to title
            )
        )
    }

    /**
     * Sends only the event name, with no parameter map.
     */
    fun onHistoryOffersAllOffersClicked() {
        analyticsManager.sendEvent(
            HISTORY_OFFERS_ALL_OFFERS_CLICK
        )
    }

    fun onShowSortClicked(title: String) {
        analyticsManager.sendEvent(
            SHOW_SORT_CLICK,
            params = mapOf(
                TITLE to title,
            ),
        )
    }

    fun onOfferButtonClicked(data: PartnerMetricsItem) {
        analyticsManager.sendEvent(
            OFFER_BUTTON_CLICK,
            params = mapOf(
                OFFER_TYPE to data.getAccordingOfferType(),
                TYPE to data.type,
                IS_GAME to  data.isGame.toString(),
                OFFER_ID to data.id
            )
        )
    }


    /**
     * STATUS is fixed to "Connected" here, unlike onConnectStatusButtonClicked, which picks it
     * from a flag.
     */
    fun onOfferCopyGoClicked(data: PartnerMetricsItem) {
        analyticsManager.sendEvent(
            OFFER_COPY_GO_CLICK,
            params = mapOf(
                OFFER_TYPE to data.getAccordingOfferType(),
                TYPE to data.type,
                NAME to (data.name ?: ""),
                IS_GAME to data.isGame.toString(),
                OFFER_ID to data.id,
                STATUS to CONNECTED,
            )
        )
    }

    /**
     * isConnected maps to "Connected" or "Failed", and isGame maps to "yes" or "no" under the key
     * "game". Other methods send the game flag as "true" or "false" under "isGame", so consumers
     * see two formats for the same idea.
     */
    fun onConnectStatusButtonClicked(
        id: String,
        isConnected: Boolean,
        isGame: Boolean

    ) {
        analyticsManager.sendEvent(
            event = CONNECT_STATUS_BUTTON_CLICK,
            params = mapOf(
                OFFER_ID to id,
                STATUS to if (isConnected) CONNECTED else FAILED,
                GAME to if (isGame) YES else NO
            )
        )

    }
    /**
     * An offerId of 42 is sent as {"id": "42"}.
     */
    fun onForYouReplenishClick(offerId: Int) {
        analyticsManager.sendEvent(
            event = FOR_YOU_REPLENISH_CLICK,
            params = mapOf(OFFER_ID to offerId.toString())
        )
    }

    fun onForYouCancelClick(offerId: Int) {
        analyticsManager.sendEvent(
            event = FOR_YOU_CANCEL_CLICK,
            params = mapOf(OFFER_ID to offerId.toString())
        )
    }

    fun onForYouUsePointsClick(offerId: Int) {
        analyticsManager.sendEvent(
            event = FOR_YOU_USE_POINT_CLICK,
            params = mapOf(OFFER_ID to offerId.toString())
        )
    }

    fun onGameOfferConnectClick(offerId: Int) {
        analyticsManager.sendEvent(
            event = GAME_OFFER_CONNECT_CLICK,
            params = mapOf(OFFER_ID to offerId.toString())
        )
    }

    fun onGameSavePromocodeClicked(offerId: Int) {
        analyticsManager.sendEvent(
            event = GAME_PROMOCODE_SAVE_CLICK,
            params = mapOf(OFFER_ID to offerId.toString())
        )
    }

    /**
     * The event name is written inline here rather than taken from a shared constant.
     */
    fun forYouNoBalanceView(offerId: Int) {
        analyticsManager.sendEvent(
            event = "ForYou_NoBalance_View",
            params = mapOf(OFFER_ID to offerId.toString())
        )
    }

    /**
     * Both keys are written inline. The offer id goes under "Offer_id" instead of the "id" key
     * that OFFER_ID gives every other event, so queries for this event must use that key.
     */
    fun onCommunicationsOfferShown(
        offerId: Int,
        channel: String,
    ) {
        analyticsManager.sendEvent(
            event = "CommOffers_View",
            params = mapOf("Channel" to channel, "Offer_id" to offerId.toString())
        )
    }

    /**
     * The id is already a String and is passed through unchanged under the "id" key.
     */
    fun onConnectOfferConfirmationBottomSheet(
        id: String
    ) {
        analyticsManager.sendEvent(
            event = "ForMeOfferBottomSheet_Connect_Click",
            params = mapOf(OFFER_ID to id)
        )
    }
}
