/*
 * Declares one callback for each FAQ user action. Some callbacks carry the clicked category name,
 * question, button type or phone number as a string.
 */
package kz.zalvafen.communication.faq.api.domain.analytics

interface FaqAnalytics {

    fun faqAuthorizedZoneClick()

    fun faqUnauthorizedZoneClick()

    fun categoryClick(categoryName: String)

    fun questionClick(question: String)

    fun answerButtonClick(type: String)

    fun feedbackRatingClick()

    fun contactPhoneClick(number: String)

    fun supportClick()

    fun sendClick()
}
