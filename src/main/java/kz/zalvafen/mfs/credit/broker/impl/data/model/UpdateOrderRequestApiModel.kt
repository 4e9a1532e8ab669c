/*
 * Data class Gson writes with principal and period keys; sum carries principal.
 */
package kz.zalvafen.mfs.credit.broker.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class UpdateOrderRequestApiModel(
    @SerializedName("principal") val sum: Int,
    @SerializedName("period") val period: Int
)
