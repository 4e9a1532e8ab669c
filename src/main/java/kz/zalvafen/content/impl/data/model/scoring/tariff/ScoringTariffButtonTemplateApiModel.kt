/*
 * Gson model with a single nullable title string for a tariff button.
 */
package kz.zalvafen.content.impl.data.model.scoring.tariff

import com.google.gson.annotations.SerializedName

data class ScoringTariffButtonTemplateApiModel(
  @SerializedName("title")
  val title: String?
)
