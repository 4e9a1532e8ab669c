/*
 * Content for a scoring payment error screen: title, subtitle, icon URL and buttons, all read by
 * Gson and any of them may be null.
 */
package kz.zalvafen.content.impl.data.model.scoring.payment

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

data class ScoringErrorPaymentTemplateApiModel(
  @SerializedName("title")
  val title: String?,
  @SerializedName("buttons")
  val buttons: List<ButtonApiModel>?,
  @SerializedName("iconUrl")
  val iconUrl: String?,
  @SerializedName("subtitle")
  val subtitle: String?
)
