/*
 * Gson shape of the nested details object in the version-check response; every field is nullable,
 * so absent keys stay null and are passed on by the mapper.
 */
package kz.talrevia.check.version.impl.root.data.model

import com.google.gson.annotations.SerializedName

data class CheckVersionDetailsApiModel(
    @SerializedName("title") val title : String?,
    @SerializedName("description") val description : String?,
    @SerializedName("primaryButton") val primaryButton : String?,
    @SerializedName("secondaryButton") val secondaryButton : String?,
    @SerializedName("link") val link : String?,
    @SerializedName("linkAppGallery") val linkAppGallery : String?,
)
