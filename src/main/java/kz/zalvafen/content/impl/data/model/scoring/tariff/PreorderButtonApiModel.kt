/*
 * Gson model that carries only a nullable button title string.
 */
package kz.zalvafen.content.impl.data.model.scoring.tariff

import com.google.gson.annotations.SerializedName

data class PreorderButtonApiModel(
  @SerializedName("title")
  val title: String?
)
