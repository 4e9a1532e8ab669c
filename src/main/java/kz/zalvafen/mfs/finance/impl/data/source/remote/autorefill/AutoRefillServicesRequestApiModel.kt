package kz.zalvafen.mfs.finance.impl.data.source.remote.autorefill

import com.google.gson.annotations.SerializedName

/**
 * Модель запроса услуг автопополнения
 */
data class AutoRefillServicesRequestApiModel(
    @SerializedName("cardId") val cardId: String,
    @SerializedName("serviceId") val id: String?,
)
