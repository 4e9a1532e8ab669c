/*
 * Gson model for a list of refill entries read from the JSON "autoPayments" key; each entry reads
 * "memberMsisdn" into phone and nests a card object.
 */
package kz.zalvafen.finance.data.model.refill

import com.google.gson.annotations.SerializedName
import kz.zalvafen.finance.domain.model.auto_refill.RefillType

data class RefillWrapperResponse(
   @SerializedName("autoPayments")
   val refills: List<RefillResponse>
) {
   data class RefillResponse(
      val id: String,
      val type: RefillType,
      @SerializedName("memberMsisdn")
      val phone: String,
      val amount: Int,
      val card: CardResponseApi,
      val threshold: Int,
      val interval: Int
   )
}
