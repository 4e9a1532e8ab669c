/*
 * Converts a subscription-result API response into QuizSubscriptionResult. Texts and button lists
 * default to empty, while the optional snackbar and popup stay null when the response omits them.
 * Buttons of both the result and its popup pass through the same button mapper.
 */
package kz.zalvafen.gamification.quiz.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamification.quiz.impl.data.model.QuizSubscriptionResultApiModel
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizPopup
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizSubscriptionResult

internal class QuizSubscriptionResultApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<DataApiModel<QuizSubscriptionResultApiModel>, QuizSubscriptionResult>() {

    override fun map(from: DataApiModel<QuizSubscriptionResultApiModel>): QuizSubscriptionResult =
        QuizSubscriptionResult(
            imageUrl = from.data?.imageUrl.orEmpty(),
            title = from.data?.title.orEmpty(),
            description = from.data?.description.orEmpty(),
            buttons = from.data?.buttons?.mapNotNull { buttonApiModelMapper.map(it) }.orEmpty(),
            snackbar = from.data?.snackbar.toSnackbar(),
            popup = from.data?.popup?.let {
                QuizPopup(
                    title = it.title.orEmpty(),
                    description = it.message.orEmpty(),
                    buttons = it.buttons?.mapNotNull { button -> buttonApiModelMapper.map(button) }.orEmpty(),
                )
            },
        )

    /**
     * Returns null for a missing snackbar, and otherwise a Snackbar whose missing message becomes
     * empty.
     */
    private fun QuizSubscriptionResultApiModel.Snackbar?.toSnackbar() =
        this?.let { QuizSubscriptionResult.Snackbar(message = it.message.orEmpty()) }
}
