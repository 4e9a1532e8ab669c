/*
 * Retrofit declaration of the POST that creates a card replenishment form from the request body.
 */
package kz.zalvafen.mfs.common.data.network

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.common.data.model.AddCardLinkApiModelRequest
import kz.zalvafen.mfs.common.data.model.AddCardLinkResponse
import retrofit2.http.Body
import retrofit2.http.POST

internal interface EpayCardDataSource {
    /**
     * The response supplies epayLink and replenishmentId, as read by DefaultEpayCardRepository.
     */
    @POST("mfs-transfers/replenishment-forms")
    suspend fun getAddCardLink(@Body requestModel: AddCardLinkApiModelRequest): DataApiModel<AddCardLinkResponse>
}
