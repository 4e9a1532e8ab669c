/*
 * Converts the wrapped save-words response into the domain SaveWords and hands the result message
 * to ResultMessageApiModelMapper. A missing topic id and name become empty strings, while the
 * next-topic id and alias stay nullable.
 */
package kz.talrevia.qazyna.impl.data.mapper

import kz.talrevia.qazyna.impl.data.model.SaveWordsApiModel
import kz.talrevia.qazyna.impl.domain.model.SaveWords
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class SaveWordsApiModelMapper(
    private val resultMessageApiModelMapper: ResultMessageApiModelMapper
) : Mapper<DataApiModel<SaveWordsApiModel>, SaveWords>() {

    /**
     * resultMessage is required: if data or its resultMessage is null, !! throws
     * NullPointerException out of map.
     */
    override fun map(from: DataApiModel<SaveWordsApiModel>) = SaveWords(
        topic = SaveWords.Topic(
            id = from.data?.topic?.id.orEmpty(),
            name = from.data?.topic?.name.orEmpty(),
            status = runCatching {
                // Status must match an enum constant name exactly. A null status becomes an empty
                // name, valueOf throws, and runCatching gives UNKNOWN.
                SaveWords.Topic.Status.valueOf(from.data?.topic?.status.orEmpty())
            }.getOrDefault(SaveWords.Topic.Status.UNKNOWN)
        ),
        resultMessage = resultMessageApiModelMapper.map(from.data?.resultMessage!!),
        nextTopicId = from.data?.nextTopicId,
        nextTopicAlias = from.data?.nextTopicAlias
    )
}
