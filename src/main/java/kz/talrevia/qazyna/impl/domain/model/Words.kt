/*
 * Bundles a topic reference, its words and an optional result message.
 */
package kz.talrevia.qazyna.impl.domain.model

data class Words(
    val topic: Topic,
    val words: List<Word>,
    val resultMessage: ResultMessage?,
) {
    /**
     * Unlike the top-level Topic, this holds no word counts or status.
     */
    data class Topic(
        val id: String,
        val name: String,
    )

    data class Word(
        val id: String,
        val name: String,
        val translation: String,
        val imageUrl: String,
    )
}
