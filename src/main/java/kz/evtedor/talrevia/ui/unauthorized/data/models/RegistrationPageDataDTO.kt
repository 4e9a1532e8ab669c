package kz.evtedor.talrevia.ui.unauthorized.data.models

import com.google.gson.annotations.SerializedName

import kz.evtedor.talrevia.ui.authorized.data.models.eshop.ButtonDTO

/**
 * The registration page's text, its button and the number that the page is about.
 */
data class RegistrationPageDataDTO(
    @SerializedName("description") val description: String?,
    @SerializedName("button") val button: ButtonDTO?,
    @SerializedName("msisdn") val msisdn: String?
)
