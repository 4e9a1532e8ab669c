/*
 * Turns FAQ screen actions into analytics events by forwarding a fixed event name to the injected
 * AnalyticsManager, and for some actions one string parameter as well. Each method makes exactly
 * one sendEvent call and keeps no state, so call order does not matter.
 */
package kz.zalvafen.communication.faq.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.communication.faq.api.domain.analytics.FaqAnalytics

class DefaultFaqAnalytics(
    private val analyticsManager: AnalyticsManager
) : FaqAnalytics {

    override fun feedbackRatingClick() {
        analyticsManager.sendEvent("Rating_Feedback_Click")
    }

    override fun sendClick() {
        analyticsManager.sendEvent("Rating_Send_Click")
    }

    /**
     * The answer type is sent under the key "answer"; for example, answerButtonClick("yes") sends
     * Answer_Rating_Click with {answer=yes}.
     */
    override fun answerButtonClick(type: String) {
        analyticsManager.sendEvent(
            "Answer_Rating_Click",
            mapOf("answer" to type)
        )
    }

    override fun categoryClick(categoryName: String) {
        analyticsManager.sendEvent(
            "FAQ_Category_Click",
            mapOf("categoryName" to categoryName)
        )
    }

    override fun contactPhoneClick(number: String) {
        analyticsManager.sendEvent(
            "FAQ_Contacts_Click",
            mapOf("number" to number)
        )
    }

    /**
     * The authorized and unauthorized entry points send different event names, so the two zones
     * can be told apart.
     */
    override fun faqAuthorizedZoneClick() {
        analyticsManager.sendEvent("Main_FAQ_Click")
    }

    override fun faqUnauthorizedZoneClick() {
        analyticsManager.sendEvent("Unauthorized_FAQ_Click")
    }

    override fun questionClick(question: String) {
        analyticsManager.sendEvent(
            "Category_Question_Click",
            mapOf("question" to question)
        )
    }

    override fun supportClick() {
        analyticsManager.sendEvent("More_Support_Click")
    }
}
