/*
 * Gson model for a response with an optional tech window, whose title and subtitle carry one text
 * per language, plus a list of cache rules; every field is nullable, so absent keys arrive as
 * null.
 */
package kz.zalvafen.core.api.network.model

import com.google.gson.annotations.SerializedName

class CacheRulesResponse(
    @SerializedName("techWindow") val techWindow: TechWindow?,
    @SerializedName("cacheRules") val cacheRules: List<CacheRule>?,
) {
    class TechWindow(
        @SerializedName("enabled") val enabled: Boolean?,
        @SerializedName("title") val title: TechWindowData?,
        @SerializedName("subtitle") val subtitle: TechWindowData?,
    )

    class TechWindowData(
        @SerializedName("ru") val ru: String?,
        @SerializedName("kk") val kk: String?,
        @SerializedName("en") val en: String?,
    )

    /**
     * ttl is a nullable Long with no unit fixed here, and end stays a raw string.
     */
    class CacheRule(
        @SerializedName("cache") val cache: Boolean?,
        @SerializedName("end") val end: String?,
        @SerializedName("ttl") val ttl: Long?,
    )
}
