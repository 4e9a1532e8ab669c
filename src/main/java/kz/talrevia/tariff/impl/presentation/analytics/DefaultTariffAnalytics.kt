/*
 * Turns tariff-screen user actions, navigation results and load outcomes into named analytics
 * events and sends them through the injected AnalyticsManager. Each method pairs a fixed event
 * name with a small map of string parameters, and the class keeps no state besides the manager, so
 * its methods can be called in any order and any number of times. Failure callbacks pass their
 * Throwable through getErrorTypeByError, which reports the two insufficient-funds exceptions as
 * "no_balance" and hands every other error to the shared getErrorType extension. Three of the
 * connecting events also pass AttributionAnalyticsScope as a third argument to sendEvent.
 */
package kz.talrevia.tariff.impl.presentation.analytics

import kz.talrevia.core.common.utils.getErrorType
import kz.talrevia.service.api.domain.exception.InsufficientFundsForServiceException
import kz.talrevia.tariff.impl.domain.exception.InsufficientFundsForTariffException
import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

/**
 * Several events share this key. Its value is always Boolean.toString(), so the analytics side
 * receives the strings "true" or "false" and never a Boolean.
 */
private const val IS_AUTHORIZED_PARAM = "is_authorized"

private const val PAGE_TYPE_PARAM = "page_type"

private const val ID_PARAM = "id"

private const val RESOURCE_NAME_PARAM = "resource_name"

/**
 * The value under this key is SUCCESS_VALUE, ERROR_VALUE, a derived error type from
 * getErrorTypeByError, or a caller-supplied status, depending on the event.
 */
private const val STATUS_PARAM = "status"
private const val ACTIONBAR_ACTION_PARAM = "actionbar_action"
private const val ACTION_PARAM = "action"
/**
 * Both values are matched exactly against openingResource in onNavigateMyTariffSuccess; an input
 * that differs even in case sends no event.
 */
private const val CONTENT_OPTIONS_VALUE = "CONTENT_OPTIONS"
private const val TARIFF_CARD_VALUE = "TARIFF_CARD"
private const val SUCCESS_VALUE = "success"
private const val ERROR_VALUE = "error"

/**
 * The failed and successful connecting popups both use this event name and differ only in the
 * status value, so any consumer has to read status to tell them apart.
 */
private const val STATUS_PAGE_POPUP_EVENT = "StatusPage_popUp"

private const val TARIFF_ID_PARAM = "tarif_id"

private const val SERVICE_ID_PARAM = "service_id"

/**
 * Sent as the error type in place of getErrorType() whenever isNoBalanceError holds for the
 * throwable.
 */
private const val NO_BALANCE_ERROR_TYPE = "no_balance"

