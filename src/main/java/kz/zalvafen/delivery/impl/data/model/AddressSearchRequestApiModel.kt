/*
 * Request body that Gson serializes to send a single non-null free-text address query under the
 * "address" key.
 */
package kz.zalvafen.delivery.impl.data.model

import com.google.gson.annotations.SerializedName

data class AddressSearchRequestApiModel(
    @SerializedName("address")
    val address: String
)
