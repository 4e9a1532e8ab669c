/*
 * Parcelable display model of an ad banner, so it can be stored in an Android Bundle or Intent.
 * Every top-level field has a default, so AdBannerDvo() yields an empty banner with CONDITIONS as
 * its description type.
 */
package kz.zalvafen.mfs.adbanner.api.presentation.screen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.mfs.adbanner.api.domain.model.AdBanner

/**
 * block and step share the BlockDvo shape and may both be null; descriptionType and action.type
 * reuse the domain enums from AdBanner.
 */
@Parcelize
data class AdBannerDvo(
    val code: String = "",
    val title: String = "",
    val description: String = "",
    val image: String = "",
    val block: BlockDvo? = null,
    val step: BlockDvo? = null,
    val descriptionType: AdBanner.DescriptionType = AdBanner.DescriptionType.CONDITIONS,
    val isPromo: Boolean = false,
    val promoCode: String = "",
    val promoDescription: String = "",
    val action: ActionDvo = ActionDvo(),
) : Parcelable {

    /**
     * Unlike the outer class, BlockDvo and ConditionDvo have no defaults, so every field must be
     * passed; title and subtitle may be null, but the conditions list may not.
     */
    @Parcelize
    data class BlockDvo(
        val title: String?,
        val subtitle: String?,
        val conditions: List<ConditionDvo>,
    ) : Parcelable

    /**
     * The default action has empty title and URL and type UrlType.UNKNOWN.
     */
    @Parcelize
    data class ActionDvo(
        val title: String = "",
        val type: AdBanner.UrlType = AdBanner.UrlType.UNKNOWN,
        val url: String = ""
    ) : Parcelable

    @Parcelize
    data class ConditionDvo(
        val code: String,
        val title: String,
        val subTitle: String,
        val icon: String,
    ) : Parcelable
}
