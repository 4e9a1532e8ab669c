/*
 * Gson wrapper that holds one nullable value read from the JSON key template.
 */
package kz.zalvafen.content.impl.data.model.scoring

import com.google.gson.annotations.SerializedName

class TemplateApiModel<T>(
  @SerializedName("template")
  val template: T?
)
