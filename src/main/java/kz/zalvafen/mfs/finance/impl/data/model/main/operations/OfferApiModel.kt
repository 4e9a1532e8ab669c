/*
 * Gson-mapped shape of one offer; keys bind via @SerializedName, and every field is nullable, so
 * absent keys come through as null.
 */
package kz.zalvafen.mfs.finance.impl.data.model.main.operations

import com.google.gson.annotations.SerializedName

data class OfferApiModel(
    @SerializedName("code")
    val code: String?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("path")
    val path: String?,

    @SerializedName("img")
    val image: ImageApiResponse?
) {
    /**
     * Holds what the offer's "img" key carries, exposed on the offer as image.
     */
    data class ImageApiResponse(
        @SerializedName("link")
        val link: String?,

        @SerializedName("format")
        val format: String?
    )
}
