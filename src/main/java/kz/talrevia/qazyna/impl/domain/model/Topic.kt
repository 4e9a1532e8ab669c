/*
 * Holds a topic's word counts and optional status, and reports whether that status marks it
 * completed.
 */
package kz.talrevia.qazyna.impl.domain.model

data class Topic(
    val id: String,
    val name: String,
    val totalWords: Int,
    val learnedWords: Int,
    val status: Status?,
    val alias: String,
) {
    data class Status (
        val text: String,
        val alias: Alias
    ) {

        enum class Alias {
            INPROGRESS,
            COMPLETED,
            NOT_STARTED,
            UNKNOWN
        }

    }

    /**
     * A null status gives false, as does every alias except COMPLETED.
     */
    fun isFinish(): Boolean {
        return this.status?.alias == Status.Alias.COMPLETED
    }
}
