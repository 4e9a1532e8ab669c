/*
 * Wraps an option click as a no-argument callback that sends OnOptionClicked with that option's
 * code.
 */
package kz.zalvafen.mfs.survey.impl.presentation.screen.survey

import kz.zalvafen.mfs.survey.impl.presentation.model.SurveyOptionDvo

private class SurveyOptionClick(
    private val onAction: (SurveyAction) -> Unit,
    private val option: SurveyOptionDvo
) : () -> Unit {

    override fun invoke() {
        onAction(SurveyAction.OnOptionClicked(option.code))
    }
}
