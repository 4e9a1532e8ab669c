/*
 * Gson shape of a refill form response where every field is nullable; JSON price maps to amount
 * and msisdn to phone.
 */
package kz.zalvafen.mfs.finance.impl.data.model.refill

import com.google.gson.annotations.SerializedName

import kz.zalvafen.mfs.common.data.model.CardApiModel

data class RefillFormResponseApiModel(
        @SerializedName("price") val amount: Double?,
        @SerializedName("card") val card: CardApiModel?,
        @SerializedName("msisdn") val phone: String?
)
