/*
 * Holds prepayment error texts under the JSON key prepayment, which may be null.
 */
package kz.zalvafen.content.impl.data.model.scoring.tariff

import com.google.gson.annotations.SerializedName

data class ErrorsTemplateApiModel(
  @SerializedName("prepayment")
  val prepayment: PrepaymentErrorTemplateApiModel?
)
