/*
 * Models an ad banner: text and image fields, optional block and step sections of conditions,
 * promo fields, and one Action with title, URL type and url.
 */
package kz.zalvafen.mfs.adbanner.api.domain.model

/**
 * block, step and descriptionType have no defaults, so every construction must pass them, even as
 * null.
 */
data class AdBanner(
    val code: String = "",
    val title: String = "",
    val description: String = "",
    val image: String = "",
    val block: Block?,
    val step: Block?,
    val descriptionType: DescriptionType,

    val isPromo: Boolean = false,
    val promoCode: String = "",
    val promoDescription: String = "",

    val action: Action = Action()
) {
    /**
     * With all defaults an Action has an empty title and url and type UNKNOWN, which an AdBanner
     * gets when none is passed.
     */
    data class Action(
        val title: String = "",
        val type: UrlType = UrlType.UNKNOWN,
        val url: String = ""
    )

    enum class UrlType(val type: String) {
        /**
         * Each constant carries its lowercase string in type, for example WEB_VIEW holds webview.
         */
        DEEPLINK(type = "deeplink"),
        EXTERNAL(type = "external"),
        WEB_VIEW(type = "webview"),
        UNKNOWN(type = "")
    }

    enum class DescriptionType {
        DESCRIPTION,
        CONDITIONS,
        UNKNOWN
    }

    data class Block(
        val title: String?,
        val subtitle: String?,
        val conditions: List<Condition>
    )

    data class Condition(
        val code: String,
        val title: String,
        val subTitle: String,
        val icon: String
    )
}
