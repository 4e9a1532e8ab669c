/*
 * Holds a sharing banner's text, image URL and slot counts, with a Type naming the sharing case.
 */
package kz.talrevia.sharing.api.common.domain.model

data class SharingBannerInfo(
    val title: String,
    val description: String,
    val maxSlots: Int,
    val freeSlots: Int,
    val bannerUrl: String,
    val type: Type
) {
    enum class Type {
        RECIPIENT_SERVICE,
        DONOR_SERVICE,
        NOT_SHARING_SERVICE
    }
}
