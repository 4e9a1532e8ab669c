package kz.zalvafen.esign.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * @constructor Create Init Esign Api model
 * @param [vlink] Vlink
 */
data class InitEsignApiModel(
    @SerializedName("vlink")
    val vlink: String?
)
