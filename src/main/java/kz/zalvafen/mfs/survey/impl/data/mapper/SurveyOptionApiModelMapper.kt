/*
 * Maps one API answer option into a domain option. It returns null when the option or its code is
 * missing, so callers can drop it with mapNotNull.
 */
package kz.zalvafen.mfs.survey.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.survey.impl.data.model.SurveyApiResponse
import kz.zalvafen.mfs.survey.impl.domain.model.CommentConfig
import kz.zalvafen.mfs.survey.impl.domain.model.SurveyOption

class SurveyOptionApiModelMapper : Mapper<SurveyApiResponse.OptionApiModel, SurveyOption?>() {
    override fun map(from: SurveyApiResponse.OptionApiModel?): SurveyOption? {
        if (from == null) return null
        val code = from.code ?: return null
        // Comment settings are kept only when allowsComment is true and a config object exists.
        // Its missing fields then default to not required, a 300-character limit and an empty
        // placeholder.
        return SurveyOption(
            code = code,
            label = from.label.orEmpty(),
            subtitle = from.subtitle.orEmpty(),
            commentConfig = from.commentConfig.takeIf { from.allowsComment == true }?.let { api ->
                CommentConfig(
                    required = api.required ?: false,
                    maxLength = api.maxLength ?: DEFAULT_MAX_LENGTH,
                    placeholder = api.placeholder.orEmpty(),
                )
            },
        )
    }

    private companion object {
        const val DEFAULT_MAX_LENGTH: Int = 300
    }
}
