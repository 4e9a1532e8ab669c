/*
 * Maps one payment type entry from JSON with Gson, holding its name and description as
 * TextApiModel; the image property is filled from the logo key.
 */
package kz.zalvafen.payment.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.libraries.common.data.model.TextApiModel

data class PaymentTypeApiModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: TextApiModel?,
    @SerializedName("description")
    val description: TextApiModel?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("period")
    val period: Int?,
    @SerializedName("isVisible")
    val isVisible: Boolean?,
    @SerializedName("logo")
    val image: String?


)
