/*
 * Gson maps the roaming welcome info JSON into this small tree.
 */
package kz.talrevia.profile.impl.status.model

import com.google.gson.annotations.SerializedName

/**
 * Carries title and description text, a nested image object and one primary button, all nullable.
 */
data class ProfileRoamingWelcomeInfoApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image")
    val image: ProfileRoamingWelcomeInfoImageApiModel?,
    @SerializedName("primaryButton")
    val primaryButton: ProfileRoamingWelcomeInfoActionApiModel?,
)
