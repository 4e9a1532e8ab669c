/*
 * Title and description text for a payment block, both nullable strings read by Gson.
 */
package kz.zalvafen.content.impl.data.model.scoring.tariff

import com.google.gson.annotations.SerializedName

data class PaymentBlockTemplateApiModel(
  @SerializedName("title")
  val title: String?,
  @SerializedName("description")
  val description: String?
)
