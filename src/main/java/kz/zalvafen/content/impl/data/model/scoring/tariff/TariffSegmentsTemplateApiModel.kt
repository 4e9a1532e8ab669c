/*
 * Holds two nullable segment strings read from the with and without JSON keys.
 */
package kz.zalvafen.content.impl.data.model.scoring.tariff

import com.google.gson.annotations.SerializedName

data class TariffSegmentsTemplateApiModel(
    @SerializedName("with")
    val with: String?,
    @SerializedName("without")
    val without: String?,
)
