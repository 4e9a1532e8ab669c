/*
 * Gson model for one entry of DeviceTariffDetailsApiModel.resources; as a data class it compares
 * by field values.
 */
package kz.zalvafen.tariff.impl.data.model.device

import com.google.gson.annotations.SerializedName

data class ResourceDetailsApiModel(
    @SerializedName("code") val code: String?,
    @SerializedName("amount") val amount: Int?,
    @SerializedName("ext") val ext: String?,
    @SerializedName("isUnlim") val isUnlim: Boolean?
)
