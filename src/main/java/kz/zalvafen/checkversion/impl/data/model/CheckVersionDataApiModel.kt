/*
 * Gson model of the version-check texts and store links; every field is nullable, and the mapper
 * turns missing values into empty strings except secondaryButton.
 */
package kz.zalvafen.checkversion.impl.data.model

import com.google.gson.annotations.SerializedName

data class CheckVersionDataApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("primaryButton") val primaryButton: String?,
    @SerializedName("secondaryButton") val secondaryButton: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("linkAppGallery") val linkAppGallery: String?
)
