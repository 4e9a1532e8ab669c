/*
 * Gson-mapped nullable title and subtitle; as a data class, equal when both match.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.donor

import com.google.gson.annotations.SerializedName

data class AdditionalInfoApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
)
