/*
 * Gson maps JSON into an optional list of pages, each with a page key, title, description and
 * buttons.
 */
package kz.zalvafen.gamification.asyq.impl.data.model.buyattempts

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

internal data class AsyqBuyAttemptsInfoApiModel(
    @SerializedName("games")
    val games: List<Page>?
) {
    /**
     * Each property is nullable, so a missing key leaves null.
     */
    data class Page(
        @SerializedName("page")
        val page: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("buttons")
        val buttons: List<ButtonApiModel>?
    )
}
