/*
 * Wraps the tariffs array, and the list itself may be null when the key is absent.
 */
package kz.zalvafen.eshop.data.models.cart

import com.google.gson.annotations.SerializedName

data class TariffListApiResponse(
        @SerializedName("tariffs")
        val tariffs: List<TariffApiModel>?
)
