/*
 * Carries a title and subtitle pair that Gson parses from JSON.
 */
package kz.talrevia.internet.secure.impl.root.data.model

import com.google.gson.annotations.SerializedName

data class DescriptionApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?
)
