/*
 * Holds one promo banner's display data and link target, with the link kind parsed from a string.
 */
package kz.zalvafen.mfs.promobanner.api.domain.model

data class PromoBanner(
    val code: String,
    val image: String,
    val title: String,
    val url: String,
    val urlType: UrlType,
) {
    enum class UrlType(val value: String) {
        DEEPLINK("deeplink"),
        EXTERNAL("external"),
        WEBVIEW("webview"),
        UNKNOWN("unknown");

        companion object {
            fun from(value: String?): UrlType {
                // The match is exact, so null, "Deeplink" or any unlisted text gives UNKNOWN.
                return entries.firstOrNull { it.value == value } ?: UNKNOWN
            }
        }
    }
}
