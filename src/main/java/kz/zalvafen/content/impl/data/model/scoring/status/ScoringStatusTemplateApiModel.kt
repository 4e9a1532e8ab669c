/*
 * Groups three status contents, error, success and rejection, of the same type. Gson reads each
 * from its own key, and any may be null.
 */
package kz.zalvafen.content.impl.data.model.scoring.status

import com.google.gson.annotations.SerializedName
import kz.zalvafen.content.impl.data.model.ScoringStatusContentApiModel

data class ScoringStatusTemplateApiModel(
  @SerializedName("error")
  val error: ScoringStatusContentApiModel?,
  @SerializedName("success")
  val success: ScoringStatusContentApiModel?,
  @SerializedName("rejection")
  val rejection: ScoringStatusContentApiModel?
)
