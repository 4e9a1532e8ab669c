/*
 * Preorder info with a color string, description and isShown flag; isShown is a nullable Boolean,
 * so null is distinct from false.
 */
package kz.zalvafen.content.impl.data.model.scoring.tariff

import com.google.gson.annotations.SerializedName

data class PreorderInfoApiModel(
  @SerializedName("color")
  val color: String?,
  @SerializedName("isShown")
  val isShown: Boolean?,
  @SerializedName("description")
  val description: String?
)
