/*
 * Gson shape of the recipient resources payload; any JSON key left out deserializes to null.
 */
package kz.talrevia.sharing.impl.resources.data.model

import com.google.gson.annotations.SerializedName

internal data class RecipientResourcesInfoApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("resourcesData") val resourcesData: List<ResourceDataApiModel>?,
)
