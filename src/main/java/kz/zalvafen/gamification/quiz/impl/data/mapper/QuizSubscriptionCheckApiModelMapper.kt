/*
 * Maps a subscription-check API response into QuizSubscriptionCheck, which holds only a list of
 * messages, each with its own code, texts and buttons.
 */
package kz.zalvafen.gamification.quiz.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamification.quiz.impl.data.model.QuizSubscriptionCheckApiModel
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizSubscriptionCheck

internal class QuizSubscriptionCheckApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<DataApiModel<QuizSubscriptionCheckApiModel>, QuizSubscriptionCheck>() {

    /**
     * Null data or a null messages list gives an empty list, and null messages are skipped. In
     * each remaining message, missing strings become empty, and buttons that the button mapper
     * returns as null are dropped.
     */
    override fun map(from: DataApiModel<QuizSubscriptionCheckApiModel>): QuizSubscriptionCheck =
        QuizSubscriptionCheck(
            messages = from.data?.messages?.mapNotNull { message ->
                message?.let {
                    QuizSubscriptionCheck.Message(
                        messageCode = it.messageCode.orEmpty(),
                        title = it.title.orEmpty(),
                        description = it.description.orEmpty(),
                        buttons = it.buttons?.mapNotNull { button -> buttonApiModelMapper.map(button) }.orEmpty(),
                    )
                }
            }.orEmpty()
        )
}
