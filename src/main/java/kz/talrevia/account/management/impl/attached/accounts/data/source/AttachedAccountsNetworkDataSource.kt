/*
 * Retrofit service interface for the attached-accounts endpoint, whose implementation Retrofit
 * generates at runtime.
 */
package kz.talrevia.account.management.impl.attached.accounts.data.source

import kz.talrevia.account.management.impl.attached.accounts.data.model.AttachedAccountApiModel
import retrofit2.http.GET

internal interface AttachedAccountsNetworkDataSource {

    /**
     * Retrofit resolves this path against its base URL, and a response outside 2xx throws.
     */
    @GET("v1/user/multiuser/attached")
    suspend fun getAttachedAccounts(): List<AttachedAccountApiModel>
}
