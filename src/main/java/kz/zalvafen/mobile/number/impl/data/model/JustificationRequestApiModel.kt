/*
 * Request body that sends the chosen justification code under justificationCode.
 */
package kz.zalvafen.mobile.number.impl.data.model

import com.google.gson.annotations.SerializedName

data class JustificationRequestApiModel (
    @SerializedName("justificationCode")
    val justificationCode: String
)
