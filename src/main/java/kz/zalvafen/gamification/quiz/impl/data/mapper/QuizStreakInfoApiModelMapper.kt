/*
 * Builds QuizStreakInfo from a streak-info API response, turning every missing text and every
 * missing list into an empty one. Buttons are handled by the shared button mapper.
 */
package kz.zalvafen.gamification.quiz.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamification.quiz.impl.data.model.QuizStreakInfoApiModel
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizStreakInfo

internal class QuizStreakInfoApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<DataApiModel<QuizStreakInfoApiModel>?, QuizStreakInfo>() {

    /**
     * The input itself may be null, in which case the result holds only empty strings and empty
     * lists.
     */
    override fun map(from: DataApiModel<QuizStreakInfoApiModel>?): QuizStreakInfo =
        QuizStreakInfo(
            imgUrl = from?.data?.imgUrl.orEmpty(),
            title = from?.data?.title.orEmpty(),
            subtitle = from?.data?.subtitle.orEmpty(),
            rules = from?.data?.rules?.mapNotNull { it.mapRule() }.orEmpty(),
            buttons = from?.data?.buttons?.mapNotNull { buttonApiModelMapper.map(it) }.orEmpty(),
        )

    /**
     * Returns null for a null rule so the mapNotNull call above drops it; points is kept as text.
     */
    private fun QuizStreakInfoApiModel.Rule?.mapRule(): QuizStreakInfo.Rule? =
        this?.let {
            QuizStreakInfo.Rule(
                text = it.text.orEmpty(),
                points = it.points.orEmpty(),
            )
        }
}
