/*
 * Retrofit declarations for favorites: a paged list, payment and transfer details by favorite id,
 * existence checks for a transfer recipient or a payment account, and reorder, rename, delete and
 * save actions. Reads and saves return DataApiModel wrappers. Reorder and rename declare no return
 * type, so Retrofit turns a non-2xx reply into an exception. Delete returns a raw Response, which
 * leaves the status for the caller to check.
 */
package kz.zalvafen.mfs.finance.impl.data.network

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.finance.impl.data.model.favorite.FavoriteInfoApiModel
import kz.zalvafen.mfs.finance.impl.data.model.favorite.FavoriteListApiModel
import kz.zalvafen.mfs.finance.impl.data.model.favorite.PaymentDetailsApiModel
import kz.zalvafen.mfs.finance.impl.data.model.favorite.RenameFavoriteApiRequest
import kz.zalvafen.mfs.finance.impl.data.model.favorite.ReorderFavoriteApiRequest
import kz.zalvafen.mfs.finance.impl.data.model.favorite.SaveFavoriteTransferFormApiRequest
import kz.zalvafen.mfs.finance.impl.data.model.favorite.TransferDetailsApiModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface FavoriteDataSource {

    /**
     * offset and limit page the list. Both are required here, unlike the nullable paging in
     * history.
     */
    @GET("mfs/favorites")
    suspend fun getFavorites(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): DataApiModel<FavoriteListApiModel>

    @GET("mfs/favorites/{id}/payment-details")
    suspend fun getPaymentDetails(
        @Path("id") favoriteId: Long,
    ): DataApiModel<PaymentDetailsApiModel>

    @GET("mfs/favorites/{id}/transfer-details")
    suspend fun getTransferDetails(
        @Path("id") favoriteId: Long,
    ): DataApiModel<TransferDetailsApiModel>

    /**
     * type defaults to sim2sim, so a caller checking another transfer kind must pass it
     * explicitly.
     */
    @GET("mfs/favorites/transfer/exist")
    suspend fun getTransferFavoriteInfo(
        @Query("recipient") recipient: String,
        @Query("type") type: String = "sim2sim",
    ): DataApiModel<FavoriteInfoApiModel>

    @GET("mfs/favorites/payment/exist")
    suspend fun getPaymentFavoriteInfo(
        @Query("serviceCode") serviceCode: String,
        @Query("userAccount") userAccount: String,
    ): DataApiModel<FavoriteInfoApiModel>

    @POST("mfs/favorites/priority")
    suspend fun reorderFavorite(
        @Body requestBody: ReorderFavoriteApiRequest,
    )

    @PATCH("mfs/favorites/{id}/title")
    suspend fun renameFavorite(
        @Path("id") favoriteId: Long,
        @Body requestBody: RenameFavoriteApiRequest
    )

    @DELETE("mfs/favorites/{id}")
    suspend fun deleteFavorite(
        @Path("id") favoriteId: Long,
    ): Response<Unit>

    /**
     * Saves by an existing payment id in the path with no body, while transfers are saved from a
     * full form body.
     */
    @POST("mfs/favorites/payment/{id}")
    suspend fun saveFavoritePayment(
        @Path("id") paymentId: Long,
    ): DataApiModel<FavoriteInfoApiModel>

    @POST("mfs/favorites/transfer")
    suspend fun saveTransferPayment(
        @Body form: SaveFavoriteTransferFormApiRequest,
    ): DataApiModel<FavoriteInfoApiModel>
}
