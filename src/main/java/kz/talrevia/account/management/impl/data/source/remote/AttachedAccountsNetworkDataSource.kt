/*
 * Declares the single Retrofit GET whose result the repository maps into domain attached accounts.
 */
package kz.talrevia.account.management.impl.data.source.remote

import kz.talrevia.account.management.impl.data.model.AttachedAccountApiModel
import retrofit2.http.GET

internal interface AttachedAccountsNetworkDataSource {

    @GET("v1/user/multiuser/attached")
    suspend fun getAttachedAccounts(): List<AttachedAccountApiModel>
}
