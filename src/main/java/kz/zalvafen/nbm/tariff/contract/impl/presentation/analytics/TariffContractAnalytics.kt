/*
 * Reports user actions and screen shows in the tariff contract flow to the shared analytics
 * manager as named events with string parameters. The two overrides serve the external analytics
 * contract, and the other methods are called within this feature. Only OtherTarifs_Connect_Click
 * and OtherTarriffs_OK_Click also pass AttributionAnalyticsScope. Every other event relies on the
 * manager's defaults for scope and, where no params are given, for parameters.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.nbm.tariff.contract.api.presentation.analytics.ExternalTariffContractAnalytics

class TariffContractAnalytics(
    private val analyticsManager: AnalyticsManager
) : ExternalTariffContractAnalytics {

    /**
     * Sends the tariff id under the key tarifId. Other events use tariffid or tarif_id, so each
     * key must stay exactly as written for its own event.
     */
    override fun otherTarriffsContractTarifClick(tariffId: String) {
        analyticsManager.sendEvent(
            event = "OtherTarifs_Connect_Click",
            params = mapOf("tarifId" to tariffId),
            analyticsScope = AttributionAnalyticsScope
        )
    }

    override fun myTariffContractTarifPaymentClick() {
        analyticsManager.sendEvent(event = "MyTariff_ContractTarifPayment_Click")
    }

    fun contractTarifContinueClick() {
        analyticsManager.sendEvent(event = "ContractTarif_Continue_Click")
    }

    fun contractTarifIinConfirmClick() {
        analyticsManager.sendEvent(event = "ContractTarif_IINConfirm_Click")
    }

    fun contractTarifRegistrationClick() {
        analyticsManager.sendEvent(event = "ContractTarif_Registration_Click")
    }

    fun iinErrorOfficesClick() {
        analyticsManager.sendEvent(event = "IINError_Offices_Click")
    }

    fun contractTarifRegistrationErrorShow() {
        analyticsManager.sendEvent(event = "ContractTarif_RegistrationError_Show")
    }

    fun changeTariffRecipientTipShow() {
        // The event name OtherTarriffs_ExitSharingInfo_View does not follow the method name, so
        // search by this string when tracing the event.
        analyticsManager.sendEvent(event = "OtherTarriffs_ExitSharingInfo_View")
    }

    fun contractTarifRegistrationSuccessShow() {
        analyticsManager.sendEvent(event = "ContractTarif_RegistrationSuccess_Show")
    }

    fun contractTarifTariffConnectClick(tariffId: String) {
        analyticsManager.sendEvent(
            event = "ContractTarif_TariffConnect_Click",
            params = mapOf("tarifId" to tariffId)
        )
    }

    /**
     * isSuccess becomes responseCode "success" or "error". For example, a failed connection of
     * tariff 42 sends tariffid "42" and responseCode "error".
     */
    fun otherTarriffsOkClick(tariffId: String, isSuccess: Boolean) {
        analyticsManager.sendEvent(
            event = "OtherTarriffs_OK_Click",
            params = mapOf(
                "tariffid" to tariffId,
                "responseCode" to if (isSuccess) "success" else "error"
            ),
            analyticsScope = AttributionAnalyticsScope
        )
    }

    fun changeTarifPopUpConnectClick(tariffId: String) {
        analyticsManager.sendEvent(
            event = "ChangeTarifPopUp_Connect_Click",
            params = mapOf("tarif_id" to tariffId)
        )
    }

    /**
     * Sends the same success or error mapping as otherTarriffsOkClick, but under the key status
     * and without the attribution scope.
     */
    fun statusPagePopUp(tariffId: String, isSuccess: Boolean) {
        analyticsManager.sendEvent(
            event = "StatusPage_PopUp",
            params = mapOf(
                "status" to if (isSuccess) "success" else "error",
                "tarif_id" to tariffId
            )
        )
    }

    /**
     * paid is sent as its decimal string, for example 3 becomes "3", since every parameter value
     * in this class is a string.
     */
    fun contractTarifInfoShow(paid: Int) {
        analyticsManager.sendEvent(
            event = "ContractTarif_Info_Show",
            params = mapOf("paid" to paid.toString())
        )
    }
}
