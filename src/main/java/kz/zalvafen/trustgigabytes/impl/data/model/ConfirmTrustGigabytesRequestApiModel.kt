/*
 * Gson request body carrying a single integer serviceId field.
 */
package kz.zalvafen.trustgigabytes.impl.data.model

import com.google.gson.annotations.SerializedName

data class ConfirmTrustGigabytesRequestApiModel(
    @SerializedName("serviceId") val serviceId: Int
)
