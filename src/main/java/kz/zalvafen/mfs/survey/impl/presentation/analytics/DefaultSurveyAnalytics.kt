/*
 * Forwards survey events to AnalyticsManager under fixed event names: a survey that cannot be
 * retaken, a successful survey, and a click on continue. Each event sends the survey code and type
 * as params, and the continue click also sends the question code.
 */
package kz.zalvafen.mfs.survey.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.mfs.survey.api.presentation.analytics.SurveyAnalytics

internal class DefaultSurveyAnalytics(
    private val analyticsManager: AnalyticsManager,
) : SurveyAnalytics {

    /**
     * Sent as MFSSurvey_NoRetake, with the same survey and type params as the success event.
     */
    override fun onSurveyAlreadyCompleted(
        surveyCode: String,
        type: String,
    ) {
        analyticsManager.sendEvent(
            event = "MFSSurvey_NoRetake",
            params = mapOf(
                "survey" to surveyCode,
                "type" to type,
            ),
        )
    }

    override fun onSurveySuccess(
        surveyCode: String,
        type: String,
    ) {
        analyticsManager.sendEvent(
            event = "MFSSurvey_Success",
            params = mapOf(
                "survey" to surveyCode,
                "type" to type,
            ),
        )
    }

    /**
     * This is the only event that adds a question param, so each click can be tied to the question
     * being answered.
     */
    override fun onContinueClicked(
        surveyCode: String,
        type: String,
        questionCode: String,
    ) {
        analyticsManager.sendEvent(
            event = "MFSSurvey_Continue_Click",
            params = mapOf(
                "survey" to surveyCode,
                "type" to type,
                "question" to questionCode,
            ),
        )
    }
}
