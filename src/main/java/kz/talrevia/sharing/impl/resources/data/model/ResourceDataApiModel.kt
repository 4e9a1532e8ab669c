/*
 * Gson wrapper whose data key holds one resource's details, or null.
 */
package kz.talrevia.sharing.impl.resources.data.model

import com.google.gson.annotations.SerializedName

internal data class ResourceDataApiModel(
    @SerializedName("data") val data: ResourceDetailsApiModel?
)
