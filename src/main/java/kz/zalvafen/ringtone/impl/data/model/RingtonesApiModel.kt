/*
 * Gson shape of a ringtone list response; each ringtone has a string id, image and melody URLs,
 * and an optional artist that reuses the artist search model with its numeric id.
 */
package kz.zalvafen.ringtone.impl.data.model

import com.google.gson.annotations.SerializedName

internal class RingtonesApiModel(
    @SerializedName("ringtones")
    val ringtones: List<Ringtone>
) {
    internal class Ringtone(
        @SerializedName("id")
        val id: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("imgUrl")
        val imgUrl: String?,
        @SerializedName("melodyUrl")
        val melodyUrl: String?,
        @SerializedName("artist")
        val artist: ArtistApiModel.Artist?
    )
}
