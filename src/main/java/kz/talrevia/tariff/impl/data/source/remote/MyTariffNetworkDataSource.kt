/*
 * Two independent Retrofit suspend GETs, one for current tariff info and one for credit contracts;
 * neither takes parameters nor depends on the other.
 */
package kz.talrevia.tariff.impl.data.source.remote

import kz.talrevia.tariff.impl.data.model.CreditPaymentApiModel
import kz.talrevia.tariff.impl.data.model.TariffInfoApiModel
import kz.zalvafen.core.api.model.DataApiModel
import retrofit2.http.GET

interface MyTariffNetworkDataSource {

    @GET("v2/talrevia/tariff/info")
    suspend fun getTariffInfo(): DataApiModel<TariffInfoApiModel>

    @GET("v1/credit-module/contracts")
    suspend fun getCreditPayments(): DataApiModel<CreditPaymentApiModel>
}
