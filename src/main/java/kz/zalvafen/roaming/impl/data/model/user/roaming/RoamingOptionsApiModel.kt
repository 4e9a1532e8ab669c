/*
 * Gson-mapped option pair: a display title and its value, both nullable strings.
 */
package kz.zalvafen.roaming.impl.data.model.user.roaming

import com.google.gson.annotations.SerializedName

data class RoamingOptionsApiModel(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("value")
    val value: String? = null
)
