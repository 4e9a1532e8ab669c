/*
 * Converts the wrapped words response into the domain Words: the topic id and name, the non-null
 * word entries, and an optional result message mapped by ResultMessageApiModelMapper.
 */
package kz.talrevia.qazyna.impl.data.mapper

import kz.talrevia.qazyna.impl.data.model.WordsApiModel
import kz.talrevia.qazyna.impl.domain.model.Words
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class WordsApiModelMapper(
    private val resultMessageApiModelMapper: ResultMessageApiModelMapper
) : Mapper<DataApiModel<WordsApiModel>, Words>() {

    /**
     * Unlike SaveWordsApiModelMapper, this mapper allows a missing resultMessage and maps it to
     * null.
     */
    override fun map(from: DataApiModel<WordsApiModel>) = Words(
        topic = Words.Topic(
            id = from.data?.topic?.id.orEmpty(),
            name = from.data?.topic?.name.orEmpty()
        ),
        words = from.data?.words?.mapNotNull { word ->
            word?.let {
                // mapNotNull drops null word entries. Each missing word field becomes an empty
                // string, and a missing words list gives an empty list.
                Words.Word(
                    id = it.id.orEmpty(),
                    name = it.name.orEmpty(),
                    translation = it.translation.orEmpty(),
                    imageUrl = it.imageUrl.orEmpty()
                )
            }
        }.orEmpty(),
        resultMessage = from.data?.resultMessage?.let(resultMessageApiModelMapper::map)
    )
}
