/*
 * Converts a message API model into MessageData by copying its message as is, without defaults or
 * validation.
 */
package kz.zalvafen.notifications.pushes.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.notifications.pushes.data.model.MessageApiModel
import kz.zalvafen.notifications.pushes.domain.model.MessageData

class MessageApiModelToDataMapper : Mapper<MessageApiModel, MessageData>() {

    override fun map(from: MessageApiModel): MessageData = MessageData(
        message = from.message,
    )
}
