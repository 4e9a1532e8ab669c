/*
 * Looks up the telecom operator for a recipient phone number with one GET, sending the number as
 * the recipientPhoneNum query parameter.
 */
package kz.zalvafen.mfs.finance.impl.data.network

import kz.zalvafen.mfs.finance.impl.data.model.TelecomOperatorWrapperApiModel
import retrofit2.http.GET
import retrofit2.http.Query

interface OperatorDataSource {

    @GET("v1/transfer-sim2sim/telecom-operator")
    suspend fun getOperator(@Query("recipientPhoneNum") phone: String):
        TelecomOperatorWrapperApiModel
}
