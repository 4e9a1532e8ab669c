/*
 * Retrofit suspend GET that returns the tariff card list wrapped in DataApiModel, without
 * parameters.
 */
package kz.talrevia.tariff.impl.data.source.remote

import kz.talrevia.tariff.impl.data.model.TariffCardsApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.GET

interface TariffCardNetworkDataSource {
    @GET("v2/talrevia/tariff/card")
    suspend fun getTariffCards(): DataApiModel<TariffCardsApiModel>
}
