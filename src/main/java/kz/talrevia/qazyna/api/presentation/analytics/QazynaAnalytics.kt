/*
 * Contract for reporting Qazyna analytics events, such as screen views, banner and offer clicks,
 * and topic navigation; each method records one user action or view.
 */
package kz.talrevia.qazyna.api.presentation.analytics

interface QazynaAnalytics {

    fun qazynaScreenView()

    fun altynTilAltynTilView()

    fun qazynaBannerClick(code: String)

    fun qazynaAltynTilClick()

    fun qazynaQinoBannerClick(title: String)

    fun qazynaQinoMoreClick()

    fun tabBarQazynaClick()

    fun forMeHistoryOffersClick()

    /**
     * Takes the tapped offer's numeric id together with the isPersonal flag.
     */
    fun onOfferClick(isPersonal: Boolean, offerId: Int)

    fun popupAltynTilButtonClick()

    /**
     * Reports the chosen topic together with its level, both as plain strings.
     */
    fun altynTilTopicClick(topic: String, level: String)

    fun topicLeftClick(topic: String)

    fun topicRightClick(topic: String)

    fun topicBackClick(topic: String)

    fun topicIntermView(topic: String)

    fun topicSuccessView(topic: String)

    fun topicSuccessAllView(topic: String)

    fun topicEndClick(topic: String)

    /**
     * errorType is passed as a free-form string rather than a fixed set of values.
     */
    fun topicErrorScreenView(errorType: String)

    fun intermContinueClick(topic: String)

    fun intermOtherTopicsClick(topic: String)

    fun successContinueClick(topic: String)

    fun successOtherTopicsClick(topic: String)
}
