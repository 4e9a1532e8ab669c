/*
 * Gson shape of an artist search response: an optional list of artists, each with nullable id,
 * title and image URL.
 */
package kz.zalvafen.ringtone.impl.data.model

import com.google.gson.annotations.SerializedName

internal class ArtistApiModel(
    @SerializedName("artists")
    val artists: List<Artist>?
) {
    internal class Artist(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("imgUrl")
        val imgUrl: String?
    )
}
