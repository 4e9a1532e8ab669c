/*
 * Gson model of an information block's title and icon; absent keys stay null.
 */
package kz.talrevia.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

data class InformationBlockApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("icon")
    val icon: String?
)
