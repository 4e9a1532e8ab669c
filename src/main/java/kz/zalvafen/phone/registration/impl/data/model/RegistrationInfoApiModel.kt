/*
 * Holds the registration info answer as Gson reads it. Any missing key stays null, and so does a
 * null entry in the types array.
 */
package kz.zalvafen.phone.registration.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * The ways of registering a phone number, with the info shown above them.
 */
data class RegistrationInfoApiModel(
    @SerializedName("isForeignerAvailable")
    val isForeignerAvailable: Boolean?,

    @SerializedName("info")
    val info: InfoApiModel?,

    @SerializedName("types")
    val types: List<TypeApiModel?>?
) {

    /**
     * The title, description and icon of the info block.
     */
    data class InfoApiModel(
        @SerializedName("title")
        val title: String?,

        @SerializedName("description")
        val description: String?,

        @SerializedName("icon")
        val icon: String?
    )

    /**
     * One entry of the types list, read from a single JSON object.
     */
    data class TypeApiModel(
        @SerializedName("code")
        val code: String?,

        @SerializedName("icon")
        val icon: String?,

        @SerializedName("title")
        val title: String?,

        @SerializedName("subtitle")
        val subtitle: String?
    )
}
