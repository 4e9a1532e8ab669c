/*
 * Gson deserialization target for the verification info payload; every field is nullable, so an
 * absent key becomes null and the mapper replaces it with a default.
 */
package kz.zalvafen.imei.verification.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

data class ImeiVerificationApiModel(
    @SerializedName("title")
    val title: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("banner")
    val banner: String?,

    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?
)