internal class DefaultTariffAnalytics(
    private val analyticsManager: AnalyticsManager
) : TariffAnalytics {

    /**
     * Maps the flag to a section label, so true sends section "info" and false sends section
     * "tariff_card". The id is sent with both.
     */
    override fun onConditionsClick(isInfoClick: Boolean, id: String) {
        val section = if (isInfoClick) "info" else "tariff_card"
        analyticsManager.sendEvent(
            event = "MyTariff_more_Click",
            params = mapOf("section" to section, ID_PARAM to id)
        )
    }

    override fun onRefreshButtonClick() {
        analyticsManager.sendEvent("MyTariff_DownloadRefresh_Click")
    }

    override fun onShowErrorSnackbar() {
        analyticsManager.sendEvent("MyTariff_DownloadError_View")
    }

    override fun onReconnectTariffButtonClick(id: String) {
        analyticsManager.sendEvent(
            event = "MyTariff_reconnectTarif_Click",
            params = mapOf(ID_PARAM to id)
        )
    }

    override fun onReplenishBalanceButtonClick() {
        analyticsManager.sendEvent("MyTariff_topUp_Click")
    }

    override fun onReconnectServiceButtonClick(id: String) {
        analyticsManager.sendEvent(
            event = "MyTariff_reconnectService_Click",
            params = mapOf(ID_PARAM to id)
        )
    }

    override fun onDisconnectServiceButtonClick(id: String) {
        analyticsManager.sendEvent(
            event = "MyTariff_disconnectService_Click",
            params = mapOf(ID_PARAM to id)
        )
    }

    override fun onResourceItemClick(resourceType: String, id: String) {
        analyticsManager.sendEvent(
            event = "MyTariff_TarifResources_Click",
            params = mapOf(RESOURCE_NAME_PARAM to resourceType, ID_PARAM to id)
        )
    }

    override fun onChangeTariffButtonInConditionsScreen(id: String) {
        analyticsManager.sendEvent(
            event = "MyTariffMore_ChangeTarif_Click",
            params = mapOf(ID_PARAM to id)
        )
    }

    override fun onChangeServiceButtonInConditionsScreen(id: String) {
        analyticsManager.sendEvent(
            event = "MyTariffMore_changeService_Click",
            params = mapOf(ID_PARAM to id)
        )
    }

    override fun onConnectServiceButtonInConditionsScreen(id: String) {
        analyticsManager.sendEvent(
            event = "MyTariffMore_connectService_Click",
            params = mapOf(ID_PARAM to id)
        )
    }

    /**
     * The incoming action is reported under "option_name" here, while onBannerButtonClick reports
     * it under "action_name" and onOptionsActionClick under "actionbar_action".
     */
    override fun onAdditionalOptionItemClick(action: String) {
        analyticsManager.sendEvent(
            event = "TarifResources_Options_Click",
            params = mapOf("option_name" to action)
        )
    }

    override fun onBannerButtonClick(action: String) {
        analyticsManager.sendEvent(
            event = "MyTariff_Banner_Action",
            params = mapOf("action_name" to action)
        )
    }

    override fun onOptionsActionClick(action: String) {
        analyticsManager.sendEvent(
            event = "MyTariff_ActionBar_Click",
            params = mapOf(ACTIONBAR_ACTION_PARAM to action)
        )
    }

    /**
     * Shares its event name with onFailedConfirmReconnection. Only the status value tells success
     * from failure.
     */
    override fun onSuccessfulConfirmReconnection(id: String) {
        analyticsManager.sendEvent(
            event = "PopUp_reconnect_Click",
            params = mapOf(ID_PARAM to id, STATUS_PARAM to SUCCESS_VALUE)
        )
    }

    override fun onSuccessfulConfirmDisconnection(id: String) {
        analyticsManager.sendEvent(
            event = "PopUp_disconnect_Click",
            params = mapOf(ID_PARAM to id, STATUS_PARAM to SUCCESS_VALUE)
        )
    }

    /**
     * The status comes from the throwable. For example, an InsufficientFundsForTariffException
     * sends status "no_balance" under the "PopUp_reconnect_Click" event, and any other error sends
     * whatever getErrorType() returns.
     */
    override fun onFailedConfirmReconnection(id: String, throwable: Throwable) {
        analyticsManager.sendEvent(
            event = "PopUp_reconnect_Click",
            params = mapOf(ID_PARAM to id, STATUS_PARAM to getErrorTypeByError(throwable))
        )
    }

    override fun onFailedConfirmDisconnection(id: String, throwable: Throwable) {
        analyticsManager.sendEvent(
            event = "PopUp_disconnect_Click",
            params = mapOf(ID_PARAM to id, STATUS_PARAM to getErrorTypeByError(throwable))
        )
    }

    override fun onTopUpBalanceButtonClick() {
        analyticsManager.sendEvent("PopUp_TopUpBalance_Click")
    }

    /**
     * Opening sends both action "open" and the resource name, but closing sends only action
     * "close", so a close event cannot be linked to a specific resource from its parameters.
     */
    override fun onOpenSpecialResources(resources: String) {
        analyticsManager.sendEvent(
            event = "MyTariff_SpecialResources_Click",
            params = mapOf(ACTION_PARAM to "open", RESOURCE_NAME_PARAM to resources)
        )
    }

    override fun onCloseSpecialResources() {
        analyticsManager.sendEvent(
            event = "MyTariff_SpecialResources_Click",
            params = mapOf(ACTION_PARAM to "close")
        )
    }

    /**
     * Only the two known values send an event. For example, "TARIFF_CARD" sends
     * MainDisplay_MyTarif_Click, and "CONTENT_OPTIONS" sends MainDisplay_ActionBar_Click with
     * actionbar_action "showMyTariff". Any other string falls through the when and is silently
     * ignored.
     */
    override fun onNavigateMyTariffSuccess(openingResource: String) {
        when (openingResource) {
            TARIFF_CARD_VALUE -> {
                analyticsManager.sendEvent(
                    event = "MainDisplay_MyTarif_Click",
                    mapOf(STATUS_PARAM to SUCCESS_VALUE)
                )
            }

            CONTENT_OPTIONS_VALUE -> {
                analyticsManager.sendEvent(
                    event = "MainDisplay_ActionBar_Click",
                    mapOf(
                        STATUS_PARAM to SUCCESS_VALUE,
                        ACTIONBAR_ACTION_PARAM to "showMyTariff"
                    )
                )
            }
        }
    }

    /**
     * The error type is computed once, before branching. A non-null actionType sends the action
     * bar event with that action. A null actionType sends the MyTarif click event with status
     * only. Together these mirror the two success events in onNavigateMyTariffSuccess.
     */
    override fun onNavigateMyTariffFailed(actionType: String?, throwable: Throwable) {
        val errorTypeByError = getErrorTypeByError(throwable)

        actionType?.let {
            analyticsManager.sendEvent(
                event = "MainDisplay_ActionBar_Click",
                mapOf(STATUS_PARAM to errorTypeByError, ACTIONBAR_ACTION_PARAM to actionType)
            )
        } ?: run {
            analyticsManager.sendEvent(
                event = "MainDisplay_MyTarif_Click",
                mapOf(STATUS_PARAM to errorTypeByError)
            )
        }
    }

    /**
     * The status string is forwarded unchanged. Only the account flag is mapped, to "main" or
     * "subaccount".
     */
    override fun onTariffInfoLoaded(status: String, isMainAccountSelected: Boolean) {
        val accountType = if (isMainAccountSelected) "main" else "subaccount"
        analyticsManager.sendEvent(
            "MyTariff_Account",
            params = mapOf(
                STATUS_PARAM to status,
                "account_type" to accountType,
            )
        )
    }

    override fun onConfirmationTariffResetButtonClick() {
        analyticsManager.sendEvent("BottomSheetChangeTarif_SelectTarif_Click")
    }

    override fun onCancellationTariffResetButtonClick() {
        analyticsManager.sendEvent("BottomSheetChangeTarif_Cancel_Click")
    }

    /**
     * selectedFilterCode is sent as page_type without any checking, and the authorization flag is
     * sent as "true" or "false".
     */
    override fun onTariffListFilterSelected(selectedFilterCode: String, isAuthorized: Boolean) {
        analyticsManager.sendEvent(
            event = "OtherTarifs_Type_Page",
            params = mapOf(
                PAGE_TYPE_PARAM to selectedFilterCode,
                IS_AUTHORIZED_PARAM to isAuthorized.toString()
            )
        )
    }

    override fun onTariffListMoreButtonClick(tariffId: String, isAuthorized: Boolean) {
        analyticsManager.sendEvent(
            event = "OtherTarifs_more_Click",
            params = mapOf(
                TARIFF_ID_PARAM to tariffId,
                IS_AUTHORIZED_PARAM to isAuthorized.toString()
            )
        )
    }

    override fun onTariffListCollectButtonClick(tariffId: String) {
        analyticsManager.sendEvent(
            event = "OtherTarifs_collect_Click",
            params = mapOf(TARIFF_ID_PARAM to tariffId)
        )
    }

    /**
     * Uses the same event name as onArchivedTariffItemClick but sends no parameters. The two are
     * told apart only by whether tariff_name is present.
     */
    override fun onArchivedTariffsItemClick() {
        analyticsManager.sendEvent(event = "OtherTarifs_ArchiveTarif_Click")
    }

    override fun onArchivedTariffItemClick(name: String) {
        analyticsManager.sendEvent(
            event = "OtherTarifs_ArchiveTarif_Click",
            params = mapOf("tariff_name" to name)
        )
    }

    override fun onConnectingButtonClick(tariffId: String, fill: String?) {
        // mutableMapOf infers MutableMap<String, String> here, which lets fill be added
        // afterwards. When fill is null, the map holds only tarif_id.
        val params = mutableMapOf(TARIFF_ID_PARAM to tariffId)
        fill?.let { params["fill"] = it }

        // AttributionAnalyticsScope is passed positionally as the third argument, after the named
        // event and params arguments. onConnectingRightNowClick and onConnectingLaterClick send it
        // the same way.
        analyticsManager.sendEvent(
            event = "OtherTarifs_Connect_Click",
            params = params,
            AttributionAnalyticsScope
        )
    }

    override fun changeTariffRecipientTipShow() {
        analyticsManager.sendEvent(event = "OtherTarriffs_ExitSharingInfo_View")
    }

    override fun onConnectingConfirmationClick(tariffId: String) {
        analyticsManager.sendEvent(
            event = "ChangeTarifPopUp_Connect_Click",
            params = mapOf(TARIFF_ID_PARAM to tariffId)
        )
    }

    override fun onConnectingCancellationClick(tariffId: String) {
        analyticsManager.sendEvent(
            event = "ChangeTarifPopUp_Cancel_Click",
            params = mapOf(TARIFF_ID_PARAM to tariffId)
        )
    }

    /**
     * The right-now and next-period choices use distinct event names, and both carry the
     * attribution scope, unlike the confirmation and cancellation clicks above.
     */
    override fun onConnectingRightNowClick(tariffId: String) {
        analyticsManager.sendEvent(
            event = "ChangeTarifPopUpConnect_ConnectNow_Click",
            params = mapOf(TARIFF_ID_PARAM to tariffId),
            AttributionAnalyticsScope
        )
    }

    override fun onConnectingLaterClick(tariffId: String) {
        analyticsManager.sendEvent(
            event = "ChangeTarifPopUpConnect_ConnectNextPeriod_Click",
            params = mapOf(TARIFF_ID_PARAM to tariffId),
            AttributionAnalyticsScope
        )
    }

    /**
     * Hard-codes ERROR_VALUE rather than deriving an error type, because no throwable is available
     * to this callback.
     */
    override fun onFailedConnectingStatusMessageShow(tariffId: String) {
        analyticsManager.sendEvent(
            event = STATUS_PAGE_POPUP_EVENT,
            params = mapOf(
                STATUS_PARAM to ERROR_VALUE,
                TARIFF_ID_PARAM to tariffId
            )
        )
    }

    override fun onSuccessfulConnectingStatusMessageShow(tariffId: String) {
        analyticsManager.sendEvent(
            event = STATUS_PAGE_POPUP_EVENT,
            params = mapOf(
                STATUS_PARAM to SUCCESS_VALUE,
                TARIFF_ID_PARAM to tariffId
            )
        )
    }

    /**
     * The switch state chooses the event name rather than a parameter. For example, isSwitched
     * true sends Constructor_Switch_on_Click with service_id set to the id.
     */
    override fun onConstructorSwitchableResourceClick(id: String, isSwitched: Boolean) {
        analyticsManager.sendEvent(
            event = if (isSwitched) "Constructor_Switch_on_Click" else "Constructor_Switch_off_Click",
            params = mapOf(SERVICE_ID_PARAM to id)
        )
    }

    override fun onConstructorSelectableResourceClick(id: String) {
        analyticsManager.sendEvent(
            event = "Constructor_Select_Click",
            params = mapOf(SERVICE_ID_PARAM to id)
        )
    }

    override fun myTariffAlga2Click() {
        analyticsManager.sendEvent("MyTariff_Alga2_Click")
    }

    override fun myTariffInternetResourcesTumarClick() {
        analyticsManager.sendEvent("Internet_SafeInternet_Click")
    }

    override fun myTariffTumarStatisticsClick() {
        analyticsManager.sendEvent("MyTariff_SafeInternetInfo_Click")
    }

    override fun myTariffReconnectOkView() {
        analyticsManager.sendEvent("MyTariff_Reconnect_OK_View")
    }

    /**
     * buildMap always puts status and is_authorized, and adds error_type only for Status.Error.
     * For example, Error(InsufficientFundsForServiceException) sends status "error",
     * is_authorized, and error_type "no_balance", while Success sends just the first two keys.
     */
    override fun otherTarifsCatalogView(status: TariffAnalytics.Status, isAuthorized: Boolean) {
        analyticsManager.sendEvent(
            event = "OtherTarifs_Catalog_View",
            params = buildMap {
                put(STATUS_PARAM, status.getValue())
                put(IS_AUTHORIZED_PARAM, isAuthorized.toString())
                if (status is TariffAnalytics.Status.Error) {
                    put("error_type", getErrorTypeByError(status.throwable))
                }
            }
        )
    }

    override fun resourcesProlongClick() {
        analyticsManager.sendEvent(event = "Resources_Prolong_Click")
    }

    override fun resourcesProlongOkClick(
        responseCode: String,
        resourceType: String,
    ) {
        // The keys here are the camelCase strings "responseCode" and "resourceType", unlike the
        // snake_case keys used elsewhere. Both values are forwarded as given.
        analyticsManager.sendEvent(
            event = "Resources_ProlongOk_Click",
            params = mapOf(
                "responseCode" to responseCode,
                "resourceType" to resourceType,
            )
        )
    }

    override fun myTariffFeaturesClick(code: String) {
        analyticsManager.sendEvent(
            event = "MyTariff_Features_Click",
            params = mapOf("code" to code)
        )
    }

    override fun onConditionClick() {
        analyticsManager.sendEvent("MyTariff_Terms_Click")
    }

    /**
     * The no-balance check runs first, so both insufficient-funds exceptions always report
     * "no_balance" no matter what getErrorType() would return for them. All failure callbacks and
     * otherTarifsCatalogView share this mapping.
     */
    private fun getErrorTypeByError(throwable: Throwable) =
        if (throwable.isNoBalanceError()) {
            NO_BALANCE_ERROR_TYPE
        } else {
            throwable.getErrorType()
        }

    /**
     * Uses `is` checks, so subclasses of either exception also match. A wrapped cause is not
     * inspected, so an insufficient-funds error nested inside another throwable falls back to
     * getErrorType().
     */
    private fun Throwable.isNoBalanceError(): Boolean =
        this is InsufficientFundsForTariffException ||
                this is InsufficientFundsForServiceException
}
