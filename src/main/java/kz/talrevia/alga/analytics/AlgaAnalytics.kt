/*
 * Declares the Alga screen click events that callers report, one method per tracked action.
 */
package kz.talrevia.alga.analytics

interface AlgaAnalytics {
    fun onAlgaStartConnectClick()
    fun onAlgaStartConditionsClick()
    fun onHealthAgreeClick()
    fun onHealthDisagreeClick()
    fun onAlgaStartChangeTarifClick()
    fun onAlgaConditionsClick()
    fun onAlgaPopupBalanceClick(serviceId: String)
}
