/*
 * Gson model for the answer to saving words. It holds the saved topic, a ResultMessageApiModel
 * (the same type used by WordsApiModel) and the id and alias of a following topic.
 */
package kz.talrevia.qazyna.impl.data.model

import com.google.gson.annotations.SerializedName

internal class SaveWordsApiModel(
    @SerializedName(value = "topic")
    val topic: Topic?,
    @SerializedName(value = "resultMessage")
    val resultMessage: ResultMessageApiModel?,
    @SerializedName(value = "nextTopicId")
    val nextTopicId: String?,
    @SerializedName(value = "nextTopicAlias")
    val nextTopicAlias: String?
) {
    /**
     * Here status is a plain string, whereas TopicsApiModel.Topic has a nested text-and-alias
     * object.
     */
    class Topic(
        @SerializedName(value = "id")
        val id: String?,
        @SerializedName(value = "name")
        val name: String?,
        @SerializedName(value = "status")
        val status: String?
    )
}
