/*
 * Gson fills this model from the referral program JSON by each SerializedName key, and every field
 * is nullable, so a missing key leaves null and callers must check before use.
 */
package kz.talrevia.referral.program.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

data class ReferralProgramApiModel(
    @SerializedName("info")
    val info: Info?,

    @SerializedName("invite")
    val invite: Invite?,

    @SerializedName("faqIconUrl")
    val faqIconUrl: String?,

    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?,
) {
    /**
     * Info and Invite share the title and subtitle keys but name their image field differently:
     * imageUrl versus iconUrl.
     */
    data class Info(
        @SerializedName("title")
        val title: String?,

        @SerializedName("subtitle")
        val subtitle: String?,

        @SerializedName("imageUrl")
        val imageUrl: String?,
    )

    data class Invite(
        @SerializedName("title")
        val title: String?,

        @SerializedName("subtitle")
        val subtitle: String?,

        @SerializedName("iconUrl")
        val iconUrl: String?,
    )
}
