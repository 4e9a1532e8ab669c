/*
 * Pairs a slug with a status template wrapped in DataApiModel; either may be null when missing
 * from JSON.
 */
package kz.zalvafen.content.impl.data.model.scoring.status

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.DataApiModel

data class ScoringStatusDataApiModel(
  @SerializedName("slug")
  val slug: String?,
  @SerializedName("template")
  val template: DataApiModel<ScoringStatusTemplateApiModel>?
)
