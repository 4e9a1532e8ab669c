/*
 * Turns a domain SurveyQuestion and the user's current SurveyAnswerState into a display object for
 * the UI. The public map picks a branch by question type and hands multiple-choice questions and
 * single options to private overloads. Whether an option is selected or enabled, and whether it
 * has a comment field, all comes from the answer state. Rating questions call map again for their
 * follow-up question, using the nested answer state.
 */
package kz.zalvafen.mfs.survey.impl.presentation.mapper

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.mfs.survey.impl.domain.model.SurveyOption
import kz.zalvafen.mfs.survey.impl.domain.model.SurveyQuestion
import kz.zalvafen.mfs.survey.impl.presentation.model.NO_RATING
import kz.zalvafen.mfs.survey.impl.presentation.model.SurveyAnswerState
import kz.zalvafen.mfs.survey.impl.presentation.model.SurveyCommentDvo
import kz.zalvafen.mfs.survey.impl.presentation.model.SurveyOptionDvo
import kz.zalvafen.mfs.survey.impl.presentation.model.SurveyQuestionDvo

internal class SurveyQuestionDvoMapper {

    fun map(
        question: SurveyQuestion,
        answer: SurveyAnswerState,
    ): SurveyQuestionDvo {
        // Single-choice options are always enabled, so the only selection limit is the one applied
        // to multiple-choice questions.
        return when (question) {
            is SurveyQuestion.SingleChoice -> {
                SurveyQuestionDvo.SingleChoice(
                    code = question.code,
                    title = question.title,
                    subtitle = question.subtitle,
                    hint = question.hint,
                    options = ImmutableList(
                        question.options.map { option ->
                            map(option = option, answer = answer, isAnswerable = true)
                        }
                    ),
                )
            }
            is SurveyQuestion.MultipleChoice -> map(question, answer)
            is SurveyQuestion.Rating -> {
                // No follow-up is looked up while the rating is NO_RATING (0). For any other
                // rating, for example 4, findFollowUp(4) is called, and a non-null result is
                // mapped recursively with answer.followUp, or with an empty SurveyAnswerState if
                // none exists yet.
                SurveyQuestionDvo.Rating(
                    code = question.code,
                    title = question.title,
                    subtitle = question.subtitle,
                    hint = question.hint,
                    scaleMin = question.scaleMin,
                    scaleMax = question.scaleMax,
                    rating = answer.rating,
                    followUp = question
                        .takeIf { answer.rating != NO_RATING }
                        ?.findFollowUp(answer.rating)
                        ?.let { followUp ->
                            map(followUp, answer.followUp ?: SurveyAnswerState())
                        },
                )
            }
        }
    }

    private fun map(
        question: SurveyQuestion.MultipleChoice,
        answer: SurveyAnswerState,
    ): SurveyQuestionDvo.MultipleChoice {
        // Once the limit is reached, only options that are already selected stay enabled. For
        // example, with maxSelected 2 and {a, b} selected, a and b can still be unchecked but c is
        // disabled. If maxSelected is 0 or less, no unselected option is ever enabled.
        val maxReached = answer.selected.size >= question.maxSelected
        return SurveyQuestionDvo.MultipleChoice(
            code = question.code,
            title = question.title,
            subtitle = question.subtitle,
            hint = question.hint,
            options = ImmutableList(
                question.options.map { option ->
                    map(
                        option = option,
                        answer = answer,
                        isAnswerable = !maxReached || option.code in answer.selected,
                    )
                }
            ),
        )
    }

    private fun map(
        option: SurveyOption,
        answer: SurveyAnswerState,
        isAnswerable: Boolean,
    ): SurveyOptionDvo {
        // A comment field appears only for a selected option that has a commentConfig. Its text
        // comes from answer.comment, which holds one comment per answer, so several selected
        // options with configs would all show the same text.
        val selected = option.code in answer.selected
        return SurveyOptionDvo(
            code = option.code,
            label = option.label,
            subtitle = option.subtitle,
            isSelected = selected,
            isEnabled = isAnswerable,
            comment = option.commentConfig
                ?.takeIf { selected }
                ?.let { config ->
                    SurveyCommentDvo(
                        text = answer.comment,
                        placeholder = config.placeholder,
                        maxLength = config.maxLength,
                    )
                },
        )
    }
}
