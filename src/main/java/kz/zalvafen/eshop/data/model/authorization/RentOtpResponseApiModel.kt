/*
 * Gson mapping of a response with a message, a blockInterval and an optional snackbar that reuses
 * the core ApiErrorDataBody snackbar model.
 */
package kz.zalvafen.eshop.data.model.authorization

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.ApiErrorDataBody

data class RentOtpResponseApiModel(
    @SerializedName("message") val message: String?,
    @SerializedName("blockInterval") val blockInterval: Int?,
    @SerializedName("snackbar") val snackbar: ApiErrorDataBody.SnackBarApiModel?,
)
