/*
 * Retrofit declaration of a single POST check for a client, who is identified by phone number in
 * the path, with CheckAccessApiRequest as the body.
 */
package kz.zalvafen.mfs.finance.impl.data.network

import kz.zalvafen.mfs.finance.impl.data.model.access.CheckAccessApiRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface AccessDataSource {

    /**
     * Returns a raw Response with a Unit body, so only the status and headers carry the result.
     */
    @POST("mfs-checker/clients/{phoneNumber}/check")
    suspend fun hasAccess(
        @Path("phoneNumber") phoneNumber: String,
        @Body checkAccessApiRequestForm: CheckAccessApiRequest,
    ): Response<Unit>
}
