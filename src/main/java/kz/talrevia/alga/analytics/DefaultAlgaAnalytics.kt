/*
 * Forwards each Alga click callback to AnalyticsManager.sendEvent as a named event that carries a
 * fixed version parameter. One class serves both the in-feature and the external analytics
 * interface. Each method builds a new map holding VERSION set to "1". Only the balance popup adds
 * a second entry, the caller's service id. Event names and keys are private top-level constants,
 * so editing a string here changes the event that is sent.
 */
package kz.talrevia.alga.analytics

import kz.zalvafen.analytics.AnalyticsManager

/**
 * Internal, so code in other modules reaches it only through the two interfaces. Each override is
 * an expression body, so it returns whatever sendEvent returns.
 */
internal class DefaultAlgaAnalytics(private val analyticsManager: AnalyticsManager) : AlgaAnalytics,
    ExternalAlgaAnalytics {

    override fun onAlgaStartConnectClick() =
        analyticsManager.sendEvent(
            event = ALGA_START_CONNECT_CLICK,
            params = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME)
        )

    override fun onAlgaStartConditionsClick() =
        analyticsManager.sendEvent(
            event = ALGA_START_CONDITIONS_CLICK,
            params = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME)
        )

    override fun onHealthAgreeClick() =
        analyticsManager.sendEvent(
            event = HEALTH_AGREE_CLICK,
            params = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME)
        )

    override fun onHealthDisagreeClick() =
        analyticsManager.sendEvent(
            event = HEALTH_DISAGREE_CLICK,
            params = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME)
        )

    override fun onAlgaStartChangeTarifClick() =
        analyticsManager.sendEvent(
            event = ALGA_START_CHANGE_TARIF_CLICK,
            params = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME)
        )

    override fun onAlgaConditionsClick() =
        analyticsManager.sendEvent(
            event = ALGA_CONDITIONS_CLICK,
            params = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME)
        )

    /**
     * serviceId is passed through unchecked, so an empty string is still sent as the service_id
     * value.
     */
    override fun onAlgaPopupBalanceClick(serviceId: String) =
        analyticsManager.sendEvent(
            event = ALGA_POPUP_BALANCE_CLICK,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                SERVICE_ID to serviceId
            )
        )

    /**
     * The only ExternalAlgaAnalytics method. It reports the home screen banner click under a Main_
     * event name rather than an Alga_ one.
     */
    override fun onBannerClickInHomeScreen() =
        analyticsManager.sendEvent(
            event = MAIN_ALGA_CLICK,
            params = mapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME)
        )
}

/**
 * This key and value are shared by all eight events, so changing the value retags every event at
 * once.
 */
private const val AMPLITUDE_EVENT_VERSION_KEY = "VERSION"

private const val AMPLITUDE_EVENT_VERSION_NAME = "1"

private const val SERVICE_ID = "service_id"

/**
 * Event names are passed verbatim as the event argument, so editing one renames the event that is
 * reported.
 */
private const val ALGA_START_CONNECT_CLICK = "AlgaStart_Connect_Click"

private const val ALGA_START_CONDITIONS_CLICK = "AlgaStart_Conditions_Click"

private const val HEALTH_AGREE_CLICK = "Health_Agree_Click"

private const val HEALTH_DISAGREE_CLICK = "Health_Disagree_Click"

private const val ALGA_START_CHANGE_TARIF_CLICK = "AlgaStart_ChangeTarif_Click"

private const val ALGA_CONDITIONS_CLICK = "Alga_Conditions_Click"

private const val ALGA_POPUP_BALANCE_CLICK = "Alga_PopUpBalance_Click"

private const val MAIN_ALGA_CLICK = "Main_Alga_Click"
