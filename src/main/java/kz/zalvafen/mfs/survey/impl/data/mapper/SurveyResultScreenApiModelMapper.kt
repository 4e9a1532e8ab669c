/*
 * Builds the generic result Screen from an API result screen and accepts a null input. The title
 * falls back to empty text, while subtitle and icon stay null.
 */
package kz.zalvafen.mfs.survey.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.survey.impl.data.model.SurveyApiResponse
import kz.zalvafen.result.api.domain.model.Screen

class SurveyResultScreenApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<SurveyApiResponse.ResultScreenApiModel, Screen>() {
    override fun map(from: SurveyApiResponse.ResultScreenApiModel?): Screen {
        // listOfNotNull leaves the buttons list empty when the button mapper returns null;
        // otherwise the list holds that single button.
        return Screen(
            title = from?.title.orEmpty(),
            subtitle = from?.subtitle,
            iconUrl = from?.icon,
            buttons = listOfNotNull(buttonApiModelMapper.map(from?.button)),
        )
    }
}
