/*
 * Result of saving words: the topic with its status, a result message, and a next topic id and
 * alias, either of which may be null.
 */
package kz.talrevia.qazyna.impl.domain.model

internal data class SaveWords(
    val topic: Topic,
    val resultMessage: ResultMessage,
    val nextTopicId: String?,
    val nextTopicAlias: String?,
) {

    data class Topic(
        val id: String,
        val name: String,
        val status: Status,
    ) {

        enum class Status {
            INPROGRESS,
            COMPLETED,
            ALL_TOPICS_COMPLETED,
            UNKNOWN
        }
    }
}
