/*
 * Retrofit endpoints for the tariff contract flow. Four calls fetch content pages that differ only
 * in the pageCode query. Others fetch e-sign details, start a signature and read its status for a
 * tariff id, and fetch payments. Two more change the tariff through two separate paths. Every
 * response comes wrapped in DataApiModel.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.source.remote.network

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.nbm.tariff.contract.impl.data.model.ApproveIinApiModel
import kz.zalvafen.nbm.tariff.contract.impl.data.model.CancelIinApiModel
import kz.zalvafen.nbm.tariff.contract.impl.data.model.ConnectTariffApiModel
import kz.zalvafen.nbm.tariff.contract.impl.data.model.ConnectTariffRequestApiModel
import kz.zalvafen.nbm.tariff.contract.impl.data.model.ContractInfoApiModel
import kz.zalvafen.nbm.tariff.contract.impl.data.model.DetailsApiModel
import kz.zalvafen.nbm.tariff.contract.impl.data.model.IinDataApiModel
import kz.zalvafen.nbm.tariff.contract.impl.data.model.PaymentsApiModel
import kz.zalvafen.nbm.tariff.contract.impl.data.model.SignStatusApiModel
import kz.zalvafen.nbm.tariff.contract.impl.data.model.VLinkApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TariffContractNetworkDataSource {

    /**
     * All four content calls share this path and change only the fixed pageCode literal, so a new
     * page needs a new method with another literal.
     */
    @GET("v1/content/contract-tariff?pageCode=INFO")
    suspend fun getContractInfo(): DataApiModel<ContractInfoApiModel>

    @GET("v1/content/contract-tariff?pageCode=IIN")
    suspend fun getIinData(): DataApiModel<IinDataApiModel>

    @GET("v1/content/contract-tariff?pageCode=APPROVE_IIN")
    suspend fun getApproveIin(): DataApiModel<ApproveIinApiModel>

    @GET("v1/content/contract-tariff?pageCode=CANCEL_IIN")
    suspend fun getCancelIin(): DataApiModel<CancelIinApiModel>

    @GET("v1/tariff/esign/details")
    suspend fun getDetails(): DataApiModel<DetailsApiModel>

    /**
     * Despite the get prefix this is a POST with no body; Retrofit URL-encodes tariffId into the
     * path segment.
     */
    @POST("v1/tariff/{tariffId}/esign")
    suspend fun getVLink(
        @Path("tariffId") tariffId: String
    ): DataApiModel<VLinkApiModel>

    /**
     * Reads status under the same tariffId path that getVLink posts to.
     */
    @GET("v1/tariff/{tariffId}/esign/status")
    suspend fun getSignStatus(
        @Path("tariffId") tariffId: String
    ): DataApiModel<SignStatusApiModel>

    @GET("v1/tariff/esign/payments")
    suspend fun getSignPayments(): DataApiModel<PaymentsApiModel>

    /**
     * The request model is sent as the body, serialized by whichever converter the Retrofit
     * instance is built with.
     */
    @POST("v2/talrevia/tariff/change")
    suspend fun connectTalreviaTariff(
        @Body body: ConnectTariffRequestApiModel
    ): DataApiModel<ConnectTariffApiModel>

    /**
     * The path has no leading slash, so it resolves relative to the base URL's path; the tariff
     * goes only in the path, with no body.
     */
    @POST("tele2/tariff/v1/tariffs/{tariffId}/change")
    suspend fun connectTele2Tariff(
        @Path("tariffId") tariffId: String
    ): DataApiModel<ConnectTariffApiModel>
}
