/*
 * Holds the phone registration status as Gson parses it. Every field is nullable, including the
 * button list and each button in it, and the mapper replaces these gaps with defaults.
 */
package kz.zalvafen.phone.registration.api.data.model

import com.google.gson.annotations.SerializedName

class PhoneRegistrationStatusApiModel(
    @SerializedName("type") val type: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("additionalInfo") val additionalInfo: String?,
    @SerializedName("buttons") val buttons: List<Button?>?,
) {

    class Button(
        @SerializedName("title") val title: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("action") val action: String?,
    )
}
