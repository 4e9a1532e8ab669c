/*
 * Wraps the JSON "tariffs" array, and the list is null when that key is absent.
 */
package kz.zalvafen.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

data class TariffListApiResponse(
    @SerializedName("tariffs")
    val tariffs: List<TariffApiModel>?,
)
