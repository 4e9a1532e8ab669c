/*
 * Gson builds the details response here, nesting the show-conditions, status, description and
 * action models under their JSON keys.
 */
package kz.talrevia.internet.secure.impl.root.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and a key absent from the JSON leaves its property null.
 */
data class InternetSecureDetailsApiModel(
    @SerializedName("banner") val banner: String?,
    @SerializedName("showConditions") val showConditions: ShowConditionsApiModel?,
    @SerializedName("title") val title: String?,
    @SerializedName("serviceStatus") val serviceStatus: ServiceStatusApiModel?,
    @SerializedName("description") val description: DescriptionApiModel?,
    @SerializedName("action") val action: ActionButtonApiModel?,
)
