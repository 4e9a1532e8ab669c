/*
 * Gson model for the words of one topic, with the topic's id and name, the word list and an
 * optional ResultMessageApiModel.
 */
package kz.talrevia.qazyna.impl.data.model

import com.google.gson.annotations.SerializedName

internal class WordsApiModel(
    @SerializedName(value = "topic")
    val topic: Topic?,
    @SerializedName(value = "words")
    val words: List<Word>?,
    @SerializedName(value = "resultMessage")
    val resultMessage: ResultMessageApiModel?
) {

    /**
     * Has only id and name, with no status, unlike the Topic types in the other models.
     */
    class Topic(
        @SerializedName(value = "id")
        val id: String?,
        @SerializedName(value = "name")
        val name: String?
    )

    /**
     * A word's id, name, translation and imageUrl may each be null, because Gson leaves missing
     * keys unset.
     */
    class Word(
        @SerializedName(value = "id")
        val id: String?,
        @SerializedName(value = "name")
        val name: String?,
        @SerializedName(value = "translation")
        val translation: String?,
        @SerializedName(value = "imageUrl")
        val imageUrl: String?
    )
}
