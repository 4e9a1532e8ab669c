package kz.zalvafen.esign.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * @constructor Create Init Esign request Api model
 * @param [tariffId] tariff id
 * Params for Init [InitEsignRequestApiModel]
 */
data class InitEsignRequestApiModel(
    @SerializedName("tariffId")
    val tariffId: Int
)
