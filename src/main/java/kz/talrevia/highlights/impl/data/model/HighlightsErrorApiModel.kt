/*
 * Gson-mapped error body with a code, a message and nested data that may hold a snackbar message;
 * every level is nullable, so each step needs a null check.
 */
package kz.talrevia.highlights.impl.data.model

import com.google.gson.annotations.SerializedName

data class HighlightsErrorApiModel(
    @SerializedName("code")
    val code: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: Data?
) {
    data class Data(
        @SerializedName("snackbar")
        val snackbar: Snackbar?
    ) {
        data class Snackbar(
            @SerializedName("message")
            val message: String?
        )
    }
}
