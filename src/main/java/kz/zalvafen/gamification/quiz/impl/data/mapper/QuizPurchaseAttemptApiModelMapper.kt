/*
 * Converts the purchase attempt response wrapper into QuizPurchaseAttempt, passing the message
 * through as is and building an optional popup whose buttons go through the injected
 * ButtonApiModelMapper.
 */
package kz.zalvafen.gamification.quiz.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamification.quiz.impl.data.model.QuizPurchaseAttemptApiModel
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizPopup
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizPurchaseAttempt

internal class QuizPurchaseAttemptApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper
) : Mapper<DataApiModel<QuizPurchaseAttemptApiModel>, QuizPurchaseAttempt>() {

    /**
     * The message is left nullable rather than defaulted, so a missing data payload gives both a
     * null message and a null popup.
     */
    override fun map(from: DataApiModel<QuizPurchaseAttemptApiModel>): QuizPurchaseAttempt {
        return QuizPurchaseAttempt(
            message = from.data?.message,
            popup = mapPopup(from.data?.popup)
        )
    }

    /**
     * Returns null when no popup is sent; otherwise text fields default to empty and buttons the
     * mapper returns null for are dropped.
     */
    private fun mapPopup(from: QuizPurchaseAttemptApiModel.Popup?): QuizPopup? {
        return from?.let {
            QuizPopup(
                messageCode = it.messageCode.orEmpty(),
                title = it.title.orEmpty(),
                description = it.description.orEmpty(),
                buttons = it.buttons?.mapNotNull { button ->
                    buttonApiModelMapper.map(button)
                } ?: emptyList()
            )
        }
    }
}
