package kz.zalvafen.gamification.offers.impl.data.model.proposal

import com.google.gson.annotations.SerializedName

/**
 * The public offer (terms) block: its title, text and the buttons that open its documents.
 */
internal data class PublicOfferApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("buttons")
    val publicOfferButton: List<Button>?,
) {
    data class Button(
        @SerializedName("id")
        val id: String?,
        @SerializedName("text")
        val text: String?,
        @SerializedName("link")
        val link: String?,
    )
}
