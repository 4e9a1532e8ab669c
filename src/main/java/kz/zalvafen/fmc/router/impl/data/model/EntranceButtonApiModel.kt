package kz.zalvafen.fmc.router.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped button with nullable type, text and action strings; any may be missing.
 */
data class EntranceButtonApiModel(
    @SerializedName("type")
    val type: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("action")
    val action: String?,
)
