/*
 * Holds a sharing banner's text, slot counts and image URL, plus a type separating recipient,
 * donor and non-sharing services.
 */
package kz.zalvafen.fmc.sharing.api.domain.model

data class SharingBannerInfo(
    val title: String,
    val description: String,
    val maxSlots: Int,
    val freeSlots: Int,
    val bannerUrl: String,
    val type: Type,
) {
    enum class Type {
        RECIPIENT_SERVICE,
        DONOR_SERVICE,
        NOT_SHARING_SERVICE
    }
}
