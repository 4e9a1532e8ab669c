/*
 * Holds the total block's single JSON key, a nullable title string.
 */
package kz.zalvafen.content.impl.data.model.scoring.tariff

import com.google.gson.annotations.SerializedName

data class ScoringTariffTotalTemplateApiModel(
    @SerializedName("title")
    val title: String?,
)
