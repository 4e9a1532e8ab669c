/*
 * Gson shape of the version-check payload: a raw type string plus optional details.
 */
package kz.talrevia.check.version.impl.root.data.model

import com.google.gson.annotations.SerializedName

data class CheckVersionInfoApiModel(
    @SerializedName("type") val type: String?,
    @SerializedName("data") val data: CheckVersionDetailsApiModel?
)
