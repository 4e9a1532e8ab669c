package kz.zalvafen.roaming.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * API модель ответа со списком роуминга.
 */
data class RoamingDetailsApiModel(
    @SerializedName("items") val items: List<RoamingDetailsItemApiModel>?
)
