/*
 * Gson data class listing words by id, each with a nullable learned flag.
 */
package kz.talrevia.qazyna.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class SaveWordsBodyApiModel(
    @SerializedName("words")
    val words: List<Word>?
) {

    data class Word(
        @SerializedName("id")
        val id: String?,
        @SerializedName("learned")
        val learned: Boolean?
    )
}
