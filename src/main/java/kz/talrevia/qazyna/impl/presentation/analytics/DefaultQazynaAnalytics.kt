package kz.talrevia.qazyna.impl.presentation.analytics

import kz.talrevia.qazyna.api.presentation.analytics.QazynaAnalytics
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

/**
 * Event names and parameter keys are sent verbatim, so any change in spelling, case or spacing
 * changes what gets recorded.
 */
internal class DefaultQazynaAnalytics(
    private val analyticsManager: AnalyticsManager
) : QazynaAnalytics {

    override fun tabBarQazynaClick() {
        analyticsManager.sendEvent("TabBar_Qazyna_Click")
    }

    override fun popupAltynTilButtonClick() {
        analyticsManager.sendEvent("PopupAltynTil_Button_Click")
    }

    override fun qazynaAltynTilClick() {
        analyticsManager.sendEvent("Qazyna_AltynTil_Click")
    }

    override fun altynTilAltynTilView() {
        analyticsManager.sendEvent("AltynTil_AltynTil_View")
    }

    /**
     * Sends topic and level together as two separate parameters of one event.
     */
    override fun altynTilTopicClick(topic: String, level: String) {
        analyticsManager.sendEvent(
            eventName = "AltynTil_Topic_Click",
            parameters = mapOf("topic" to topic, "level" to level)
        )
    }

    /**
     * The topic events that follow share one shape: a fixed event name plus a single "topic"
     * parameter.
     */
    override fun topicRightClick(topic: String) {
        analyticsManager.sendEvent(
            eventName = "Topic_Right_Click",
            parameters = mapOf("topic" to topic)
        )
    }

    override fun topicLeftClick(topic: String) {
        analyticsManager.sendEvent(
            eventName = "Topic_Left_Click",
            parameters = mapOf("topic" to topic)
        )
    }

    override fun topicIntermView(topic: String) {
        analyticsManager.sendEvent(
            eventName = "Topic_Interm_View",
            parameters = mapOf("topic" to topic)
        )
    }

    override fun intermContinueClick(topic: String) {
        analyticsManager.sendEvent(
            eventName = "Interm_Continue_Click",
            parameters = mapOf("topic" to topic)
        )
    }

    override fun intermOtherTopicsClick(topic: String) {
        analyticsManager.sendEvent(
            eventName = "Interm_OtherTopics_Click",
            parameters = mapOf("topic" to topic)
        )
    }

    override fun topicSuccessView(topic: String) {
        analyticsManager.sendEvent(
            eventName = "Topic_Success_View",
            parameters = mapOf("topic" to topic)
        )
    }

    override fun successContinueClick(topic: String) {
        analyticsManager.sendEvent(
            eventName = "Success_Continue_Click",
            parameters = mapOf("topic" to topic)
        )
    }

    override fun successOtherTopicsClick(topic: String) {
        analyticsManager.sendEvent(
            eventName = "Success_OtherTopics_Click",
            parameters = mapOf("topic" to topic)
        )
    }

    override fun topicSuccessAllView(topic: String) {
        analyticsManager.sendEvent(
            eventName = "Topic_SuccessAll_View",
            parameters = mapOf("topic" to topic)
        )
    }

    override fun topicBackClick(topic: String) {
        analyticsManager.sendEvent(
            eventName = "Topic_Back_Click",
            parameters = mapOf("topic" to topic)
        )
    }

    override fun topicEndClick(topic: String) {
        analyticsManager.sendEvent(
            eventName = "Topic_End_Click",
            parameters = mapOf("topic" to topic)
        )
    }

    /**
     * The key is all-lowercase "errortype", unlike the camel-case argument name.
     */
    override fun topicErrorScreenView(errorType: String) {
        analyticsManager.sendEvent(
            eventName = "Topic_ErrorScreen_View",
            parameters = mapOf("errortype" to errorType)
        )
    }

    override fun forMeHistoryOffersClick() {
        analyticsManager.sendEvent(eventName = "ForMe_HistoryOffers_Click ")
    }

    override fun qazynaScreenView() {
        analyticsManager.sendEvent(eventName = "Qazyna_Screen_View ")
    }

    /**
     * isPersonal picks both the event name and the offerType value ("personal" or "general").
     * offerId is sent as its decimal string, e.g. 42 becomes "42".
     */
    override fun onOfferClick(isPersonal: Boolean, offerId: Int) {
        analyticsManager.sendEvent(
            eventName = if (isPersonal) "ForMe_ForYou_Click" else "ForMe_ForClients_Click ",
            parameters = mapOf(
                "offerType" to if (isPersonal) "personal" else "general",
                "id" to offerId.toString()
            )
        )
    }

    override fun qazynaBannerClick(code: String) {
        analyticsManager.sendEvent(
            eventName = "Qazyna_Banner_Click",
            parameters = mapOf("code" to code)
        )
    }

    override fun qazynaQinoBannerClick(title: String) {
        analyticsManager.sendEvent(
            eventName = "Qazyna_QinoBanner_Click",
            parameters = mapOf("title" to title)
        )
    }

    override fun qazynaQinoMoreClick() {
        analyticsManager.sendEvent(eventName = "Qazyna_QinoMore_Click")
    }
}
