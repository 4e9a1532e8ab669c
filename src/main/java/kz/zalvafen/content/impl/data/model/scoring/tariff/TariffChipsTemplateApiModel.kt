/*
 * Holds two nullable chip strings read from the constructor and recommended JSON keys.
 */
package kz.zalvafen.content.impl.data.model.scoring.tariff

import com.google.gson.annotations.SerializedName

data class TariffChipsTemplateApiModel(
    @SerializedName("constructor")
    val constructor: String?,
    @SerializedName("recommended")
    val recommended: String?,
)
