/*
 * Gson-mapped title and value string pair; either stays null when absent from JSON.
 */
package kz.zalvafen.roaming.impl.data.model.user.roaming

import com.google.gson.annotations.SerializedName

data class RoamingComparisonApiModel(

    @SerializedName("title") val title: String? = null,
    @SerializedName("value") val value: String? = null
)
