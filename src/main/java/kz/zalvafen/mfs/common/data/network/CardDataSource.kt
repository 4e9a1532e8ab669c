/*
 * Retrofit endpoint declarations for listing saved cards, deleting one and resolving a card from a
 * replenishment; each is a suspend call, and reads return results wrapped in DataApiModel.
 */
package kz.zalvafen.mfs.common.data.network

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.common.data.model.CardsWrapperApiModel
import kz.zalvafen.mfs.common.data.model.RefillAddCardApiModel
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface CardDataSource {

    /**
     * When serviceCode is null, Retrofit leaves the service-code query parameter out of the
     * request.
     */
    @GET("mfs-transfers/cards")
    suspend fun getCards(@Query("service-code") serviceCode: String?): DataApiModel<CardsWrapperApiModel>

    @DELETE("mfs-transfers/cards/{cardId}")
    suspend fun deleteCard(@Path("cardId") cardId: String)

    /**
     * The replenishment id is the one returned with the add-card link.
     */
    @GET("mfs-transfers/replenishments/{replenishmentId}")
    suspend fun getCardByReplenishmentId(@Path("replenishmentId") replenishmentId: String): DataApiModel<RefillAddCardApiModel>

}
