/*
 * Request body carrying the connect URL under the "connectOfferUrl" key.
 */
package kz.zalvafen.obm.offer.impl.data.model.request

import com.google.gson.annotations.SerializedName

internal class ConnectOfferRequestApiModel(
    @SerializedName("connectOfferUrl") val connectOfferUrl: String,
)
