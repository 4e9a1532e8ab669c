/*
 * Models a survey as either a list of questions to show or a finished state carrying a result
 * screen, both keeping the survey code and type.
 */
package kz.zalvafen.mfs.survey.impl.domain.model

import kz.zalvafen.result.api.domain.model.Screen

/**
 * Being sealed, a when over it covers exactly these two variants.
 */
sealed interface Survey {

    val surveyCode: String
    val type: SurveyType

    data class Questions(
        override val surveyCode: String,
        override val type: SurveyType,
        val topBarTitle: String,
        val questions: List<SurveyQuestion>,
    ) : Survey

    data class Completed(
        override val surveyCode: String,
        override val type: SurveyType,
        val screen: Screen,
    ) : Survey
}
