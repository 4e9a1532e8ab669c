/*
 * Gson-deserialized response body with two nullable lists of content options, main and additional.
 */
package kz.talrevia.content.options.impl.root.data.model

import com.google.gson.annotations.SerializedName

data class ContentOptionsApiModel(
    @SerializedName("options")
    val options: List<ContentOptionApiModel>?,
    @SerializedName("additionalOptions")
    val additionalOptions: List<ContentOptionApiModel>?,
)
