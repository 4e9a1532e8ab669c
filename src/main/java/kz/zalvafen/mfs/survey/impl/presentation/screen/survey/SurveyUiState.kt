/*
 * Holds the survey screen's render state. Its defaults describe a loading screen with no question,
 * zero steps and a disabled button, so any screen drawing it must handle a null question.
 */
package kz.zalvafen.mfs.survey.impl.presentation.screen.survey

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.mfs.survey.impl.presentation.model.SurveyQuestionDvo

internal data class SurveyUiState(
    val lceState: LCEState = LCEState.Loading,
    val topBarTitle: String = String.empty,
    val stepNumber: Int = 0,
    val stepsCount: Int = 0,
    val question: SurveyQuestionDvo? = null,
    val buttonTitle: String = String.empty,
    val isButtonEnabled: Boolean = false,
    val isSubmitting: Boolean = false
)
