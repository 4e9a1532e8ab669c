/*
 * Retrofit endpoint that marks the user's profile as deleted and returns no response body.
 */
package kz.talrevia.settings.impl.data.source.remote.delete.account

import kz.talrevia.settings.impl.data.model.delete.account.DeleteAccountModelRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface DeleteAccountNetworkDataSource {

    /**
     * Because of the leading slash, Retrofit resolves this path from the host root and drops any
     * path in the base URL.
     */
    @POST("/apigw/v1/user/profile/mark-as-deleted")
    suspend fun deleteAccount(
        @Body params: DeleteAccountModelRequest
    )

}
