/*
 * Converts a list of API topics into domain Topic objects. It skips null entries, turns missing
 * strings into empty ones and sets missing word counts to 0.
 */
package kz.talrevia.qazyna.impl.data.mapper

import kz.talrevia.qazyna.impl.data.model.TopicsApiModel
import kz.talrevia.qazyna.impl.domain.model.Topic
import kz.zalvafen.core.domain.formatter.Mapper

internal class TopicsApiModelMapper : Mapper<List<TopicsApiModel.Topic>, List<Topic>>() {

    override fun map(from: List<TopicsApiModel.Topic>) = from.mapNotNull { topic ->
        topic?.let {
            // A missing status stays null instead of getting a default.
            Topic(
                id = it.id.orEmpty(),
                name = it.name.orEmpty(),
                totalWords = it.totalWords ?: 0,
                learnedWords = it.learnedWords ?: 0,
                status = it.status?.let { status ->
                    Topic.Status(
                        text = status.text.orEmpty(),
                        alias = runCatching {
                            // A null alias throws from !! inside runCatching, and a name that
                            // matches no constant throws from valueOf; both cases give UNKNOWN.
                            Topic.Status.Alias.valueOf(status.alias!!)
                        }.getOrDefault(Topic.Status.Alias.UNKNOWN)
                    )
                },
                alias = it.alias.orEmpty()
            )
        }
    }
}
