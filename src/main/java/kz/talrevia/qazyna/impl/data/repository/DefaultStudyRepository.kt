/*
 * Loads study topics and the words of a theme from the network data source, and sends back which
 * words were learned. Each method makes one remote call and turns the response into a domain model
 * with its own mapper, keeping no state between calls.
 */
package kz.talrevia.qazyna.impl.data.repository

import kz.talrevia.qazyna.impl.data.mapper.SaveWordsApiModelMapper
import kz.talrevia.qazyna.impl.data.mapper.TopicsApiModelMapper
import kz.talrevia.qazyna.impl.data.mapper.WordsApiModelMapper
import kz.talrevia.qazyna.impl.data.model.SaveWordsBodyApiModel
import kz.talrevia.qazyna.impl.data.source.remote.network.StudyNetworkDataSource
import kz.talrevia.qazyna.impl.domain.model.SaveWords
import kz.talrevia.qazyna.impl.domain.model.Topic
import kz.talrevia.qazyna.impl.domain.model.Words
import kz.talrevia.qazyna.impl.domain.repository.StudyRepository

internal class DefaultStudyRepository(
    private val studyNetworkDataSource: StudyNetworkDataSource,
    private val topicsApiModelMapper: TopicsApiModelMapper,
    private val wordsApiModelMapper: WordsApiModelMapper,
    private val saveWordsApiModelMapper: SaveWordsApiModelMapper
) : StudyRepository {

    override suspend fun getTopics(page: Int): List<Topic> {
        // A response with no data block or no topics list gives the mapper an empty list instead
        // of failing.
        return topicsApiModelMapper.map(studyNetworkDataSource.getTopics(page).data?.topics.orEmpty())
    }
    override suspend fun getWords(themeId: String): Words {
        return wordsApiModelMapper.map(studyNetworkDataSource.getWords(themeId))
    }

    override suspend fun saveWords(themeId: String, words: Map<String, Boolean>): SaveWords {
        return saveWordsApiModelMapper.map(
            studyNetworkDataSource.saveWords(
                themeId = themeId,
                body = SaveWordsBodyApiModel(words = words.map {
                    // Each map entry becomes one word, with the key as id and the value as the
                    // learned flag; for example "a" to true gives Word(id = "a", learned = true).
                    SaveWordsBodyApiModel.Word(id = it.key, learned = it.value)
                })
            )
        )
    }

}
