/*
 * Analytics hooks fired on alert clicks, each receiving the alert code.
 */
package kz.talrevia.alert.api.presentation.analytics

interface ExternalAlertAnalytics {

    fun myTarifAlertBannerClick(code: String)
    fun onAlertButtonClick(code: String)
}
