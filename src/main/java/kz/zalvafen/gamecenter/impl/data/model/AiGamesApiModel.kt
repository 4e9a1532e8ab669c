/*
 * Gson model of a games response: an optional Block holding a title, and a list of Game entries.
 * Each entry has a name, path, display name, genre, icon URL, order and badge.
 */
package kz.zalvafen.gamecenter.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class AiGamesApiModel(
    @SerializedName("block")
    val block: Block?,
    @SerializedName("games")
    val games: List<Game>?,
) {
    data class Block(
        @SerializedName("title")
        val title: String?,
    )

    /**
     * Every field is nullable because Gson leaves null for any key absent from the JSON.
     */
    data class Game(
        @SerializedName("name")
        val name: String?,
        @SerializedName("path")
        val path: String?,
        @SerializedName("displayName")
        val displayName: String?,
        @SerializedName("genre")
        val genre: String?,
        @SerializedName("iconUrl")
        val iconUrl: String?,
        @SerializedName("order")
        val order: Int?,
        @SerializedName("badge")
        val badge: String?,
    )
}
