/*
 * Two nullable strings, read from the JSON keys max and min, for prepayment error content.
 */
package kz.zalvafen.content.impl.data.model.scoring.tariff

import com.google.gson.annotations.SerializedName

data class PrepaymentErrorTemplateApiModel(
  @SerializedName("max")
  val max: String?,
  @SerializedName("min")
  val min: String?
)
