/*
 * Gson model for one support contact. It keeps the link and phone as plain strings and the
 * description and work time as shared text models.
 */
package kz.zalvafen.content.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.libraries.common.data.model.TextApiModel

/**
 * Every field is nullable, so any key missing from the JSON parses as null.
 */
data class SupportContactNumberApiModel(
    @SerializedName("link")
    val link: String?,

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("description")
    val description: TextApiModel?,

    @SerializedName("workTime")
    val workTime: TextApiModel?
)
