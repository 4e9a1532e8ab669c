/*
 * Gson model for a template reply: the "data" object carries an optional service name and a list
 * of pages, and each page holds input fields read from the JSON "items" key plus an optional list
 * of actions.
 */
package kz.zalvafen.finance.data.model.payment.regular

import com.google.gson.annotations.SerializedName
import kz.zalvafen.finance.domain.model.language.MfsText

data class MfsTemplateApiResponse(
   @SerializedName("data")
   val data: MfsInputFieldDataApiResponse
) {
   data class MfsInputFieldDataApiResponse(
      @SerializedName("serviceName")
      val serviceName: MfsText?,
      @SerializedName("pages")
      val pages: List<MfsPageResponseApi>
   ) {
      data class MfsPageResponseApi(
         @SerializedName("items")
         val inputFields: List<InputFieldApiResponse>,
         val actions: List<MfsActionApiResponse>? = null
      )
   }
}
