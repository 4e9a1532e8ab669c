/*
 * Declares a suspend Retrofit call that posts a CSI feedback request as the JSON body and returns
 * the server's message wrapped in DataApiModel.
 */
package kz.talrevia.csi.impl.common.data.source.network

import kz.talrevia.csi.impl.common.data.model.CsiFeedbackApiModelRequest
import kz.talrevia.csi.impl.common.data.model.MessageApiModel
import kz.zalvafen.core.api.model.DataApiModel

import retrofit2.http.Body
import retrofit2.http.POST

internal interface CsiCommonNetworkDataSource {
    @POST("v1/talrevia-csi/feedbacks")
    suspend fun sendFeedback(
        @Body body: CsiFeedbackApiModelRequest
    ): DataApiModel<MessageApiModel>
}
