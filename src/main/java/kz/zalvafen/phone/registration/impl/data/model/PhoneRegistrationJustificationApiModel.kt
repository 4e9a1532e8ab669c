package kz.zalvafen.phone.registration.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

/**
 * Availability of registration for a document. The status "requireJustification" asks for one of
 * the justification options.
 */
data class PhoneRegistrationJustificationApiModel(
    @SerializedName("status")
    val status: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("subtitle")
    val subtitle: String?,

    @SerializedName("justificationOptions")
    val justifications: List<JustificationOptionApiModel?>?,

    @SerializedName("buttons")
    val buttons: List<ButtonApiModel?>?
)
