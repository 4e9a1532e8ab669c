/*
 * Gson model of archived tariffs, each with a title and URL, all of which may be absent.
 */
package kz.talrevia.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

data class ArchivedTariffsApiModel(
    @SerializedName("tariffs")
    val tariffs: List<Tariff>?
) {

    data class Tariff(
        @SerializedName("title")
        val title: String?,
        @SerializedName("url")
        val url: String?
    )

}
