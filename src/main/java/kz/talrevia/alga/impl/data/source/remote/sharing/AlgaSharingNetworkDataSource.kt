/*
 * Downloads a sharing resource from a URL given by the caller, as a raw ResponseBody.
 */
package kz.talrevia.alga.impl.data.source.remote.sharing

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Url

internal interface AlgaSharingNetworkDataSource {

    @GET
    suspend fun getSharingResource(@Url url: String): ResponseBody
}
