/*
 * Gson model for a list of topics, each carrying word counts and a status object.
 */
package kz.talrevia.qazyna.impl.data.model

import com.google.gson.annotations.SerializedName

internal class TopicsApiModel(
    @SerializedName(value = "topics")
    val topics: List<Topic>?
) {

    /**
     * Pairs display text with an alias, both nullable.
     */
    class Status(
        @SerializedName(value = "text")
        val text: String?,
        @SerializedName(value = "alias")
        val alias: String?
    )

    /**
     * totalWords and learnedWords are nullable Ints, so any progress calculation must handle their
     * absence. The topic alias is separate from the status alias.
     */
    class Topic(
        @SerializedName(value = "id")
        val id: String?,
        @SerializedName(value = "name")
        val name: String?,
        @SerializedName(value = "totalWords")
        val totalWords: Int?,
        @SerializedName(value = "learnedWords")
        val learnedWords: Int?,
        @SerializedName(value = "status")
        val status: Status?,
        @SerializedName(value = "alias")
        val alias: String?
    )
}
