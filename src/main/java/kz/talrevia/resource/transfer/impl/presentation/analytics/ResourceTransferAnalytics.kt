/*
 * Turns user actions on the resource transfer screens into named analytics events sent through the
 * injected AnalyticsManager. Each method sends exactly one event under a fixed name. Some methods
 * attach a map of string parameters, converting booleans, enum values and numbers to strings
 * first. The class keeps no state of its own, so its methods can be called in any order.
 */
package kz.talrevia.resource.transfer.impl.presentation.analytics

import kz.talrevia.resource.transfer.impl.presentation.model.history.HistoryFilterCode
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

internal class ResourceTransferAnalytics(
    private val analyticsManager: AnalyticsManager
){

    fun resourcesSettingsClick(){
        analyticsManager.sendEvent(event = "Resources_Settings_Click")
    }

    fun resourcesTransferClick(){
        analyticsManager.sendEvent(event = "Resources_Transfer_Click")
    }

    /**
     * Reports the outcome of a share. isSuccess is sent as responseCode "success" or "error", and
     * payment is sent as "true" or "false". resourceType and count are passed through unchanged.
     */
    fun resourcesShareClick(
        resourceType: String,
        count: String,
        isSuccess: Boolean,
        payment: Boolean
    ){
        analyticsManager.sendEvent(
            event = "Resources_Share_Click",
            params = mapOf(
                "resourceType" to resourceType,
                "count" to count,
                "responseCode" to if (isSuccess) "success" else "error",
                "payment" to payment.toString()
            )
        )
    }

    /**
     * The number is sent as given, with no formatting applied.
     */
    fun resourcesInviteClick(
        number: String
    ){
        analyticsManager.sendEvent(
            event = "Resources_Invite_Click",
            params = mapOf(
                "number" to number
            )
        )
    }

    fun resourcesMainAccountClick(){
        analyticsManager.sendEvent(event = "Resources_MainAccount_Click")
    }

    fun resourcesInfoClick(){
        analyticsManager.sendEvent(event = "Resources_Info_Click")
    }

    fun resourcesHistoryClick(){
        analyticsManager.sendEvent(event = "Resources_History_Click")
    }

    /**
     * Maps the filter chip to a period label, for example PERIOD becomes "freeperiod". The when is
     * exhaustive over HistoryFilterCode, so adding an enum entry fails compilation until a label
     * is added here.
     */
    fun resourcesHistoryTipsClick(code: HistoryFilterCode){
        analyticsManager.sendEvent(
            event = "Resources_HistoryTips_Click",
            params = mapOf(
                "period" to when (code) {
                    HistoryFilterCode.WEEK -> "week"
                    HistoryFilterCode.MONTH -> "month"
                    HistoryFilterCode.PERIOD -> "freeperiod"
                }
            )
        )
    }

    /**
     * days is sent as its decimal string, so 30 becomes "30".
     */
    fun resourcesHistoryPeriodClick(
        days: Long
    ){
        analyticsManager.sendEvent(
            event = "Resources_HistoryPeriod_Click",
            params = mapOf(
                "days" to days.toString()
            )
        )
    }

    fun resourcesHistoryStatusPage(status: String){
        analyticsManager.sendEvent(
            event = "Resources_HistoryStatus_Page",
            params = mapOf(
                "status" to status
            )
        )
    }

    /**
     * variant is forwarded unchanged as the only parameter.
     */
    fun transferResourcesShowTest(variant: String){
        analyticsManager.sendEvent(
            event = "Transfer_Resources_Show_TEST",
            params = mapOf(
                "variant" to variant
            )
        )
    }

    fun resourcesReconnectTariffClick(){
        analyticsManager.sendEvent(event = "Resources_ReconnectTariff_Click")
    }

    fun resourcesShowInfoClick(){
        analyticsManager.sendEvent(event = "Resources_ShowInfoClick")
    }

    fun resourcesTopUpClick(){
        analyticsManager.sendEvent(event = "Resources_TopUp_Click")
    }

    /**
     * errorType is passed through unchanged as the only parameter.
     */
    fun screenResourcesError(errorType: String){
        analyticsManager.sendEvent(
            event = "Screen_Resources_Error",
            params = mapOf(
                "errorType" to errorType
            )
        )
    }
}
