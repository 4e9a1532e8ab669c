/*
 * Callback contract for survey events: continue taps for each question, successful completion, and
 * surveys already completed.
 */
package kz.zalvafen.mfs.survey.api.presentation.analytics

interface SurveyAnalytics {
    fun onContinueClicked(surveyCode: String, type: String, questionCode: String)
    fun onSurveySuccess(surveyCode: String, type: String)
    fun onSurveyAlreadyCompleted(surveyCode: String, type: String)
}
