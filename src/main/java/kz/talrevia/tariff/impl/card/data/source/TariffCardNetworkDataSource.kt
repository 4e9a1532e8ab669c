/*
 * Declares the Retrofit GET endpoint for tariff cards, a suspend call returning the body inside a
 * DataApiModel envelope.
 */
package kz.talrevia.tariff.impl.card.data.source

import kz.talrevia.tariff.impl.card.data.model.TariffCardsApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.GET

internal interface TariffCardNetworkDataSource {

    @GET("v2/talrevia/tariff/card")
    suspend fun getTariffCards(): DataApiModel<TariffCardsApiModel>
}
