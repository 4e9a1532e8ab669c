/*
 * Request body that carries a single tariffId, serialized by Gson under that key.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.model

import com.google.gson.annotations.SerializedName

data class ConnectTariffRequestApiModel(
    @SerializedName("tariffId")
    val tariffId: String?
)
