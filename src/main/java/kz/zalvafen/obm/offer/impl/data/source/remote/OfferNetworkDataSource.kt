/*
 * Declares the Retrofit HTTP contract for offers: Retrofit builds the implementation, and each
 * suspend call returns the decoded body inside a DataApiModel wrapper.
 */
package kz.zalvafen.obm.offer.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.obm.offer.impl.data.model.category.CategoryOfferApiModel
import kz.zalvafen.obm.offer.impl.data.model.common.MessageApiModel
import kz.zalvafen.obm.offer.impl.data.model.request.ConnectOfferRequestApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface OfferNetworkDataSource {

    /**
     * The channel fills the path segment; Retrofit omits a null tariffId from the query, so the
     * default sends none.
     */
    @GET("tele2/cvm/v1/offer/channel/{channel}")
    suspend fun getCategoryOffers(
        @Path("channel") channel: String,
        @Query("tariffId") tariffId: Int? = null,
    ): DataApiModel<CategoryOfferApiModel>

    /**
     * The request model is serialized as the POST body.
     */
    @POST("tele2/cvm/v1/offer/connect")
    suspend fun connectOffer(
        @Body connectOfferRequestApiModel: ConnectOfferRequestApiModel,
    ): DataApiModel<MessageApiModel>
}
