/*
 * Gson shape of the search history response: optional entries, each holding the searched name and
 * its type.
 */
package kz.zalvafen.ringtone.impl.data.model

import com.google.gson.annotations.SerializedName

internal class SearchApiModel(
    @SerializedName("searches")
    val searches: List<Search>?
) {
    internal class Search(
        @SerializedName("name")
        val name: String?,
        @SerializedName("type")
        val type: String?
    )
}
