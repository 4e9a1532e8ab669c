/*
 * Turns TV and Qino screen events into named analytics events sent through AnalyticsManager. One
 * class implements both the internal FwaTvAnalytics and the external ExternalFwaTvAnalytics, so
 * both sides report through the same manager. Each method sends exactly one event with a fixed
 * name or a name chosen from its arguments. Some methods also add a small parameter map built from
 * their arguments.
 */
package kz.zalvafen.fmc.tv.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.fmc.tv.api.presentation.analytics.ExternalFwaTvAnalytics

class DefaultFwaTvAnalytics(
    private val analyticsManager: AnalyticsManager,
) : FwaTvAnalytics, ExternalFwaTvAnalytics {

    /**
     * Not declared in FwaTvAnalytics, so this override and the next one come from
     * ExternalFwaTvAnalytics.
     */
    override fun onQinoShowedInMyTariffScreen() {
        analyticsManager.sendEvent(event = "MyTariff_Qino_show")
    }

    override fun onQinoClickedInMyTariffScreen() {
        analyticsManager.sendEvent(event = "MyTarif_Qino_Click")
    }

    override fun onQinoAllChannelsClicked() {
        analyticsManager.sendEvent(event = "Qino_AllChannels_Click")
    }

    override fun onQinoAllCinemaClicked() {
        analyticsManager.sendEvent(event = "Qino_AllCinema_Click")
    }

    override fun onQinoWatchClicked() {
        analyticsManager.sendEvent(event = "Qino_Watch_Click")
    }

    override fun onChannelWatchClicked(serviceId: String) {
        // The service id is passed on unchanged as the only parameter.
        val params = mapOf("serviceId" to serviceId)
        analyticsManager.sendEvent(
            event = "MyTariffVideoServices_Connect_Click",
            params = params,
        )
    }

    override fun onQinoTelevisionBlockShowed(action: String, isSubscriber: Boolean) {
        // The boolean becomes a text label, so true sends status "subscriber" and false sends
        // "not_subscriber".
        val subscriberStatus = if (isSubscriber) "subscriber" else "not_subscriber"
        val params = mapOf(
            "action" to action,
            "status" to subscriberStatus,
        )
        analyticsManager.sendEvent(event = "Qino_Action_Show", params = params)
    }

    override fun onQinoChannelsScroll() {
        analyticsManager.sendEvent(event = "Qino_Channels_Scroll")
    }

    override fun onQinoCinemaScroll() {
        analyticsManager.sendEvent(event = "Qino_Cinema_Scroll")
    }

    override fun onQinoAdvertisementBannerClicked() {
        analyticsManager.sendEvent(event = "Qino_Banner_Click")
    }

    override fun onQinoConnectBottomSheetButtonClicked(status: Boolean) {
        // true is reported as "success" and false as "error" under the single status parameter.
        val connectStatus = if (status) "success" else "error"
        val params = mapOf("status" to connectStatus)
        analyticsManager.sendEvent(event = "Qino_PopUp_Connect", params = params)
    }

    override fun onQinoPayClicked(action: String) {
        val params = mapOf("action" to action)
        analyticsManager.sendEvent(event = "Qino_Pay_Click", params = params)
    }

    /**
     * Uses link as the key into both tag maps. The action map picks which event is sent, and the
     * code map supplies the platform parameter.
     */
    override fun onQinoInfoClicked(
        link: String,
        dataActionTags: Map<String, String>,
        dataCodeTags: Map<String, String>,
    ) {
        // A link missing from either map gives an empty action or code here, not an exception.
        val action = dataActionTags[link].orEmpty()
        val code = dataCodeTags[link].orEmpty()
        // Only this exact action is sent as its own event name, with no parameters. Any other
        // action, including a missing one, sends QinoInfo_GoTo_Click instead; for example, a link
        // mapped only in dataCodeTags to "web" sends platform "web".
        if (action == "QinoInfo_Instruction_Click") {
            analyticsManager.sendEvent(event = action)
        } else {
            analyticsManager.sendEvent(
                event = "QinoInfo_GoTo_Click",
                params = mapOf("platform" to code),
            )
        }
    }
}
