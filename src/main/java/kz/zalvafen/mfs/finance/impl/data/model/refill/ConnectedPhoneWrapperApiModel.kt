/*
 * Gson shape of a connected-phones response. A missing "items" key leaves items null, not empty.
 */
package kz.zalvafen.mfs.finance.impl.data.model.refill

import com.google.gson.annotations.SerializedName

data class ConnectedPhoneWrapperApiModel(@SerializedName("items") val items: List<ConnectedPhoneApiModel>?) {

    /**
     * Every field is nullable, and the JSON key msisdn fills phone.
     */
    data class ConnectedPhoneApiModel(@SerializedName("subscriberId") val subscriberId: Int?,
                             @SerializedName("msisdn") val phone: String?,
                             @SerializedName("caption") val caption: String?,
                             @SerializedName("name") val name: String?)
}
