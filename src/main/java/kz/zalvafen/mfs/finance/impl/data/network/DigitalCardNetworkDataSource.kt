/*
 * Retrofit declaration that loads cards from mfs/vcard/cards with no parameters, wrapped in
 * DataApiModel.
 */
package kz.zalvafen.mfs.finance.impl.data.network

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.finance.impl.data.model.card.DigitalCardsApiModel

import retrofit2.http.GET

interface DigitalCardNetworkDataSource {

    @GET("mfs/vcard/cards")
    suspend fun getCards(): DataApiModel<DigitalCardsApiModel>
}
