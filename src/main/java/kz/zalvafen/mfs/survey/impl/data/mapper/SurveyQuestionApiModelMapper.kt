/*
 * Maps an API question into one of three domain question kinds, chosen by the raw type string. It
 * returns null for anything it cannot use, so question lists can be filtered with mapNotNull.
 * Options go through the option mapper and buttons through the button mapper. Rating questions
 * also carry follow-ups, built by calling map recursively on each nested question.
 */
package kz.zalvafen.mfs.survey.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.survey.impl.data.model.SurveyApiResponse
import kz.zalvafen.mfs.survey.impl.domain.model.SurveyFollowUp
import kz.zalvafen.mfs.survey.impl.domain.model.SurveyOption
import kz.zalvafen.mfs.survey.impl.domain.model.SurveyQuestion

/**
 * Raw type values are matched exactly, case included, against the API question type.
 */
private const val TYPE_SINGLE_CHOICE = "singleChoice"

private const val TYPE_MULTIPLE_CHOICE = "multipleChoice"

private const val TYPE_RATING_SCALE = "ratingScale"

/**
 * Scale bounds used when the API omits scaleMin or scaleMax.
 */
private const val DEFAULT_SCALE_MIN = 1

private const val DEFAULT_SCALE_MAX = 5

class SurveyQuestionApiModelMapper(
    private val surveyOptionApiModelMapper: SurveyOptionApiModelMapper,
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<SurveyApiResponse.QuestionApiModel, SurveyQuestion?>() {

    override fun map(from: SurveyApiResponse.QuestionApiModel?): SurveyQuestion? {
        if (from == null) return null
        val code = from.code ?: return null
        // A question needs both a code and a type. Unknown type strings fall to the else branch
        // and are dropped.
        val typeRaw = from.type ?: return null
        return when (typeRaw) {
            TYPE_SINGLE_CHOICE -> {
                SurveyQuestion.SingleChoice(
                    code = code,
                    title = from.title.orEmpty(),
                    subtitle = from.subtitle.orEmpty(),
                    hint = from.hint.orEmpty(),
                    required = from.required ?: false,
                    button = buttonApiModelMapper.map(from.button),
                    options = from.options.mapOptions(),
                )
            }

            // Options are mapped first so that a missing maxSelected can default to the count of
            // usable options. For example, four valid options plus one with no code give a limit
            // of 4. minSelected defaults to 0.
            TYPE_MULTIPLE_CHOICE -> {
                val options = from.options.mapOptions()
                SurveyQuestion.MultipleChoice(
                    code = code,
                    title = from.title.orEmpty(),
                    subtitle = from.subtitle.orEmpty(),
                    hint = from.hint.orEmpty(),
                    required = from.required ?: false,
                    button = buttonApiModelMapper.map(from.button),
                    options = options,
                    minSelected = from.minSelected ?: 0,
                    maxSelected = from.maxSelected ?: options.size,
                )
            }

            TYPE_RATING_SCALE -> {
                SurveyQuestion.Rating(
                    code = code,
                    title = from.title.orEmpty(),
                    subtitle = from.subtitle.orEmpty(),
                    hint = from.hint.orEmpty(),
                    required = from.required ?: false,
                    button = buttonApiModelMapper.map(from.button),
                    scaleMin = from.scaleMin ?: DEFAULT_SCALE_MIN,
                    scaleMax = from.scaleMax ?: DEFAULT_SCALE_MAX,
                    followUp = from.toFollowUpQuestions(),
                )
            }

            else -> null
        }
    }

    // Follow-ups without a full condition or with a non multiple-choice question are skipped
    private fun SurveyApiResponse.QuestionApiModel.toFollowUpQuestions(): List<SurveyFollowUp> {
        // The nested question goes back through map, so it gets the same code and type checks and
        // the same defaults. A nested rating question fails the cast and is dropped, so follow-ups
        // never nest further.
        return followUp.orEmpty().mapNotNull { followUp ->
            val condition = followUp?.condition ?: return@mapNotNull null
            SurveyFollowUp(
                minRating = condition.min ?: return@mapNotNull null,
                maxRating = condition.max ?: return@mapNotNull null,
                question = map(followUp?.followUpQuestion) as? SurveyQuestion.MultipleChoice
                    ?: return@mapNotNull null,
            )
        }
    }

    /**
     * A null list, null entries and options with no code are all removed. The result may be empty
     * but never contains nulls.
     */
    private fun List<SurveyApiResponse.OptionApiModel?>?.mapOptions(): List<SurveyOption> {
        return this?.mapNotNull(surveyOptionApiModelMapper::map).orEmpty()
    }
}
