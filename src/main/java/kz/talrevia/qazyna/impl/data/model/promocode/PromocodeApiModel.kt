/*
 * Gson-bound body carrying one promocode string under "promocode".
 */
package kz.talrevia.qazyna.impl.data.model.promocode

import com.google.gson.annotations.SerializedName

data class PromocodeApiModel(
    @SerializedName("promocode")
    val promocode: String
)
