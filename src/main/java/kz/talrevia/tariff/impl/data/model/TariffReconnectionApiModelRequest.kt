/*
 * Gson serializes this request body to JSON with one non-nullable "msisdn" key.
 */
package kz.talrevia.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

data class TariffReconnectionApiModelRequest(
    @SerializedName("msisdn") val msisdn: String,
)
