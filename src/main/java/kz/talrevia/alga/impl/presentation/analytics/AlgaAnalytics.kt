/*
 * Turns user actions on the Alga screens into named analytics events sent through
 * AnalyticsManager, with one fixed event name per method. Most methods send a bare event, while
 * the connect-status and rating pop-up methods attach a single parameter map. Each method sends
 * exactly one event, and the class keeps no state of its own besides the manager.
 */
package kz.talrevia.alga.impl.presentation.analytics

import java.net.SocketTimeoutException
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.domain.error.DataConnectionError

internal class AlgaAnalytics(
    private val analyticsManager: AnalyticsManager
) {

    fun onConnectionButtonClick() {
        analyticsManager.sendEvent("Alga2Start_Connect_Click")
    }

    fun onActivityRecognitionAccessClick() {
        analyticsManager.sendEvent("Health_Agree_Click")
    }

    fun onActivityRecognitionDenyClick() {
        analyticsManager.sendEvent("Health_Disagree_Click")
    }

    /**
     * Reports the result of a connect attempt as the status parameter, where a null throwable
     * counts as success.
     */
    fun alga2ConnectStatus(throwable: Throwable?) {
        val status = when {
            throwable == null -> {
                "success"
            }

            // Only a DataConnectionError has its underlying cause checked: one that wraps a
            // SocketTimeoutException gives load_error, and any other underlying cause gives
            // no_internet.
            throwable is DataConnectionError && throwable.underlying is SocketTimeoutException -> {
                "load_error"
            }

            // Any throwable that is not a DataConnectionError, such as an IllegalStateException,
            // falls through to load_slowly.
            throwable is DataConnectionError && throwable.underlying !is SocketTimeoutException -> {
                "no_internet"
            }

            else -> {
                "load_slowly"
            }
        }
        analyticsManager.sendEvent(
            "Alga2_Connect_Status",
            mapOf("status" to status)
        )
    }

    fun onReplenishBalanceOpenClick() {
        analyticsManager.sendEvent("PopUpTopUpAlga2_TopUp_Click")
    }

    fun onReplenishBalanceCancelClick() {
        analyticsManager.sendEvent("PopUpTopUpAlga2_Cancel_Click")
    }

    fun onAlgaConditionsOpeningActionClick() {
        analyticsManager.sendEvent("Alga_Info_Click")
    }

    fun onBonusPlaceOpeningActionClick() {
        analyticsManager.sendEvent("Alga2_BonusPlace_Click")
    }

    fun onHistoryOpeningActionClick() {
        analyticsManager.sendEvent("Alga2_History_Click")
    }

    fun onSettingsOpeningActionClick() {
        analyticsManager.sendEvent("Alga2_Settings_Click")
    }

    fun onReplenishBalanceOpeningActionClick() {
        analyticsManager.sendEvent("Alga2_Pay_Click")
    }

    fun onRatingOpeningActionClick() {
        analyticsManager.sendEvent("Alga2_Rating_Click")
    }

    fun onChangeTariffButtonClick() {
        analyticsManager.sendEvent("Alga2Start_GoToTarif_Click")
    }

    /**
     * The action string goes into the action parameter unchanged.
     */
    fun onActionRatingBottomSheetClick(action: String) {
        analyticsManager.sendEvent(
            event = "RatingAlga_PopUp_Click",
            params = mapOf("action" to action)
        )
    }

    fun onRatingConditionsButtonClick() {
        analyticsManager.sendEvent("RatingAlga_Info_Click")
    }

    fun onSharingButtonClick() {
        analyticsManager.sendEvent("RatingAlga_Share_Click")
    }

}
