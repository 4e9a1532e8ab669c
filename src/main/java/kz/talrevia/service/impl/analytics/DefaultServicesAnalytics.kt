/*
 * Sends each services analytics hook to AnalyticsManager as one named event with a map of string
 * parameters. The page, my-services and service-type hooks send a single fixed key. The rest build
 * their map through getAllServiceParams, which always holds service_id and adds category_id only
 * when one is given. The connect-result hook also appends a status entry to that map. No state is
 * kept between calls, so the hooks can be called in any order.
 */
package kz.talrevia.service.impl.analytics

import kz.talrevia.service.api.analytics.ServicesAnalytics
import kz.zalvafen.analytics.AnalyticsManager

/**
 * This key is shared so that both the single-key maps and the combined maps report the id under
 * the same name.
 */
private const val SERVICE_ID = "service_id"

class DefaultServicesAnalytics(
    private val analyticsManager: AnalyticsManager
) : ServicesAnalytics {
    /**
     * The tab goes under the section key, not under a service key.
     */
    override fun servicesPageClick(tab: String) {
        analyticsManager.sendEvent(
            "Services_Page_Click",
            mapOf("section" to tab)
        )
    }

    override fun myServicesMoreClick(serviceId: String) {
        analyticsManager.sendEvent(
            "MyServices_More_Click",
            mapOf(SERVICE_ID to serviceId)
        )
    }

    override fun servicesServiceTypeClick(serviceType: String) {
        analyticsManager.sendEvent(
            "Services_ServiceType_Click",
            mapOf("service_type" to serviceType)
        )
    }

    /**
     * The category is non-null here, so this event always carries category_id.
     */
    override fun allServicesMoreClick(serviceId: String, categoryId: String) {
        analyticsManager.sendEvent(
            "AllServices_More_Click",
            getAllServiceParams(serviceId, categoryId)
        )
    }

    override fun allServicesConnectClick(serviceId: String, categoryId: String?) {
        analyticsManager.sendEvent(
            "AllServices_Connect_Click",
            getAllServiceParams(serviceId, categoryId)
        )
    }

    override fun allServiceDetailsConnectClick(serviceId: String, categoryId: String?) {
        analyticsManager.sendEvent(
            "AllServiceDetails_Connect_Click",
            getAllServiceParams(serviceId, categoryId)
        )
    }

    override fun allServiceDetailsConditionsClick(serviceId: String, categoryId: String?) {
        analyticsManager.sendEvent(
            "AllServiceDetails_Conditions_Click",
            getAllServiceParams(serviceId, categoryId)
        )
    }

    override fun popUpAllServiceConfirmationConnect(serviceId: String, categoryId: String?) {
        analyticsManager.sendEvent(
            "PopUpAllService_Confirmation_Connect",
            getAllServiceParams(serviceId, categoryId)
        )
    }

    override fun popUpAllServiceConnectCancel(serviceId: String, categoryId: String?) {
        analyticsManager.sendEvent(
            "PopUpAllService_Connect_Cancel",
            getAllServiceParams(serviceId, categoryId)
        )
    }

    override fun allServicesPopUpBalanceClick(serviceId: String, categoryId: String?) {
        analyticsManager.sendEvent(
            "AllServices_PopUpBalance_Click",
            getAllServiceParams(serviceId, categoryId)
        )
    }

    override fun allServiceDetailsConnectDetailsShow(
        serviceId: String,
        categoryId: String?,
        isSuccess: Boolean
    ) {
        analyticsManager.sendEvent(
            "AllServiceDetails_ConnectDetails_Show",
            getAllServiceParams(serviceId, categoryId).apply {
                // apply mutates the fresh map built for this call only, so the status key never
                // leaks into other events. For example, service "s1" with a null category and
                // isSuccess false sends {service_id=s1, status=error}.
                put(
                    "status",
                    if (isSuccess) {
                        "success"
                    } else {
                        "error"
                    }
                )
            }
        )
    }

    override fun allServiceDetailsDisconnectClick(serviceId: String, categoryId: String?) {
        analyticsManager.sendEvent(
            "AllServiceDetails_Disconnect_Click",
            getAllServiceParams(serviceId, categoryId)
        )
    }

    override fun popUpAllServiceConfirmationDisconnect(serviceId: String, categoryId: String?) {
        analyticsManager.sendEvent(
            "PopUpAllService_Confirmation_Disconnect",
            getAllServiceParams(serviceId, categoryId)
        )
    }

    override fun popUpAllServiceDisconnectCancel(serviceId: String, categoryId: String?) {
        analyticsManager.sendEvent(
            "PopUpAllService_Disconnect_Cancel",
            getAllServiceParams(serviceId, categoryId)
        )
    }

    // The category is only reported when it is known
    private fun getAllServiceParams(serviceId: String, categoryId: String?) =
        hashMapOf<String, String>(
            SERVICE_ID to serviceId
        ).apply {
            // The map is a mutable HashMap so the connect-result hook can add more keys. A null
            // category leaves only service_id, while an empty string is still added as
            // category_id.
            categoryId?.let {
                put("category_id", it)
            }
        }
}
