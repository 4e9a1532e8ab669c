/*
 * Renders one survey option's selection control inside a banner: a radio button when the question
 * allows a single choice, otherwise a checkbox. Both controls send the same OnOptionClicked action
 * with the option's code. The checked state is read from option.isSelected and is not held
 * locally, so the control changes only when a new option arrives.
 */
package kz.zalvafen.mfs.survey.impl.presentation.screen.survey

import androidx.compose.runtime.Composable

import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.compose.widget.wrapper.selection.SelectionWrapperType
import kz.zalvafen.mfs.survey.impl.presentation.model.SurveyOptionDvo

private class SurveyOptionBannerContent(
    private val option: SurveyOptionDvo,
    private val isSingleChoice: Boolean,
    private val onAction: (SurveyAction) -> Unit,
) {

    @Composable
    operator fun invoke(bannerWrapper: BannerWrapperDefaults) {
        bannerWrapper.Selection(
            selectionWrapperType = if (isSingleChoice) {
                SelectionWrapperType.Radio(
                    selected = option.isSelected,
                    onClick = {
                        onAction(SurveyAction.OnOptionClicked(option.code))
                    }
                )
            } else {
                SelectionWrapperType.Checkbox(
                    checked = option.isSelected,
                    onCheckedChange = {
                        onAction(SurveyAction.OnOptionClicked(option.code))
                    }
                )
            },
        )
    }
}
