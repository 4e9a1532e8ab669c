/*
 * Copies the API result message's title and message into the domain ResultMessage and turns either
 * null into an empty string. Both the save-words and words mappers use it.
 */
package kz.talrevia.qazyna.impl.data.mapper

import kz.talrevia.qazyna.impl.data.model.ResultMessageApiModel
import kz.talrevia.qazyna.impl.domain.model.ResultMessage
import kz.zalvafen.core.domain.formatter.Mapper

class ResultMessageApiModelMapper : Mapper<ResultMessageApiModel, ResultMessage>() {

    override fun map(from: ResultMessageApiModel) = ResultMessage(
        title = from.title.orEmpty(),
        message = from.message.orEmpty()
    )
}
