/*
 * Declares shared sharing endpoints for the banner and the sharing-info block, each under
 * caller-chosen version and operator segments.
 */
package kz.zalvafen.fmc.sharing.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.fmc.sharing.impl.data.model.SharingBannerInfoApiModel
import kz.zalvafen.fmc.sharing.impl.data.model.SharingInfoApiModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

internal interface SharingCommonNetworkDataSource {

    @GET("{version}/{operator}/sharing-resources/banner")
    suspend fun getSharingBanner(
        @Path("version") version: String,
        @Path("operator") operator: String
    ): DataApiModel<SharingBannerInfoApiModel>

    /**
     * Wrapped in Retrofit's Response, so a non-2xx status comes back with its code rather than
     * being thrown as HttpException, as the banner call would.
     */
    @GET("{version}/{operator}/sharing-resources/sharing-info")
    suspend fun getSharingInfo(
        @Path("version") version: String,
        @Path("operator") operator: String
    ): Response<DataApiModel<SharingInfoApiModel>>
}
