/*
 * Turns Qazyna screen events into analytics events by forwarding a fixed event name, and sometimes
 * a map of string parameters, to AnalyticsManager.sendEvent. Each method sends exactly one event
 * and keeps no state of its own, so calls may come in any order and any number of times. Most
 * topic events carry the topic string under the key "topic". onOfferClick is the only method that
 * picks both its event name and a parameter from an argument.
 */
package kz.talrevia.qazyna.impl.presentation.analytics

import kz.talrevia.qazyna.api.presentation.analytics.QazynaAnalytics
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

/**
 * The only field is the injected manager, and every override delegates to it directly.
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
     * Sends two parameters, so both topic and level appear on the same event.
     */
    override fun altynTilTopicClick(topic: String, level: String) {
        analyticsManager.sendEvent(
            event = "AltynTil_Topic_Click",
            params = mapOf("topic" to topic, "level" to level)
        )
    }

    /**
     * The right and left variants differ only in event name and share the same "topic" parameter.
     */
    override fun topicRightClick(topic: String) {
        analyticsManager.sendEvent(
            event = "Topic_Right_Click",
            params = mapOf("topic" to topic)
        )
    }

    override fun topicLeftClick(topic: String) {
        analyticsManager.sendEvent(
            event = "Topic_Left_Click",
            params = mapOf("topic" to topic)
        )
    }

    /**
     * The interim view, its continue click and its other-topics click all key their payload by the
     * same topic string.
     */
    override fun topicIntermView(topic: String) {
        analyticsManager.sendEvent(
            event = "Topic_Interm_View",
            params = mapOf("topic" to topic)
        )
    }

    override fun intermContinueClick(topic: String) {
        analyticsManager.sendEvent(
            event = "Interm_Continue_Click",
            params = mapOf("topic" to topic)
        )
    }

    override fun intermOtherTopicsClick(topic: String) {
        analyticsManager.sendEvent(
            event = "Interm_OtherTopics_Click",
            params = mapOf("topic" to topic)
        )
    }

    /**
     * The success screen events mirror the interim ones, one event name per action, with the topic
     * as the only parameter.
     */
    override fun topicSuccessView(topic: String) {
        analyticsManager.sendEvent(
            event = "Topic_Success_View",
            params = mapOf("topic" to topic)
        )
    }

    override fun successContinueClick(topic: String) {
        analyticsManager.sendEvent(
            event = "Success_Continue_Click",
            params = mapOf("topic" to topic)
        )
    }

    override fun successOtherTopicsClick(topic: String) {
        analyticsManager.sendEvent(
            event = "Success_OtherTopics_Click",
            params = mapOf("topic" to topic)
        )
    }

    override fun topicSuccessAllView(topic: String) {
        analyticsManager.sendEvent(
            event = "Topic_SuccessAll_View",
            params = mapOf("topic" to topic)
        )
    }

    override fun topicBackClick(topic: String) {
        analyticsManager.sendEvent(
            event = "Topic_Back_Click",
            params = mapOf("topic" to topic)
        )
    }

    override fun topicEndClick(topic: String) {
        analyticsManager.sendEvent(
            event = "Topic_End_Click",
            params = mapOf("topic" to topic)
        )
    }

    /**
     * The parameter key is the lowercase "errortype", not the camel-case argument name, so reports
     * must query that exact key.
     */
    override fun topicErrorScreenView(errorType: String) {
        analyticsManager.sendEvent(
            event = "Topic_ErrorScreen_View",
            params = mapOf("errortype" to errorType)
        )
    }

    /**
     * Carries no parameters, only the event name string given here.
     */
    override fun forMeHistoryOffersClick() {
        analyticsManager.sendEvent(event = "ForMe_HistoryOffers_Click ")
    }

    override fun qazynaScreenView() {
        analyticsManager.sendEvent(event = "Qazyna_Screen_View ")
    }

    /**
     * isPersonal picks both the event name and offerType, and the Int id is sent as its decimal
     * string. For example, isPersonal = true with offerId = 42 sends "ForMe_ForYou_Click" with
     * offerType "personal" and id "42", while false with the same id sends the clients event with
     * offerType "general".
     */
    override fun onOfferClick(isPersonal: Boolean, offerId: Int) {
        analyticsManager.sendEvent(
            event = if (isPersonal) "ForMe_ForYou_Click" else "ForMe_ForClients_Click ",
            params = mapOf(
                "offerType" to if (isPersonal) "personal" else "general",
                "id" to offerId.toString()
            )
        )
    }

    /**
     * The banner code is passed through unchanged under the key "code".
     */
    override fun qazynaBannerClick(code: String) {
        analyticsManager.sendEvent(
            event = "Qazyna_Banner_Click",
            params = mapOf("code" to code)
        )
    }

    /**
     * The Qino banner is identified by its title text, not by an id.
     */
    override fun qazynaQinoBannerClick(title: String) {
        analyticsManager.sendEvent(
            event = "Qazyna_QinoBanner_Click",
            params = mapOf("title" to title)
        )
    }

    /**
     * The "more" action sends no parameters.
     */
    override fun qazynaQinoMoreClick() {
        analyticsManager.sendEvent(event = "Qazyna_QinoMore_Click")
    }
}
