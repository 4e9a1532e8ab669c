/*
 * Gson shape for a response whose only content is a nested snackbar holding one nullable message
 * string.
 */
package kz.zalvafen.ecosystemsub.impl.data.model

import com.google.gson.annotations.SerializedName

internal class SnackbarMessageApiModel(
    @SerializedName("snackbar") val snackbar: Snackbar?
) {

    class Snackbar(
        @SerializedName("message") val message: String?
    )
}
