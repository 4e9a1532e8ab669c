/*
 * Flattens a subscription-info API response into QuizSubscriptionInfo. Any missing image URL,
 * subtitle or description becomes an empty string, and a missing button list becomes an empty one.
 */
package kz.zalvafen.gamification.quiz.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamification.quiz.impl.data.model.QuizSubscriptionInfoApiModel
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizSubscriptionInfo

internal class QuizSubscriptionInfoApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<DataApiModel<QuizSubscriptionInfoApiModel>, QuizSubscriptionInfo>() {

    override fun map(from: DataApiModel<QuizSubscriptionInfoApiModel>): QuizSubscriptionInfo =
        QuizSubscriptionInfo(
            imageUrl = from.data?.imageUrl.orEmpty(),
            subtitle = from.data?.subtitle.orEmpty(),
            description = from.data?.description.orEmpty(),
            buttons = from.data?.buttons?.mapNotNull { buttonApiModelMapper.map(it) }.orEmpty(),
        )
}
