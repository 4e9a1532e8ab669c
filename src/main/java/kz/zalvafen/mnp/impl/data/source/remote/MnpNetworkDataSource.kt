/*
 * Retrofit interface with two suspend POST calls. One checks a phone number's operator. The other
 * creates a porting cart under a session id. Only the check response comes wrapped in
 * DataApiModel.
 */
package kz.zalvafen.mnp.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mnp.impl.data.model.CartProductResponseApiModel
import kz.zalvafen.mnp.impl.data.model.CheckOperatorApiModel
import kz.zalvafen.mnp.impl.data.model.PhoneNumberRequestApiModel
import kz.zalvafen.mnp.impl.domain.model.MnpCartRequestModel
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface MnpNetworkDataSource {

    @POST("/eshop/clients/api/v1/mnp/check")
    suspend fun checkOperator(
        @Body phoneNumberRequestModel: PhoneNumberRequestApiModel
    ): DataApiModel<CheckOperatorApiModel>

    /**
     * The sessionId is placed into the path segment, so it must be a valid path value.
     */
    @POST("/eshop/basket/{sessionId}/mnp")
    suspend fun createMnpCart(
        @Path("sessionId") sessionId: String,
        @Body mnpCartRequestDto: MnpCartRequestModel
    ): CartProductResponseApiModel
}
