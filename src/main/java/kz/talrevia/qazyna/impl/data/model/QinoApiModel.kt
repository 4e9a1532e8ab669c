/*
 * Gson model for a response with a title and a list of banners. Every field is nullable and bound
 * to a JSON key through SerializedName.
 */
package kz.talrevia.qazyna.impl.data.model

import com.google.gson.annotations.SerializedName

internal class QinoApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("banners")
    val banners: List<Banner>?
) {

    /**
     * Each banner has text, an image URL and an eventLink string, all of which may be absent.
     */
    class Banner(
        @SerializedName(value = "title")
        val title: String?,
        @SerializedName(value = "description")
        val description: String?,
        @SerializedName(value = "imgUrl")
        val imgUrl: String?,
        @SerializedName(value = "importantInfo")
        val importantInfo: String?,
        @SerializedName(value = "eventLink")
        val eventLink: String?
    )
}
