package kz.zalvafen.esign.impl.data.model

import com.google.gson.annotations.SerializedName

import kz.zalvafen.result.api.data.model.ScreenApiModel

/**
 * @constructor Create Esign screen Api model
 * @param [screen] Screen
 * @param [status] status
 * Status for ESIGN SCREEN
 */
data class EsignScreenApiModel(
    @SerializedName("screen")
    val screen: ScreenApiModel?,

    @SerializedName("status")
    val status: String?
)
