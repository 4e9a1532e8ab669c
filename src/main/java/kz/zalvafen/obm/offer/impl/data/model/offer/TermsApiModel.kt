/*
 * Gson model of an offer's terms link and its title.
 */
package kz.zalvafen.obm.offer.impl.data.model.offer

import com.google.gson.annotations.SerializedName

internal class TermsApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("link") val link: String?,
)
