/*
 * Holds the image part of the welcome info: a name and an image URL string, both nullable.
 */
package kz.talrevia.profile.impl.status.model

import com.google.gson.annotations.SerializedName

data class ProfileRoamingWelcomeInfoImageApiModel(
    @SerializedName("name")
    val name: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
)
