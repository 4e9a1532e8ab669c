/*
 * Describes one self-pickup point parsed by Gson, with the coordinate model nested inside it;
 * every field is nullable.
 */
package kz.zalvafen.delivery.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName pins each JSON key, so renaming a property does not change which key fills it.
 */
data class SelfPickupPointApiModel(
    @SerializedName("code") val code: String?,
    @SerializedName("guid") val guid: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("location") val location: LocationResponseApiModel?,
    @SerializedName("name") val name: String?,
    @SerializedName("productTypes") val productTypes: List<String>?,
    @SerializedName("workEnd") val workEnd: String?,
    @SerializedName("workStart") val workStart: String?,
)
