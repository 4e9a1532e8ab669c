/*
 * Reports the user's answer to the location permission prompt as analytics events, and each event
 * carries the same parameter map.
 */
package kz.zalvafen.geolocation.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

internal class GeoLocationAnalytics(
    private val analyticsManager: AnalyticsManager
) {

    fun permissionAccepted(subsId: String){
       analyticsManager.sendEvent("Geopozition_Accept_Click", getParams(subsId))
    }  
    fun permissionDenied(subsId: String){
        analyticsManager.sendEvent("Geopozition_Reject_Click", getParams(subsId))
    }

    /**
     * Both events send responseCode as the literal success, accept and reject alike, and an empty
     * subsId is sent as it is.
     */
    private fun getParams(subsId: String): Map<String, String>{
        return mapOf(
            "responseCode" to "success",
            "subsid" to subsId
        )
    }

}
