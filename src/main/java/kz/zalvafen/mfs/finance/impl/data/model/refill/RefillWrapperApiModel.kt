/*
 * Gson shape of a refill list under the "items" key, where every entry field is nullable and so
 * may be absent.
 */
package kz.zalvafen.mfs.finance.impl.data.model.refill

import com.google.gson.annotations.SerializedName

import kz.zalvafen.mfs.common.data.model.CardApiModel

data class RefillWrapperApiModel(@SerializedName("items") val refills: List<RefillApiModel>?) {

    /**
     * Kotlin names differ from the JSON keys: name becomes title, msisdn becomes phone and price
     * becomes amount. Here type stays a raw String, not RefillType.
     */
    data class RefillApiModel(@SerializedName("id") val id: String?,
                              @SerializedName("name") val title: String?,
                              @SerializedName("type") val type: String?,
                              @SerializedName("msisdn") val phone: String?,
                              @SerializedName("price") val amount: Double?,
                              @SerializedName("card") val card: CardApiModel?,
                              @SerializedName("threshold") val threshold: Int?,
                              @SerializedName("interval") val interval: Int?)
}
