/*
 * Gson reads the default period, internet and calls choices into this object, each as a nullable
 * string.
 */
package kz.zalvafen.tariff.impl.data.model.scoring.constructor

import com.google.gson.annotations.SerializedName

class ConstructorDefaultOptionsApiModel(
    @SerializedName("period") val period: String?,
    @SerializedName("internet") val internet: String?,
    @SerializedName("calls") val calls: String?
)
